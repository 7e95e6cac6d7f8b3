package result

/** Outcome of a load: data (possibly still loading) or an error. */
sealed class ReportResult

/** Loaded [data]; [loading] marks a pending load. Status 1 is loading, 2 is data. */
class ReportResultData(@JvmField val data: Any? = null, @JvmField val loading: Boolean = false) : ReportResult() {
    constructor(data: Any?, status: Int) : this(data, status == 1)
}

class ReportResultError(@JvmField val error: Any?) : ReportResult()

/** What a screen's LiveData holds: the latest [result]. */
class ReportResultState(@JvmField val result: ReportResult?)
