package mapping

import app.room.AppDatabase
import be.evvaria.meridianbet.core.room.model.BetModel
import be.evvaria.meridianbet.core.room.model.EventHeaderModel
import be.evvaria.meridianbet.core.room.model.EventModel
import be.evvaria.meridianbet.core.room.model.LeagueModel
import be.evvaria.meridianbet.core.room.model.LuckySixResultModel
import be.evvaria.meridianbet.core.room.model.OutcomeModel
import be.evvaria.meridianbet.core.room.model.RegionModel
import be.evvaria.meridianbet.core.room.model.ResultModel
import be.evvaria.meridianbet.core.room.model.SportModel
import be.evvaria.meridianbet.core.room.model.TicketModel
import be.evvaria.meridianbet.core.room.model.VirtualGamesModel
import be.evvaria.meridianbet.core.room.model.VirtualRacingResultsModel
import com.google.gson.Gson
import result.ReportResult
import result.ReportResultData

/**
 * Maps backend answers to the local database's entities and stores them through the DAOs
 * (FeatureFactory.createDataSource). Each store takes a load's result; an error stores nothing.
 */
class EntityMapper(val database: AppDatabase, val kind: Int) {
    private val gson = Gson()

    /** The items of a data result (a list, a page's "data" or one object) as entities of [type]. */
    fun <T> map(result: Any?, type: Class<T>): List<T> {
        val items = when (val data = (result as? ReportResultData)?.data) {
            is List<*> -> data
            is Map<*, *> -> data["data"] as? List<*> ?: listOf(data)
            else -> emptyList()
        }
        return items.map { gson.fromJson(gson.toJsonTree(it), type) }
    }

    /** The live sports: new ones are inserted, stored ones updated, and those no longer live deleted. */
    suspend fun storeLiveSports(result: Any?) {
        if (result !is ReportResultData) return
        val sports = map(result, SportModel::class.java)
        val stored = database.sportsDao.getItems()
        stored.filter { sport -> sports.none { it.id == sport.id } }.forEach { database.sportsDao.delete(it) }
        database.handlerOwner.update(ArrayList(sports.filter { sport -> stored.any { it.id == sport.id } }))
        database.sportsDao.insert(sports.filter { sport -> stored.none { it.id == sport.id } })
    }

    /** A sport as the backend has it now. */
    suspend fun storeSport(result: Any?) = database.sportInserter.insert(map(result, SportModel::class.java))

    /** Events with their bet radar, and their ids. */
    suspend fun storeEvents(result: Any?) {
        val events = map(result, EventHeaderModel::class.java)
        database.headerInserter.insert(events)
        database.betRadarInserter.insert(events.mapNotNull { it.betRadar })
        database.eventInserter.insert(events.map { EventModel(it.id) })
    }

    /** The live changes of stored events, and which events' results changed. */
    suspend fun updateEvents(result: Any?) {
        val events = map(result, EventHeaderModel::class.java)
        events.forEach { database.eventDao.update(it) }
        database.resultInserter.insert(events.map { ResultModel(it.id) })
    }

    /** An event's markets (bets) and their odds (outcomes). */
    suspend fun storeSelections(result: Any?) {
        database.betInserter.insert(map(result, BetModel::class.java))
        database.outcomeInserter.insert(map(result, OutcomeModel::class.java))
    }

    suspend fun storeLeagues(result: Any?) = database.leagueDao.insert(map(result, LeagueModel::class.java))

    suspend fun storeLeague(result: Any?) = database.leagueInserter.insert(map(result, LeagueModel::class.java))

    suspend fun storeRegions(result: Any?) = database.regionDao.insert(map(result, RegionModel::class.java))

    suspend fun storeVirtualGames(result: Any?) = database.virtualGamesDao.insert(map(result, VirtualGamesModel::class.java))

    suspend fun storeLuckySixResults(result: Any?) = database.luckySixResultDao.insert(map(result, LuckySixResultModel::class.java))

    /** Listed tickets, through [insert]; the answer is then the ticket rows the table holds for them. */
    suspend fun storeTickets(result: ReportResult, insert: suspend AppDatabase.(List<TicketModel>) -> Any?): ReportResult {
        if (result !is ReportResultData) return result
        val tickets = map(result, TicketModel::class.java)
        database.insert(tickets)
        return ReportResultData(database.ticketInserter.get(tickets.map { it.id }))
    }

    suspend fun storeTicket(result: Any?) = map(result, TicketModel::class.java).forEach { database.ticketInserter.insert(it) }

    suspend fun storeRacingResults(result: Any?) =
        database.virtualRacingResultsDao.insert(map(result, VirtualRacingResultsModel::class.java))
}
