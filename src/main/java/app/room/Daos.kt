/*
 * Turns the app's models into table rows and hands each DAO's work to RoomDao's read and write. A
 * write passes a numbered DaoWriteAction or DispatchLambda, or a block, that runs on the
 * connection; a read passes a CallbackDispatcher, StaticQueryMapper, DaoWriteAction or block. Each
 * insert adapter's lambda lists a model's values in the column order of its table in
 * AppDatabase.TABLES, so adding a column there means adding its value at the same position here. A
 * few DAOs prepare SQL on the connection themselves.
 */
package app.room

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import app.callbacks.CallbackDispatcher
import app.casino2.DaoWriteAction
import app.converters.Converters
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.room.model.*
import converters.ModelConverters
import room.StaticQueryMapper
import serialization.PeriodScoresConverter

// The DAOs: each runs its statements on a connection through the dispatch classes' bodies
// (CallbackDispatcher reads, DaoWriteAction and DispatchLambda writes, EventSportUpdateAdapter).

private val converters = Converters()

/**
 * Builds the adapter for the one-column id tables: a model with id 42 becomes the row [42].
 */
private fun <T> idAdapter(table: String, id: (T) -> Long) = RowInsertAdapter<T>(table) { listOf(id(it)) }

/**
 * Lists the 31 event-table values in column order; a null betRadar yields five nulls and a null
 * results six, list fields become text through ModelConverters and period scores through
 * PeriodScoresConverter.
 */
private fun eventRow(e: EventHeaderModel): List<Any?> = listOf(
    e.id, e.sportId, e.leagueId, e.regionId, e.code, e.type, e.sportLabel, e.leagueLabel, e.regionLabel, e.periodDuration,
    e.startTime, e.homeTeam, e.awayTeam, e.orderBySportFilter, e.offerType, e.statisticsURL, ModelConverters.flagsToString(e.flags),
    e.matchTime, e.periodDescription, e.favorite, e.betRadar?.betRadarId, e.betRadar?.locale, e.betRadar?.type,
    e.betRadar?.name, e.betRadar?.isUnifiedOutright, e.results?.let { ModelConverters.listToString(it.score) },
    e.results?.periodScores?.let { PeriodScoresConverter.toText(it) }, e.results?.let { ModelConverters.listToString(it.redCards) },
    e.results?.let { ModelConverters.listToString(it.yellowCards) }, e.results?.let { ModelConverters.listToString(it.corners) },
    e.results?.servingIndex,
)

/**
 * The 11 sport columns in table order, shared by SportInserter and SportsDao so both bind
 * identically.
 */
private fun sportRow(s: SportModel): List<Any?> = listOf(
    s.id, s.name, s.eventCount, s.liveOrderIndex, s.standardOrderIndex, s.showStandardSport, s.standardActive,
    s.liveActive, s.onlyOutrightLive, s.onlyOutrightStandard, s.totalEventCount,
)

class CasinoGameDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    // Nineteen values: the 13 shared game columns, then the casino_games extras; image and
    // category lists go through this DAO's own Converters.
    @JvmField val insertAdapter = RowInsertAdapter<CasinoGameModel>("casino_games") {
        listOf(it.id, it.name, it.slugUrl, converters.fromList(it.images), it.favourite, it.minBet, it.maxBet, it.lines,
            it.casinoProviderName, it.casinoProviderId, it.funMode, it.displayOrder, it.rtp, it.isRecentlyPlayed, it.url,
            it.sectionId, it.searchTerm, it.isIncludedInPromotion, converters.fromList(it.casinoCategoriesIds))
    }

    /** Stores the games and gives every stored game back, on one connection. */
    @Suppress("UNCHECKED_CAST")
    suspend fun store(games: List<CasinoGameModel>) = write {
        // Insert and read run in the same write block on one connection, so the read already sees
        // the rows just inserted.
        DaoWriteAction(3, this, games).invoke(it)
        // The cast is unchecked: a different list element type would fail only when an element is
        // used.
        CallbackDispatcher(this, 5).invoke(it) as List<CasinoGameModel>
    }
}

class InitialConfigurationDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<InitialConfigurationModel>("initial_configuration") { it.id }

    /**
     * Read body 7 of CallbackDispatcher; the nullable cast lets an absent configuration come back
     * as null.
     */
    suspend fun get() = read(CallbackDispatcher(this, 7)) as InitialConfigurationModel?

    suspend fun insert(configuration: InitialConfigurationModel) { write(DaoWriteAction(17, this, configuration)) }

    companion object {
        /** The stored configuration, or null when there is none. */
        @JvmStatic
        fun query(dao: InitialConfigurationDao, connection: SQLiteConnection): InitialConfigurationModel? =
            connection.prepare("SELECT * FROM initial_configuration LIMIT 1").use {
                // LIMIT 1 keeps one row even when several are stored; step() returns false on an
                // empty table, which yields null. Only the id column is read.
                if (it.step()) InitialConfigurationModel(it.getLong(getColumnIndexOrThrow(it, "id"))) else null
            }
    }
}

class LimitConfigurationDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    /**
     * Ten values; the four list fields are stored as text through Converters.
     */
    @JvmField val insertAdapter = RowInsertAdapter<LimitConfigurationModel>("limit_configuration") {
        listOf(it.id, converters.fromList(it.balanceLimits), it.timeoutLimit, it.selfExclusionLimit, it.sessionTimerLimit,
            it.availabilityPeriodLimit, it.pauseLimit, converters.fromList(it.timeoutDurationConfiguration),
            converters.fromList(it.selfExclusionDurationConfiguration), converters.fromList(it.pauseDurationConfiguration))
    }

    /**
     * Read body 8, cast to a nullable model so a null result passes through.
     */
    suspend fun get() = read(CallbackDispatcher(this, 8)) as LimitConfigurationModel?

    suspend fun insert(configuration: LimitConfigurationModel) = write(DaoWriteAction(21, this, configuration)) as Long
}

/** The virtual games DAO (its query body, watched by VirtualGamesRepository, takes it only as its target). */
class ConverterHolder(database: RoomDatabase) : RoomDao(database) {
    /**
     * Sixteen values: the 13 shared game columns, then url, sectionId and casinoPageId; images use
     * the file's shared converters.
     */
    @JvmField val insertAdapter = RowInsertAdapter<VirtualGamesModel>("virtual_games") {
        listOf(it.id, it.name, it.slugUrl, converters.fromList(it.images), it.favourite, it.minBet, it.maxBet, it.lines,
            it.casinoProviderName, it.casinoProviderId, it.funMode, it.displayOrder, it.rtp, it.url, it.sectionId, it.casinoPageId)
    }

    /**
     * Inserts through the adapter inside a write block rather than a numbered write body.
     */
    suspend fun insert(games: List<VirtualGamesModel>) = write { insertAdapter.insert(it, games) }
}

class PromoHeaderDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    /**
     * Twenty-five values, matching promo_header's columns one for one, stored as given with no
     * conversion.
     */
    @JvmField val insertAdapter = RowInsertAdapter<PromoHeaderRoom>("promo_header") {
        listOf(it.primaryKey, it.id, it.revision, it.startDate, it.endDate, it.title, it.subtitleUp, it.subtitleDown, it.imageUrl,
            it.matchIds, it.regionId, it.sportId, it.sectionId, it.leagueIds, it.linkId, it.eventGame, it.eventGroup, it.locale,
            it.src, it.type, it.moduleId, it.clientId, it.productId, it.provider, it.tableId)
    }

    /**
     * Reading passes the key before the DAO to DaoWriteAction 29, the reverse of the DAO-first
     * order the write calls use.
     */
    suspend fun get(primaryKey: String) = read(DaoWriteAction(29, primaryKey, this)) as PromoHeaderRoom?

    suspend fun insert(headers: List<PromoHeaderRoom>) = write { insertAdapter.insert(it, headers) }
}

class EventDao(database: RoomDatabase) : RoomDao(database) {
    /**
     * Built with this DAO, unlike the numbered EventSportUpdateAdapter instances in HandlerOwner
     * and SportsDao.
     */
    @JvmField val updateAdapter = EventSportUpdateAdapter(this)

    suspend fun update(event: EventHeaderModel) = write { updateAdapter.handle(it, event) }

