/*
 * Builds the graph's objects by number: get() switches on the id fixed at construction and runs
 * that branch, pulling dependencies from the component's other providers. Nothing here keeps a
 * result, so a second get() runs the branch again.
 */
package app.factory

import android.content.Context
import api.SportsService
import app.network.api.CasinoLobbyClient
import app.network.api.CodeLookupClient
import app.network.api.GameApiClient
import app.network.api.SettingsApiClient
import app.pelladex.EventStore
import app.pelladex.MarketStore
import app.pelladex.OddsStore
import app.pelladex.PellaDexStore
import app.pelladex.SelectionStore
import app.room.AppDatabase
import casinodata.CasinoDataRepository
import contracts.BalanceRepository
import contracts.BonusRepository
import contracts.ConfigRepository
import contracts.FavoriteRepository
import contracts.MarketRepository
import contracts.NotificationRepository
import contracts.PaymentApiService
import contracts.SessionRepository
import contracts.SettingsRepository
import contracts.TicketRepository
import contracts.TokenRepository
import contracts.UserRepository
import contracts.WalletRepository
import events.EventRepository
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import mapping.EntityMapper
import repository.PlayerRepository
import repository.SportsDataSource
import repository.SportsRepository
import retrofit2.Retrofit
import service.FetchApiService
import service.LookupApiService
import streams.EventStream
import talberex.CasinoLaunchGameRepository

/**
 * The per-id builder behind ScopedSources: get() builds the singleton registered under [id] from the
 * component's modules and other sources. Ids 0-4, 7, 8 and 9 hold the casino clients and repositories, the sports
 * service, the lobby client and the fast-code lookup; the repositories no line calls a member of are plain objects
 * of their type. Any other id throws.
 */
class SingletonSwitch(private val component: SingletonComponent, private val id: Int) : Provider<Any> {
    /**
     * Running inside with(component) lets branches name the component's providers and modules
     * directly.
     */
    override fun get(): Any = with(component) {
        // Lazy, so only ids 0, 1, 5, 7, 9 and 137 ask the component's retrofit provider; the cast
        // throws if that provider yields something else.
        val retrofit by lazy { component.retrofit.get() as Retrofit }
        // Lazy and used only by ids 4 and 97; the mapper gets this switch's id, so id 4 builds
        // EntityMapper(database, 4) and id 97 builds EntityMapper(database, 97).
        val mapper by lazy { EntityMapper(database.get() as AppDatabase, id) }
        when (id) {
            0 -> GameApiClient(fetchApiService.get() as FetchApiService, retrofit)
            1 -> SettingsApiClient(fetchApiService.get() as FetchApiService, retrofit)
            2 -> CasinoDataRepository(gameApiClient.get() as GameApiClient)
            3 -> CasinoLaunchGameRepository(fetchApiService.get() as FetchApiService, settingsApiClient.get() as SettingsApiClient)
            4 -> PlayerRepository(sportsService.get() as SportsService, mapper)
            // Retrofit builds a new proxy for the interface on each create call, so each get() for
            // ids 5, 7, 9 and 137 yields a distinct service object.
            5 -> retrofit.create(FetchApiService::class.java)
            // The only branch that takes Retrofit from networkModule instead of the component's
            // retrofit provider.
            6 -> networkModule.retrofit()
            7 -> retrofit.create(SportsService::class.java)
            8 -> CasinoLobbyClient(fetchApiService.get() as FetchApiService)
            9 -> CodeLookupClient(retrofit.create(LookupApiService::class.java), retrofit)
            // Anonymous objects like this one override nothing; each get() makes a new instance.
            11 -> object : ConfigRepository {}
            12 -> PellaDexStore()
            15 -> SelectionStore()
            // Hands back the shared IO dispatcher itself, the same object on every call.
            17 -> Dispatchers.IO
            18 -> MarketStore()
            20 -> EventStore()
            22 -> OddsStore()
            29 -> object : TokenRepository {}
            // One branch for two ids: id 32 opens the private preferences file "preferences32" and
            // id 33 opens "preferences33".
            32, 33 -> contextModule.context.getSharedPreferences("preferences$id", Context.MODE_PRIVATE)
            37 -> object : FavoriteRepository {}
            41 -> object : kc.w_2 {}
            42 -> object : SettingsRepository {}
            53 -> object : BalanceRepository {}
            63 -> object : SessionRepository {}
            73 -> object : bd.b_2 {}
            74 -> object : TicketRepository {}
            75 -> object : UserRepository {}
            77 -> object : BonusRepository {}
            92 -> object : kc.o0_2 {}
            // Same construction as id 4, with a mapper carrying id 97.
            97 -> SportsDataSource(sportsService.get() as SportsService, mapper)
            106 -> object : NotificationRepository {}
            109 -> object : kc.a0_2 {}
            112 -> object : kc.h_2 {}
            114 -> EventRepository(sportsService.get() as SportsService)
            118 -> object : kc.m0_2 {}
            125 -> object : MarketRepository {}
            // Takes its data source from the sportsDataSource provider rather than building one
            // here.
            129 -> SportsRepository(sportsDataSource.get() as SportsDataSource)
            131 -> object : kc.h0_2 {}
            135 -> object : WalletRepository {}
            137 -> retrofit.create(PaymentApiService::class.java)
            147 -> object : kc.x_2 {}
            // Goes through AppDatabase.build with its default file name; each get() builds another
            // database object.
            148 -> AppDatabase.build(contextModule.context)
            149 -> object : EventStream {}
            151 -> object : kc.t_2 {}
            152 -> object : kc.r0_2 {}
            156 -> object : kc.s0_2 {}
            else -> throw AssertionError(id)
        }
    }
}
