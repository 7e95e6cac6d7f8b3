package result

import dh.ReportResultState as UiState

/** Outcome of a load: data (possibly still loading) or an error. */
sealed class ReportResult

/** Loaded [data]; [loading] marks a pending load. Status 1 is loading, 2 is data. */
class ReportResultData @JvmOverloads constructor(@JvmField val data: Any? = null, @JvmField val loading: Boolean = false) : ReportResult() {
    constructor(data: Any?, status: Int) : this(data, status == 1)
}

class ReportResultError(@JvmField val error: Any?) : ReportResult()

/** What a screen's LiveData holds: the latest [result]. */
class ReportResultState(@JvmField val result: ReportResult?)

/** A request that did not give a result; error says why. */
class Failure(@JvmField val error: Any)

typealias Success<T> = UiState.Success<T>

/** One screen state: Success with the loaded data, or Error with the Failure's error. */
class ResultEvent(val state: UiState) {
    companion object {
        @JvmStatic
        fun of(result: Any?): ResultEvent = ResultEvent(
            when (result) {
                is ReportResultData -> UiState.Success(result.data)
                is Failure -> UiState.Error(result.error)
                else -> UiState.Success(result)
            }
        )
    }
}
