package service

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The backend's payout API: a ticket the backend does not know answers an HTTP error. */
interface PayoutApiService {
    @POST("payout/retail-ticket/{ticketCode}")
    suspend fun payoutRetailTicket(@Path("ticketCode") ticketCode: String, @Body request: Map<String, @JvmSuppressWildcards Any>): JsonElement
}
