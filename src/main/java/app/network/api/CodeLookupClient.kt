/*
 * Fetches the response for the given code, maps it through ResponseMapper with 17 and returns the
 * result, turning any thrown Exception into a Failure holding an ExceptionError.
 */
package app.network.api

import errors.ExceptionError
import mapping.ResponseMapper
import result.Failure
import retrofit2.Retrofit
import service.LookupApiService

public class CodeLookupClient(val api: LookupApiService, retrofit2: Retrofit) {
    public suspend fun loadByCode(code: String): Any = try {
        ResponseMapper(api.getByCode(code), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }
}
