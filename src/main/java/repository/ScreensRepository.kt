/*
 * Wraps each call on ScreensApiService in request, so a screen gets a ReportResult rather than an
 * exception. The answer becomes ReportResultData, and a thrown Exception becomes
 * ReportResultError. dataOrNull reads the data back, giving null for an error. Each repository
 * holds only the service and forwards its arguments. AccountRepository packs its password and code
 * arguments into string-keyed maps before sending them.
 */
package repository

import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import result.ReportResult
import result.ReportResultData
import result.ReportResultError
import service.ScreensApiService
import java.util.Date

/** Runs one backend request: its answer as ReportResultData, any failure as ReportResultError. */
suspend fun request(block: suspend () -> Any?): ReportResult = try {
    ReportResultData(block())
} catch (e: Exception) {
    // Catches Exception, so a coroutine CancellationException also becomes a ReportResultError,
    // while an Error such as OutOfMemoryError still propagates.
    ReportResultError(e)
}

/** The answer's data, or null when the request failed. */
fun ReportResult.dataOrNull(): Any? = (this as? ReportResultData)?.data

class TransactionsRepository(private val api: ScreensApiService) {
    /**
     * Both dates go to the service as epoch milliseconds through Date.time.
     */
    suspend fun getCasinoTransactions(from: Date, to: Date) = request { api.getCasinoTransactions(from.time, to.time) }
}

class MissionsRepository(private val api: ScreensApiService) {
    suspend fun getTiers() = request { api.getMissionsTiers() }
    suspend fun getUserPoints() = request { api.getUserPoints() }
    suspend fun getCategories(type: String) = request { api.getMissionsCategories(type) }
    suspend fun getReferFriendMission() = request { api.getReferFriendMission() }
}

class AccountRepository(private val api: ScreensApiService) {
    suspend fun getMyAccount() = request { api.getMyAccount() }
    suspend fun savePlayerSettings(settings: Map<String, String>) = request { api.savePlayerSettings(settings) }
    suspend fun changePassword(code: String, version: Int, newPassword: Any, confirmPassword: Any) = request {
        // The four values go under these exact keys, with version kept as an Int.
        api.changePassword(mapOf("code" to code, "version" to version, "newPassword" to newPassword, "confirmPassword" to confirmPassword))
    }
    suspend fun verifyCode(code: String, target: String) = request { api.verifyCode(mapOf("code" to code, "target" to target)) }
}

class BetSlipRepository(private val api: ScreensApiService) {
    suspend fun playSystem(value: PlaySystemInSystemValue) = request { api.playSystem(value) }
    suspend fun getVirtualBetSlip() = request { api.getVirtualBetSlip() }
    /**
     * Called without request, so this returns whatever the service returns, and any exception it
     * throws reaches the caller unwrapped.
     */
    suspend fun calculatePellaDex(requests: List<PellaDexRequest>) = api.calculatePellaDex(requests)
}

class CasinoContentRepository(private val api: ScreensApiService) {
    suspend fun getBanners(key: String) = request { api.getCasinoBanners(key) }
    suspend fun getHomePage() = request { api.getCasinoHomePage() }
    suspend fun getSectionsByPage(pageId: Int) = request { api.getCasinoSectionsByPage(pageId) }
    suspend fun getSearchList() = request { api.getCasinoSearchList() }
}
