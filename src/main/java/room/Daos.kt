/*
 * Room DAOs for four tables, each built on RoomDao over one RoomDatabase. Each DAO builds a
 * RowInsertAdapter from the table name and a lambda that turns a model into its list of column
 * values. List-typed fields are turned into text through its Converters. Reads go through a
 * CallbackDispatcher of a given kind, and writes run inside RoomDao's write block.
 * HomeCasinoGamesDao inserts and then reads in one block.
 */
package room

import androidx.room.RoomDatabase
import app.callbacks.CallbackDispatcher
import app.converters.Converters
import app.room.RoomDao
import app.room.RowInsertAdapter
import be.evvaria.meridianbet.core.room.model.AccountNavigationItemModel
import be.evvaria.meridianbet.core.room.model.HomeCasinoGameModel
import be.evvaria.meridianbet.core.room.model.LuckySixResultModel
import be.evvaria.meridianbet.core.room.model.VirtualRacingResultsModel
import roomflow.TableFlows

// Read DAOs whose query bodies are CallbackDispatcher kinds 4, 6, 9 and 11 (the last two watched).

/** The casino games table has one DAO: its query body names it CasinoGamesDao, its insert CasinoGameDao. */
typealias CasinoGamesDao = app.room.CasinoGameDao

class AccountNavigationItemDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    /**
     * Gives each item's values in this order. flags is stored as the text Converters.fromList
     * makes of it.
     */
    @JvmField val insertAdapter = RowInsertAdapter<AccountNavigationItemModel>("account_navigation_item") {
        listOf(it.id, it.caption, it.imageSvg, it.imagePdf, it.isTab, it.type, it.internalUrl, it.externalUrl,
            converters.fromList(it.flags), it.orderItem)
    }

    /**
     * The cast checks only that the result is a List. A wrong element type fails later, where an
     * element is used as an AccountNavigationItemModel.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll() = read(CallbackDispatcher(this, 4)) as List<AccountNavigationItemModel>

    /**
     * Inserts the whole list within one write block, using the adapter above.
     */
    suspend fun insert(items: List<AccountNavigationItemModel>) = write { insertAdapter.insert(it, items) }
}

class HomeCasinoGamesDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    /**
     * Seventeen values per game. images becomes text through the converters, and pageId comes
     * last.
     */
    @JvmField val insertAdapter = RowInsertAdapter<HomeCasinoGameModel>("home_casino_games") {
        listOf(it.sectionId, it.sectionDisplayOrder, it.sectionName, it.gameId, it.name, converters.fromList(it.images),
            it.favourite, it.casinoProviderName, it.casinoProviderId, it.minBet, it.maxBet, it.lines, it.funMode,
            it.displayOrder, it.rtp, it.isIncludedInPromotion, it.pageId)
    }

    /** Stores the games and gives every stored game back, on one connection. */
    @Suppress("UNCHECKED_CAST")
    suspend fun store(games: List<HomeCasinoGameModel>) = write {
        // Inserting first means the read below, on the same connection, already includes these
        // games.
        insertAdapter.insert(it, games)
        CallbackDispatcher(this, 6).invoke(it) as List<HomeCasinoGameModel>
    }
}

class LuckySixResultDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    @JvmField val insertAdapter = RowInsertAdapter<LuckySixResultModel>("lucky_six_results") {
        // The drawn numbers are stored as the converters' text form.
        listOf(it.eventId, it.drawId, converters.fromList(it.numbers), it.bigBonus, it.smallBonus, it.startTime)
    }

    /** The stored results, and again each time they change. */
    fun watch() = TableFlows.create(database, false, arrayOf("lucky_six_results"), CallbackDispatcher(this, 9))

    /**
     * Inserts the list in one write. A watch on this table is then told of the change.
     */
    suspend fun insert(results: List<LuckySixResultModel>) = write { insertAdapter.insert(it, results) }
}

class VirtualRacingResultsDao(database: RoomDatabase) : RoomDao(database) {
    @JvmField val converters = Converters()
    @JvmField val insertAdapter = RowInsertAdapter<VirtualRacingResultsModel>("virtual_racing_results") {
        // raceOrder is stored as text through the converters.
        listOf(it.eventId, it.drawId, it.offerSubtype, converters.fromList(it.raceOrder), it.startTime)
    }

    /** The stored results, and again each time they change. */
    fun watch() = TableFlows.create(database, false, arrayOf("virtual_racing_results"), CallbackDispatcher(this, 11))

    /**
     * Inserts the list in one write block.
     */
    suspend fun insert(results: List<VirtualRacingResultsModel>) = write { insertAdapter.insert(it, results) }
}
