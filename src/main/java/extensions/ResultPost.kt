package extensions

import androidx.lifecycle.MutableLiveData
import result.ReportResult
import result.ReportResultData
import result.ReportResultState

/**
 * Posts this result to the screen; a plain value (a service's answer) is posted as its data.
 */
fun Any?.post(liveData: MutableLiveData<in ReportResultState>) {
    liveData.postValue(ReportResultState(this as? ReportResult ?: ReportResultData(this)))
}