    /** The stored events as list rows, their score as the backend gave it. */
    suspend fun getRows() = read { connection ->
        connection.prepare("SELECT id, homeTeam, awayTeam, leagueId, regionId, sportId, result_score FROM event").use {
            val rows = ArrayList<EventRowUI>()
            // Indexes 0 to 6 follow the SELECT list; the seventh argument is always true, and a
            // NULL result_score becomes an empty string.
            while (it.step()) rows.add(EventRowUI(it.getLong(0), it.getText(1), it.getText(2), it.getLong(3), it.getLong(4), it.getLong(5),
                true, if (it.isNull(6)) "" else it.getText(6)))
            rows
        }
    }
}

class HeaderInserter(database: RoomDatabase) : RoomDao(database) {
    /**
     * Writes the full event table using eventRow.
     */
    @JvmField val insertAdapter = RowInsertAdapter("event", ::eventRow)

    /**
     * Write body 0; the DispatchLambda numbers run from 0 to 12 across this file, one per call
     * site.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun insert(events: List<EventHeaderModel>) = write(DispatchLambda(0, this, events)) as List<Long>
}

class BetRadarInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = RowInsertAdapter<EventBetRadarModel>("bet_radar") {
        listOf(it.betRadarId, it.locale, it.type, it.name, it.isUnifiedOutright)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(betRadars: List<EventBetRadarModel>) = write(DispatchLambda(1, this, betRadars)) as List<Long>
}

class ResultInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<ResultModel>("result") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(results: List<ResultModel>) = write(DispatchLambda(2, this, results)) as List<Long>
}

class LeagueInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<LeagueModel>("league") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(leagues: List<LeagueModel>) = write(DispatchLambda(3, this, leagues)) as List<Long>
}

class RegisterConfigurationInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<RegisterConfigurationModel>("registration_configuration") { it.id }

    /**
     * The result of the write is dropped, so this insert returns nothing.
     */
    suspend fun insert(configuration: RegisterConfigurationModel) { write(DispatchLambda(4, this, configuration)) }
}

class TicketListInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<TicketModel>("ticket") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(tickets: List<TicketModel>) = write(DispatchLambda(5, this, tickets)) as List<Long>
}

/** Updates sport rows in one batch. */
class HandlerOwner(database: RoomDatabase) : RoomDao(database) {
    /**
     * Constructed with 2, where SportsDao's delete adapter gets 1.
     */
    @JvmField val upsertAdapter = EventSportUpdateAdapter(2)

    /**
     * Takes an ArrayList specifically and returns nothing once write body 6 has run.
     */
    suspend fun update(sports: ArrayList<SportModel>) { write(DispatchLambda(6, this, sports)) }
}

class TicketInserter(database: RoomDatabase) : RoomDao(database) {
    /**
     * Same ticket table and adapter shape as TicketListInserter and TicketDao, differing only in
     * the write body.
     */
    @JvmField val insertAdapter = idAdapter<TicketModel>("ticket") { it.id }

    suspend fun insert(ticket: TicketModel) { write(DispatchLambda(7, this, ticket)) }

    /** The stored tickets among [ids], in their order, through the relation loader. */
    suspend fun get(ids: List<Long>) = read { connection ->
        val map = ArrayMap<Long, TicketModel?>().apply { ids.forEach { put(it, null) } }
        // Every requested id starts mapped to null; the loader replaces the ones it finds and
        // mapNotNull drops the rest. Ids [4, 9] with only 9 stored give [TicketModel(9)]; a
        // repeated id appears as many times as it was asked for.
        fetchRelationship(connection, map)
        ids.mapNotNull { map[it] }
    }

