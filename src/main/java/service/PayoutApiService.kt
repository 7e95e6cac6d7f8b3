package service

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's payout API. */
interface PayoutApiService {
    @POST("payout/retail-ticket")
    suspend fun payoutRetailTicket(@Body request: Map<String, @JvmSuppressWildcards Any>): Response<JsonElement>
}
