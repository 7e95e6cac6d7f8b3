/*
 * A Retrofit interface for the version check, plus a repository that runs it through catching so
 * that a failure becomes a result instead of a thrown error.
 */
package update

import api.catching
import be.evvaria.distribution.android.ui.model.NewVersionUI
import result.ReportResultData
import retrofit2.http.GET
import retrofit2.http.Query
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

interface AppUpdateApi {
    /**
     * appId and currentVersion go as query parameters, and an empty answer gives null.
     */
    @GET("app/version")
    suspend fun checkNewVersion(@Query("appId") appId: String, @Query("currentVersion") currentVersion: Int): NewVersionUI?
}

/** Asks the backend for the newest release: ReportResultData(NewVersionUI), or the failure as ReportResultError. */
class DefaultAppUpdateInfoRepository(private val api: AppUpdateApi) {
    /**
     * Callers pass the continuation themselves. startCoroutineUninterceptedOrReturn runs the block
     * on the caller's continuation and returns the result, or the suspended marker when the call
     * suspends.
     */
    fun checkNewVersion(appId: String, currentVersion: Int, continuation: Continuation<Any?>): Any? =
        suspend { catching { ReportResultData(api.checkNewVersion(appId, currentVersion)) } }.startCoroutineUninterceptedOrReturn(continuation)
}
