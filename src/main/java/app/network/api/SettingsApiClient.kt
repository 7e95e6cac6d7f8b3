/*
 * Loads settings, limits, currencies and countries from FetchApiService. Each response goes
 * through ResponseMapper with 17, and the mapped result is returned, or a Failure wrapping an
 * ExceptionError when the call or the mapping throws an Exception.
 */
package app.network.api

import errors.ExceptionError
import mapping.ResponseMapper
import result.Failure
import retrofit2.Retrofit
import service.FetchApiService

public class SettingsApiClient(val api: FetchApiService, retrofit2: Retrofit) {
    public suspend fun fetchSettings(): Any = try {
        ResponseMapper(api.getSettings(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchLimits(): Any = try {
        ResponseMapper(api.getLimits(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchCurrencies(): Any = try {
        ResponseMapper(api.getCurrencies(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    /**
     * Like the other methods here, it never throws an Exception to its caller, so the Any result
     * has to be checked for Failure.
     */
    public suspend fun fetchCountries(): Any = try {
        ResponseMapper(api.getCountries(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }
}
