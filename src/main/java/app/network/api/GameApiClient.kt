/*
 * Wraps FetchApiService calls for the game list, session, balance, profile, bonuses, wallet,
 * providers, mission tiers and user points. Each call passes its raw response to ResponseMapper
 * with the same argument, 17, and returns the mapped result. Any Exception thrown by the service
 * call or by the mapping becomes a Failure holding an ExceptionError, so callers get the outcome
 * back as a value typed Any.
 */
package app.network.api

import errors.ExceptionError
import mapping.ResponseMapper
import result.Failure
import retrofit2.Retrofit
import service.FetchApiService

public class GameApiClient(val api: FetchApiService, retrofit2: Retrofit) {
    /**
     * idList is handed to the service unchanged, so an empty list is not filtered out here.
     */
    public suspend fun fetchGameList(idList: ArrayList<Int>): Any = try {
        ResponseMapper(api.getGameList(idList), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchSession(): Any = try {
        ResponseMapper(api.getSession(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchBalance(): Any = try {
        ResponseMapper(api.getBalance(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchProfile(): Any = try {
        ResponseMapper(api.getProfile(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchBonuses(): Any = try {
        ResponseMapper(api.getBonuses(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchWallet(): Any = try {
        ResponseMapper(api.getWallet(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchProviders(): Any = try {
        ResponseMapper(api.getProviders(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    public suspend fun fetchMissionTiers(): Any = try {
        ResponseMapper(api.getMissionTiers(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }

    /**
     * As in every method of this class, a CancellationException from the suspended call is also an
     * Exception, so it is returned as a Failure rather than rethrown.
     */
    public suspend fun fetchUserPoints(): Any = try {
        ResponseMapper(api.getUserPoints(), 17).toResult()
    } catch (e: Exception) {
        Failure(ExceptionError(e))
    }
}
