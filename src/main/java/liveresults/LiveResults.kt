/*
 * Posts any result into a LiveData through the post extension.
 */
package liveresults

import androidx.lifecycle.MutableLiveData
import extensions.post
import result.ReportResultState

object LiveResults {
    fun post(result: Any?, liveData: MutableLiveData<in ReportResultState>) = result.post(liveData)
}
