/*
 * Declares a Retrofit lookup by code; its Response return hands non-2xx statuses to the caller
 * instead of throwing.
 */
package service

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface LookupApiService {
    @GET("lookup/{code}")
    suspend fun getByCode(@Path("code") code: String): Response<JsonElement>
}
