package api

import be.evvaria.meridianbet.core.api.dto.request.ConfirmNumberValidationCodeRequest
import be.evvaria.meridianbet.core.room.model.CasinoPromotionProgressModel
import be.evvaria.meridianbet.core.room.model.EventModel
import kotlinx.coroutines.CancellationException
import result.ReportResult
import result.ReportResultData
import result.ReportResultError
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The sports, ticket and account calls of the backend; each path answers its JSON.
 */
interface SportsService {
    @GET
    suspend fun get(@Url path: String): Any?

    @POST
    suspend fun post(@Url path: String, @Body body: Any): Any?

    /** A list answer, {"data": [...]}. */
    @GET
    suspend fun page(@Url path: String): ApiResponse

    @GET
    suspend fun events(@Url path: String): List<EventModel>

    @GET
    suspend fun progress(@Url path: String): List<CasinoPromotionProgressModel>

    @POST("account/phone/confirm")
    suspend fun confirmNumberValidationCode(@Body request: ConfirmNumberValidationCodeRequest): Any?
}

class ApiResponse(val data: List<Any?>?)

/** GETs the path (or POSTs the body to it): its answer as data, or any failure as the error. */
suspend fun SportsService.load(path: String, body: Any? = null) = catching {
    ReportResultData(if (body == null) get(path) else post(path, body))
}

/** The block's result, or the failure it throws as an error. */
suspend fun catching(block: suspend () -> ReportResult): ReportResult = try {
    block()
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    ReportResultError(e)
}
