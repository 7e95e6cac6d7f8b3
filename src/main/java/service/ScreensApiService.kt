/*
 * Retrofit builds each suspend method into one HTTP call on the backend. A method that returns a
 * model, a list or a JsonElement throws HttpException on a non-2xx status. List endpoints convert
 * the JSON array into the given UI model list.
 */
package service

import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.modelui.BottomBarItemUI
import be.evvaria.meridianbet.core.modelui.CasinoTransactionUI
import be.evvaria.meridianbet.core.modelui.PellaDexUI
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.modelui.VirtualBetSlipUI
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import be.evvaria.meridianbet.core.modelui.missions.GetReferFriendMissionUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsCategoriesPerTierUI
import be.evvaria.meridianbet.core.modelui.missions.MissionsTiersUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's requests behind the report, missions and account screens. */
interface ScreensApiService {
    /**
     * Both bounds travel as query parameters, so from=100 and to=200 request
     * casino/transactions?from=100&to=200.
     */
    @GET("casino/transactions")
    suspend fun getCasinoTransactions(@Query("from") from: Long, @Query("to") to: Long): List<CasinoTransactionUI>

    @GET("missions/tiers")
    suspend fun getMissionsTiers(): List<MissionsTiersUI>

    @GET("missions/points")
    suspend fun getUserPoints(): UserPointsPerTierUI

    /**
     * type is URL-encoded into the path, so type gold requests missions/tiers/gold/categories.
     */
    @GET("missions/tiers/{type}/categories")
    suspend fun getMissionsCategories(@Path("type") type: String): List<MissionsCategoriesPerTierUI>

    @GET("account/profile")
    suspend fun getMyAccount(): MyAccountUI

    @POST("account/settings")
    suspend fun savePlayerSettings(@Body settings: Map<String, String>): JsonElement

    @POST("account/password")
    suspend fun changePassword(@Body request: Map<String, @JvmSuppressWildcards Any>): JsonElement

    @POST("account/verify")
    suspend fun verifyCode(@Body request: Map<String, String>): JsonElement

    @POST("betslip/system")
    suspend fun playSystem(@Body value: PlaySystemInSystemValue): JsonElement

    @GET("betslip/virtual")
    suspend fun getVirtualBetSlip(): VirtualBetSlipUI

    @POST("pelladex/calculate")
    suspend fun calculatePellaDex(@Body requests: List<PellaDexRequest>): PellaDexUI

    @GET("missions/refer-friend")
    suspend fun getReferFriendMission(): GetReferFriendMissionUI

    /**
     * key fills the path segment, so key top requests casino/banners/top.
     */
    @GET("casino/banners/{key}")
    suspend fun getCasinoBanners(@Path("key") key: String): JsonElement

    @GET("casino/home")
    suspend fun getCasinoHomePage(): JsonElement

    /**
     * pageId 4 requests casino/pages/4/sections, and the caller reads the result as raw JSON.
     */
    @GET("casino/pages/{pageId}/sections")
    suspend fun getCasinoSectionsByPage(@Path("pageId") pageId: Int): JsonElement

    @GET("casino/search")
    suspend fun getCasinoSearchList(): JsonElement

    @GET("menu/expanded-bar")
    suspend fun getExpandedBarItems(): List<BottomBarItemUI>
}