    /** Fills [map] (ticket id to ticket) from the ticket table, 999 keys per statement. */
    fun fetchRelationship(connection: SQLiteConnection, map: ArrayMap<Long, TicketModel?>) {
        // Maps above 999 keys, the bound-parameter limit older SQLite builds enforce, go to
        // recursiveFetchArrayMap, which splits the map into parts and passes each to
        // DispatchLambda 8.
        if (map.size > 999) {
            @Suppress("UNCHECKED_CAST")
            recursiveFetchArrayMap(map, false, DispatchLambda(8, this, connection) as (ArrayMap<Long, TicketModel?>) -> Unit)
            return
        }
        // An empty map needs no statement, so it returns before preparing one.
        if (map.isEmpty()) return
        val keys = map.keys.toList()
        // One placeholder per key: keys [4, 9] give IN (?,?), bound at 1-based positions 1 and 2.
        connection.prepare("SELECT `id` FROM `ticket` WHERE `id` IN (${keys.joinToString(",") { "?" }})").use {
            keys.forEachIndexed { i, key -> it.bindLong(i + 1, key) }
            // Only ids found in the table are replaced, each by a TicketModel holding just that
            // id.
            while (it.step()) it.getLong(0).let { id -> map[id] = TicketModel(id) }
        }
    }
}

class SportInserter(database: RoomDatabase) : RoomDao(database) {
    /**
     * Same table and row function as SportsDao.insertAdapter, but inserted through write body 9.
     */
    @JvmField val insertAdapter = RowInsertAdapter("sport", ::sportRow)

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(sports: List<SportModel>) = write(DispatchLambda(9, this, sports)) as List<Long>
}

class EventInserter(database: RoomDatabase) : RoomDao(database) {
    /**
     * Writes the one-column events table, not the event table that HeaderInserter fills.
     */
    @JvmField val insertAdapter = idAdapter<EventModel>("events") { it.id }

    suspend fun insert(events: List<EventModel>) { write(DispatchLambda(10, this, events)) }
}

class BetInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<BetModel>("bet") { it.id }

    suspend fun insert(bets: List<BetModel>) { write(DispatchLambda(11, this, bets)) }
}

class OutcomeInserter(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<OutcomeModel>("outcome") { it.id }

    suspend fun insert(outcomes: List<OutcomeModel>) { write(DispatchLambda(12, this, outcomes)) }
}

class SportsDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = RowInsertAdapter("sport", ::sportRow)
    @JvmField val deleteAdapter = EventSportUpdateAdapter(1)

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(sports: List<SportModel>) = write(DaoWriteAction(19, this, sports)) as List<Long>

    /**
     * Deletes inside a write block through the adapter, unlike insert, which goes through write
     * body 19.
     */
    suspend fun delete(sport: SportModel) = write { deleteAdapter.handle(it, sport) }

    /**
     * StaticQueryMapper 7 is a read body that takes no DAO; the list cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getItems() = read(StaticQueryMapper(7)) as List<SportModel>
}

class BonusDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<BonusModel>("bonus") { it.id }

    /**
     * DaoWriteAction numbers 1 to 29 each appear once in this file; 29 is the one used for a read.
     */
    suspend fun insert(bonuses: List<BonusModel>) { write(DaoWriteAction(1, this, bonuses)) }
}

class AnalyticsDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<AnalyticsModel>("analytics") { it.id }

    /**
     * The write result is cast to Long, so a body returning anything else throws
     * ClassCastException here.
     */
    suspend fun insert(analytics: AnalyticsModel) = write(DaoWriteAction(2, this, analytics)) as Long
}

class BankConfigurationDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<BankConfigurationModel>("bank_configuration") { it.id }

    /**
     * Single model in, Long back, like AnalyticsDao.insert.
     */
    suspend fun insert(configuration: BankConfigurationModel) = write(DaoWriteAction(4, this, configuration)) as Long
}

class CasinoProviderDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<CasinoProviderModel>("casino_provider") { it.id }

    suspend fun insert(providers: List<CasinoProviderModel>) { write(DaoWriteAction(5, this, providers)) }
}

class CasinoTagDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<CasinoTagModel>("casino_tag") { it.id }

    suspend fun insert(tags: List<CasinoTagModel>) { write(DaoWriteAction(6, this, tags)) }
}

class FavoriteTournamentDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<FavoriteTournamentModel>("favorite_tournament") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(tournaments: List<FavoriteTournamentModel>) = write(DaoWriteAction(7, this, tournaments)) as List<Long>
}

class FavouriteGameDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<FavouriteGameModel>("favourite_game") { it.id }

    /**
     * Takes an ArrayList rather than any List.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun insert(games: ArrayList<FavouriteGameModel>) = write(DaoWriteAction(8, this, games)) as List<Long>
}

class CasinoPromotionProgressDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<CasinoPromotionProgressModel>("casino_promotion_progress") { it.id }

    /**
     * Single model in, Long back, cast the same way as AnalyticsDao.insert.
     */
    suspend fun insert(progress: CasinoPromotionProgressModel) = write(DaoWriteAction(9, this, progress)) as Long
}

class GameDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<GameModel>("game") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(games: List<GameModel>) = write(DaoWriteAction(10, this, games)) as List<Long>
}

class LeagueDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<LeagueModel>("league") { it.id }

    /**
     * League rows are also written by LeagueInserter through write body 3; both use the same
     * id-only adapter.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun insert(leagues: List<LeagueModel>) = write(DaoWriteAction(11, this, leagues)) as List<Long>
}

class LobbyDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<LobbyModel>("lobby") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(lobbies: List<LobbyModel>) = write(DaoWriteAction(12, this, lobbies)) as List<Long>
}

class OffersDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<OfferModel>("offers") { it.id }

    /**
     * Returns nothing; the write's result is dropped.
     */
    suspend fun insert(offers: List<OfferModel>) { write(DaoWriteAction(13, this, offers)) }
}

class PromotionDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<PromotionModel>("promotion") { it.id }

    suspend fun insert(promotions: List<PromotionModel>) { write(DaoWriteAction(14, this, promotions)) }
}

class ProviderConfigDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<ProviderConfigModel>("provider_config") { it.id }

    suspend fun insert(configs: List<ProviderConfigModel>) { write(DaoWriteAction(15, this, configs)) }
}

class RecentGameDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<RecentGameModel>("recent_game") { it.id }

    suspend fun insert(games: List<RecentGameModel>) { write(DaoWriteAction(16, this, games)) }
}

class RegionDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<RegionModel>("region") { it.id }

    @Suppress("UNCHECKED_CAST")
    suspend fun insert(regions: List<RegionModel>) = write(DaoWriteAction(18, this, regions)) as List<Long>
}

class TicketDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<TicketModel>("ticket") { it.id }

    /**
     * The third DAO on the ticket table, here through DaoWriteAction 20.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun insert(tickets: List<TicketModel>) = write(DaoWriteAction(20, this, tickets)) as List<Long>
}

class TimelineDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<TimelineModel>("timeline") { it.id }

    suspend fun insert(timeline: List<TimelineModel>) { write(DaoWriteAction(22, this, timeline)) }
}

class MissionPointsDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<MissionPointsModel>("mission_points") { it.id }

    /**
     * One model per call, result dropped.
     */
    suspend fun insert(points: MissionPointsModel) { write(DaoWriteAction(23, this, points)) }
}

class MyAccountDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<MyAccountModel>("my_account") { it.id }

    suspend fun insert(account: MyAccountModel) { write(DaoWriteAction(24, this, account)) }
}

class TournamentDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<TournamentModel>("tournament") { it.id }

    suspend fun insert(tournaments: List<TournamentModel>) { write(DaoWriteAction(25, this, tournaments)) }
}

class TournamentResultDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val insertAdapter = idAdapter<TournamentResultModel>("tournament_result") { it.id }

    suspend fun insert(results: List<TournamentResultModel>) { write(DaoWriteAction(26, this, results)) }
}

class OracleAnalyticsDao(database: RoomDatabase) : RoomDao(database) {
    /**
     * Two adapters for two tables: insertTicket writes through body 27, insertDeposit through 28.
     */
    @JvmField val insertAdapter = idAdapter<OracleTicketAnalyticsModel>("oracle_ticket_analytics") { it.id }
    @JvmField val depositInsertAdapter = idAdapter<OracleDepositAnalyticsModel>("oracle_deposit_analytics") { it.id }

    suspend fun insertTicket(analytics: OracleTicketAnalyticsModel) = write(DaoWriteAction(27, this, analytics)) as Long

    /**
     * Same as insertTicket, but through the deposit table's write body; cast to Long as there.
     */
    suspend fun insertDeposit(analytics: OracleDepositAnalyticsModel) = write(DaoWriteAction(28, this, analytics)) as Long
}
