package network

import android.content.Context
import be.evvaria.meridianbet.ng.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The network module: the backend's Retrofit (SingletonComponent id 6) and the context the api helper takes. */
class NetworkModule(@JvmField val context: Context) {
    /** The backend's base URL: the system property backend.url, else the backend_url setting. */
    fun baseUrl(): String = System.getProperty("backend.url") ?: context.getString(R.string.backend_url)

    fun retrofit(): Retrofit = Retrofit.Builder().baseUrl(baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
}
