package app

import android.app.Application
import api.SportsService
import apk.ApkStorage
import app.network.api.GameApiClient
import app.room.AppDatabase
import app.network.api.SettingsApiClient
import be.evvaria.meridianbet.ng.R
import casinodata.CasinoDataRepository
import com.google.firebase.analytics.FirebaseAnalytics
import hc.Analytics
import repository.PlayerRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import service.FetchApiService
import talberex.CasinoLaunchGameRepository

class CasinoApplication : Application() {
    /** The backend's base URL: the system property backend.url, else the backend_url setting. */
    val backendUrl: String by lazy { System.getProperty("backend.url") ?: getString(R.string.backend_url) }
    val retrofit: Retrofit by lazy {
        Retrofit.Builder().baseUrl(backendUrl).addConverterFactory(GsonConverterFactory.create()).build()
    }
    val fetchApiService: FetchApiService by lazy { retrofit.create(FetchApiService::class.java) }
    val sportsService: SportsService by lazy { retrofit.create(SportsService::class.java) }
    val playerRepository by lazy { PlayerRepository(sportsService) }
    val gameApiClient by lazy { GameApiClient(fetchApiService, retrofit) }
    val settingsApiClient by lazy { SettingsApiClient(fetchApiService, retrofit) }
    val casinoDataRepository by lazy { CasinoDataRepository(gameApiClient) }
    val casinoLaunchGameRepository by lazy { CasinoLaunchGameRepository(fetchApiService, settingsApiClient) }

    val database by lazy { AppDatabase.build(this) }

    override fun onCreate() {
        super.onCreate()
        com.bumptech.glide.e_2.a = ApkStorage(database.apkDao, contentResolver)
        Analytics.tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
}
