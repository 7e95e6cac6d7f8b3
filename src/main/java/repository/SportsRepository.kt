/*
 * Loads sports, event, league and ticket data by path through service.load. When a mapper is set,
 * some results are also passed to it to be stored. Without a mapper, every result is returned
 * exactly as loaded. SportsRepository turns league and event loads into cold flows that record
 * each result in changes. The league flow also stores its result through the data source's mapper.
 * EventDetailsRepository and RegionRepository add nothing to SportsRepository.
 */
package repository

import api.SportsService
import api.load
import app.room.AppDatabase
import be.evvaria.meridianbet.core.room.model.TicketModel
import be.evvaria.meridianbet.core.usecase.model.GetGamesByOutrightValue
import be.evvaria.meridianbet.core.usecase.model.GetLeagueValue
import be.evvaria.meridianbet.core.usecase.model.GetNextEventValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetStandardEventValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import mapping.EntityMapper
import result.ReportResult

/** Sports data from the backend; [mapper] stores what the sports screens show. */
class SportsDataSource(val service: SportsService, val mapper: EntityMapper? = null) : contracts.LiveRepository {
    /**
     * also hands the result to the mapper and then returns that same result. The caller and the
     * store therefore see one ReportResult, whether it holds data or an error.
     */
    suspend fun getLiveEvents(sportId: Long) = service.load("live/sports/$sportId/events").also { mapper?.storeEvents(it) }
    suspend fun getStandardEvent(value: GetStandardEventValue) = service.load("events/${value.eventId}/standard")
    suspend fun getEvent(eventId: Long) = service.load("events/$eventId")
    suspend fun getGamesByOutright(value: GetGamesByOutrightValue) = service.load("events/${value.eventId}/outright")
    suspend fun searchGamesByMarketName(eventId: Long, query: String) = service.load("events/$eventId/games", mapOf("market" to query))
    /**
     * The id list goes to load as its second argument, alongside the path built from the current
     * event.
     */
    suspend fun getOtherGames(currentEventId: Long, nonOtherTemplateIds: List<Long>) = service.load("keno/$currentEventId/other", nonOtherTemplateIds).also { mapper?.storeVirtualGames(it) }
    suspend fun getRounds() = service.load("virtual/rounds").also { mapper?.storeLuckySixResults(it) }
    suspend fun getSelections(value: GetSelectionsByEventIdValue) = service.load("events/${value.eventId}/selections").also { mapper?.storeSelections(it) }
    suspend fun getNextEvent(value: GetNextEventValue) = service.load("events/${value.eventId}/next")
    suspend fun getLeagues(leagueIds: List<Long>) = service.load("leagues", leagueIds).also { mapper?.storeLeagues(it) }
    /**
     * The sport id goes in the path and the league ids as the request argument. The result is not
     * stored.
     */
    suspend fun getEventsByLeagues(sportId: Long, leagues: List<Long>) = service.load("sports/$sportId/league-events", leagues)
    suspend fun getRegionsBySport(value: GetRegionsBySportValue) = service.load("sports/${value.sportId}/regions").also { mapper?.storeRegions(it) }
    /**
     * The lambda runs with the AppDatabase as receiver and picks the database member that inserts
     * the ticket list. The ticket kinds use different inserters.
     */
    suspend fun getTicketsByStatus(status: String?) = storedTickets(service.load("tickets/status/$status")) { ticketListInserter.insert(it) }
    suspend fun getVirtualTickets() = storedTickets(service.load("tickets/virtual")) { ticketDao.insert(it) }
    suspend fun getPellaDexTickets() = storedTickets(service.load("tickets/pelladex")) { ticketDao.insert(it) }
    /**
     * A single ticket goes through storeTicket, unlike the list loads, which go through
     * storedTickets.
     */
    suspend fun getTicketByTemporaryCode(code: String) = service.load("tickets/temporary/$code").also { mapper?.storeTicket(it) }
    suspend fun getTicket(id: String) = service.load("tickets/$id").also { mapper?.storeTicket(it) }

    /** The listed tickets as stored through [insert] (EntityMapper.storeTickets). */
    private suspend fun storedTickets(result: ReportResult, insert: suspend AppDatabase.(List<TicketModel>) -> Any?) =
        mapper?.storeTickets(result, insert) ?: result
}

/**
 * Open so the screen-specific repositories below can share its flows and its changes state.
 */
open class SportsRepository(val dataSource: SportsDataSource) : contracts.SportRepository {
    /** The latest result loaded through fetchLeague or fetchByIds. */
    val changes = MutableStateFlow<ReportResult?>(null)

    /**
     * The flow is cold, so each collection loads the league again. onEach publishes to changes and
     * stores the league before the collector receives the result.
     */
    fun fetchLeague(value: GetLeagueValue): Flow<ReportResult> =
        flow { emit(dataSource.service.load("leagues/${value.leagueId}")) }.onEach { changes.value = it; dataSource.mapper?.storeLeague(it) }

    /**
     * Records the result in changes like fetchLeague does, but hands nothing to the mapper.
     */
    fun fetchByIds(ids: List<Long>): Flow<ReportResult> =
        flow { emit(dataSource.service.load("events", ids)) }.onEach { changes.value = it }
}

/**
 * Same behaviour as SportsRepository, under its own type.
 */
class EventDetailsRepository(dataSource: SportsDataSource) : SportsRepository(dataSource)

class RegionRepository(dataSource: SportsDataSource) : SportsRepository(dataSource)
