/*
 * A Retrofit interface in which each suspend method makes one HTTP call to its relative path and
 * returns a Response. The Response wraps the body converted to the declared type. Retrofit reports
 * a non-2xx status through the Response, with isSuccessful false, rather than by throwing, while a
 * network failure throws. Answers typed JsonElement are left as raw JSON for the caller to read.
 * Paths may be shared: casino/games serves both the id lookup and the provider lookup, told apart
 * by their query parameters.
 */
package service

import be.evvaria.meridianbet.core.modelui.CasinoGameUI
import be.evvaria.meridianbet.core.modelui.CasinoPageUI
import be.evvaria.meridianbet.core.modelui.CasinoProviderUI
import be.evvaria.meridianbet.core.modelui.CasinoSectionsUI
import be.evvaria.meridianbet.core.modelui.SearchCasinoCategoryUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.CasinoTournamentsUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.GameUI
import be.evvaria.meridianbet.core.modelui.casinotournaments.RewardUI
import be.evvaria.meridianbet.core.modelui.LaunchCasinoGameUI
import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.modelui.missions.UserPointsPerTierUI
import be.evvaria.meridianbet.core.room.model.CurrencyModel
import com.google.gson.JsonElement
import be.evvaria.meridianbet.core.room.model.HomeCasinoGameModel
import be.evvaria.meridianbet.core.room.model.PromoHeaderRoom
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

    /**
     * The body is converted straight to UserPointsPerTierUI, unlike most account answers, which
     * stay JsonElement.
     */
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

    /**
     * Home games are read directly as Room models, so the JSON field names must match the model's.
     */
    @GET("casino/home/games")
    suspend fun getHomeGames(): Response<List<HomeCasinoGameModel>>

    @GET("promotions/header")
    suspend fun getPromoHeader(): Response<PromoHeaderRoom>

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

    @GET("casino/pages")
    suspend fun getCasinoPages(@Query("navigationId") navigationId: Int): Response<List<CasinoPageUI>>

    @GET("casino/pages/{pageId}/sections")
    suspend fun getCasinoSections(@Path("pageId") pageId: Int): Response<List<CasinoSectionsUI>>

    @GET("casino/pages/{pageId}/providers")
    suspend fun getPageProviders(@Path("pageId") pageId: Int): Response<List<CasinoProviderUI>>

    @GET("casino/games")
    suspend fun getGamesByProviders(@Query("providers") providers: String, @Query("page") page: Int): Response<List<CasinoGameUI>>

    @GET("casino/search")
    suspend fun searchGames(@Query("query") query: String, @Query("categoryId") categoryId: Int, @Query("page") page: Int): Response<List<CasinoGameUI>>

    @GET("casino/search/categories")
    suspend fun searchCategories(@Query("query") query: String): Response<List<SearchCasinoCategoryUI>>

    @GET("casino/lucky")
    suspend fun getLuckyGames(): Response<List<CasinoGameUI>>

    @GET("casino/recent")
    suspend fun getRecentGames(): Response<List<CasinoGameUI>>

    @GET("casino/suggested")
    suspend fun getSuggestedGames(): Response<List<CasinoGameUI>>

    @POST("casino/favourites")
    suspend fun setFavourite(@Body request: Map<String, @JvmSuppressWildcards Any?>): Response<JsonElement>

    @GET("casino/navigations")
    suspend fun getNavigations(@Query("type") type: String): Response<JsonElement>

    @GET("casino/tournaments")
    suspend fun getTournaments(): Response<List<CasinoTournamentsUI>>

    @GET("casino/tournaments/{id}/rewards")
    suspend fun getTournamentRewards(@Path("id") id: Int): Response<List<RewardUI>>

    @GET("casino/tournaments/{id}/games")
    suspend fun getTournamentGames(@Path("id") id: Int): Response<List<GameUI>>

    @GET("casino/tournaments/{id}/results")
    suspend fun getTournamentResults(@Path("id") id: Int): Response<JsonElement>
}
