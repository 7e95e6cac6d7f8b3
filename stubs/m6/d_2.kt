// Join: Play services' TaskUtil.setResultOrApiException under the name the code uses.
package m6

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource

object d_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun M(status: Status, result: Any?, source: TaskCompletionSource<*>) {
        if (status.isSuccess) (source as TaskCompletionSource<Any?>).setResult(result) else source.setException(ApiException(status))
    }
}
