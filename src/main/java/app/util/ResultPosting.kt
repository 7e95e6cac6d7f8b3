package app.util

import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import result.ReportResultState

object ResultPosting {
    /** Posts the result as the screen's state. */
    fun post(result: ResultState, target: MutableLiveData<Any?>) = target.postValue(ReportResultState(result))
}
