package service

import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.LaunchCasinoGameUI
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import be.evvaria.meridianbet.core.room.model.CurrencyModel
import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend's REST API (base URL from the app's backend setting). */
interface FetchApiService {
    @GET("casino/games")
    suspend fun getGameList(@Query("ids") ids: ArrayList<Int>): Response<List<CasinoGameUI>>

    @GET("casino/sections/{sectionId}/games")
    suspend fun getGamesBySectionAndPage(@Path("sectionId") sectionId: Int, @Query("page") page: Int): Response<List<CasinoGameUI>>

    @GET("casino/sections/{sectionId}/games")
    suspend fun getSectionGames(@Path("sectionId") sectionId: Int, @Query("page") page: Int, @Query("size") size: Int): Response<List<CasinoGameUI>>

    @POST("casino/launch")
    suspend fun launchGame(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<LaunchCasinoGameUI>

    @GET("casino/providers")
    suspend fun getProviders(): Response<JsonElement>

    @GET("missions/tiers")
    suspend fun getMissionTiers(): Response<JsonElement>

    @GET("missions/points")
    suspend fun getUserPoints(): Response<UserPointsPerTierUI>

    @GET("account/session")
    suspend fun getSession(): Response<JsonElement>

    @GET("account/balance")
    suspend fun getBalance(): Response<JsonElement>

    @GET("account/profile")
    suspend fun getProfile(): Response<MyAccountUI>

    @GET("account/bonuses")
    suspend fun getBonuses(): Response<JsonElement>

    @GET("promotions")
    suspend fun getPromotions(): Response<JsonElement>

    @GET("account/wallet")
    suspend fun getWallet(): Response<JsonElement>

    @GET("settings")
    suspend fun getSettings(): Response<JsonElement>

    @GET("settings/limits")
    suspend fun getLimits(): Response<JsonElement>

    @GET("settings/currencies")
    suspend fun getCurrencies(): Response<List<CurrencyModel>>

    @GET("settings/countries")
    suspend fun getCountries(): Response<JsonElement>
}
