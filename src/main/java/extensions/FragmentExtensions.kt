package extensions

import androidx.fragment.app.Fragment
import common.handleError
import androidx.lifecycle.LiveData
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState

/**
 * Observes [liveData] for the fragment's view: a non-empty list goes to [onData], an answer with no
 * items to [onEmpty], an error to [onError]. Loading states are skipped.
 */
@Suppress("UNCHECKED_CAST")
fun Fragment.observeResource(
    liveData: LiveData<ReportResultState>,
    onData: (List<Nothing>) -> Unit,
    onEmpty: () -> Unit,
    onError: (Any?) -> Unit
) {
    liveData.observe(viewLifecycleOwner) { state ->
        when (val result = state?.result) {
            is ReportResultData -> if (!result.loading) {
                val list = result.data as List<Nothing>?
                if (list.isNullOrEmpty()) onEmpty() else onData(list)
            }
            is ReportResultError -> onError(result.error)
            null -> {}
        }
    }
}

/** Runs [onAnswer] on each answer of [liveData] and reports a failed one. */
fun Fragment.observeAnswer(liveData: LiveData<ReportResultState>, onAnswer: () -> Unit) {
    liveData.observe(viewLifecycleOwner) { state ->
        onAnswer()
        (state.result as? ReportResultError)?.let { handleError(it.error) }
    }
}
