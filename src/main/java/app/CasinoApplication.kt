/*
 * Builds the app's object graph when the process starts and exposes its singletons through typed
 * getters. onCreate creates SingletonComponent from its modules first, then uses the database to
 * set up the update storage. It then hands the Firebase Analytics instance to the tracker and
 * copies every string resource into Translations.texts by name. No getter may be read before
 * onCreate has assigned component, or lateinit throws.
 */
package app

import app.translations.Translations
import be.evvaria.meridianbet.common.R
import android.app.Application
import api.SportsService
import apk.ApkStorage
import app.factory.SingletonComponent
import app.network.api.CasinoLobbyClient
import app.network.api.CodeLookupClient
import app.network.api.GameApiClient
import app.network.api.SettingsApiClient
import app.room.AppDatabase
import casinodata.CasinoDataRepository
import com.google.android.gms.common.api.d_2
import com.google.firebase.analytics.FirebaseAnalytics
import hc.Analytics
import modules.AppModule
import modules.ContextModule
import network.NetworkModule
import repository.PlayerRepository
import retrofit2.Retrofit
import service.FetchApiService
import talberex.CasinoLaunchGameRepository

class CasinoApplication : Application() {
    /** The program's object graph, built once with its modules when the application starts. */
    lateinit var component: SingletonComponent

    /**
     * Each getter calls its provider's get on every read and casts the result, so a binding of
     * another type fails here with ClassCastException.
     */
    val retrofit get() = component.retrofit.get() as Retrofit
    val fetchApiService get() = component.fetchApiService.get() as FetchApiService
    val sportsService get() = component.sportsService.get() as SportsService
    val playerRepository get() = component.playerRepository.get() as PlayerRepository
    val gameApiClient get() = component.gameApiClient.get() as GameApiClient
    val settingsApiClient get() = component.settingsApiClient.get() as SettingsApiClient
    val casinoDataRepository get() = component.casinoDataRepository.get() as CasinoDataRepository
    val casinoLaunchGameRepository get() = component.casinoLaunchGameRepository.get() as CasinoLaunchGameRepository
    val casinoLobbyClient get() = component.casinoLobbyClient.get() as CasinoLobbyClient
    val codeLookupClient get() = component.codeLookupClient.get() as CodeLookupClient

    val database get() = component.database.get() as AppDatabase

    override fun onCreate() {
        super.onCreate()
        component = SingletonComponent(AppModule(), d_2(), NetworkModule(this), ContextModule(this))
        // This line reads database, which depends on component being assigned on the line before.
        com.bumptech.glide.ApkStorageHolder.storage = ApkStorage(database.apkDao, contentResolver)
        Analytics.tracker.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The texts by key are the app's strings by name.
        R.string::class.java.fields.forEach { Translations.texts[it.name] = getString(it.getInt(null)) }
    }
}
