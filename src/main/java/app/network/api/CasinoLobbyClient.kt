package app.network.api

import errors.ExceptionError
import mapping.ResponseMapper
import result.Failure
import retrofit2.Response
import service.FetchApiService

/** The lobby's backend requests: each gives ReportResultData with the answer, or a Failure. */
class CasinoLobbyClient(val api: FetchApiService) {
    suspend fun fetch(request: suspend FetchApiService.() -> Response<*>): Any = try {
        ResponseMapper(api.request(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }
}
