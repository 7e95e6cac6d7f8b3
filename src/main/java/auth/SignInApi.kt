package auth

import be.evvaria.meridianbet.core.modelui.MyAccountUI
import be.evvaria.meridianbet.core.usecase.model.SignInValue
import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The backend's sign-in requests; a refused sign-in answers an HTTP error. */
interface SignInApi {
    @POST("auth/sign-in")
    suspend fun signIn(@Body value: SignInValue): SessionUI

    @POST("auth/sign-out")
    suspend fun signOut(@Query("token") token: String?): JsonElement

    @GET("auth/account")
    suspend fun account(@Query("token") token: String?): MyAccountUI
}

/** An open session: its [token] names it in later requests. */
data class SessionUI(val token: String)
