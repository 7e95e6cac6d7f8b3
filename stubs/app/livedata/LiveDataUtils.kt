// Join: the result poster liveresults.LiveResults under the name StatefulCoroutineLambda uses.
package app.livedata

import androidx.lifecycle.MutableLiveData
import liveresults.LiveResults
import result.ReportResultState

object LiveDataUtils {
    @Suppress("UNCHECKED_CAST")
    fun postResult(result: Any?, target: MutableLiveData<*>) = LiveResults.post(result, target as MutableLiveData<in ReportResultState>)
}
