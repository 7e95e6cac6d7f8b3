/*
 * Builds a database named test.db on the Robolectric application for each test and closes it
 * afterwards. Tests write rows through DAOs or raw SQL and read them back through DAOs, or through
 * rawRow to see how columns are actually stored. The cases cover read order, null and boolean
 * columns, and rows whose list or date columns hold NULL where the models need a value. They also
 * cover returned insert ids, updates of embedded columns, and lookups by key.
 */
package app.room

import be.evvaria.meridianbet.core.room.model.*
import kotlinx.coroutines.flow.first
import repository.VirtualGamesRepository
import result.ReportResultData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = AppDatabase.build(RuntimeEnvironment.getApplication(), "test.db")

    /**
     * Runs after every test, so each test instance closes the database it built.
     */
    @After
    fun close() = db.close()

    /**
     * Moves to the first row and reads every column as a string, keeping SQL NULL as null, so
     * booleans appear as "0" or "1" and lists as their stored text. The queries used here each
     * return one row.
     */
    private fun rawRow(sql: String): List<String?> = db.openHelper.readableDatabase.query(sql).use { c ->
        c.moveToFirst()
        (0 until c.columnCount).map { if (c.isNull(it)) null else c.getString(it) }
    }

    /**
     * Only the id, the name and the live flag vary, so rows differ only in those fields.
     */
    private fun sport(id: Long, name: String, live: Boolean) = SportModel(id, name, 3, 1, 2, true, false, live, false, true, 9)

    private fun casinoGame(id: Int, favourite: Boolean?, categories: List<Int>?) = CasinoGameModel(
        id, null, "slug$id", emptyList(), favourite, 0.5, null, null, null, 4, null, null, 96.1, true, null, 7, "q", false, categories,
    )

    @Test
    fun readsGiveStoredRowsInQueryOrderWithNullsAndBooleans(): Unit = runBlocking {
        // The rows are inserted out of id order, and getAll must return them sorted by id, with
        // the list column read back intact.
        db.accountNavigationItemDao.insert(listOf(
            AccountNavigationItemModel("b", "B", "s", "p", true, "t", null, "ext", listOf("x", "y"), 2),
            AccountNavigationItemModel("a", "A", "s", "p", false, "t", "int", null, emptyList(), 1),
        ))
        assertEquals(listOf("a", "b"), db.accountNavigationItemDao.getAll().map { it.id })
        assertEquals(listOf("x", "y"), db.accountNavigationItemDao.getAll()[1].flags)

        val games = listOf(casinoGame(1, null, null), casinoGame(2, true, listOf(3, 4)))
        // store returns the stored games, compared as sets. Null and non-null favourite and
        // category values must both survive the round trip.
        assertEquals(games.toSet(), db.casinoGameDao.store(games).toSet())

        db.initialConfigurationDao.insert(InitialConfigurationModel(5))
        assertEquals(InitialConfigurationModel(5), db.initialConfigurationDao.get())

        db.luckySixResultDao.insert(listOf(LuckySixResultModel("e1", "d1", listOf("7"), 1, 2, 100), LuckySixResultModel("e2", "d2", listOf("9"), 3, 4, 200)))
        // The first emission lists e2 before e1, the reverse of insert order.
        assertEquals(listOf("e2", "e1"), (db.luckySixResultDao.watch().first() as List<LuckySixResultModel>).map { it.eventId })

        val virtual = VirtualGamesModel(1, null, null, emptyList(), null, 1.0, null, 3, null, 2, true, null, null, "u", 5, 6)
        db.virtualGamesDao.insert(listOf(virtual))
        // The repository can emit a loading result first, so the test waits for the first emission
        // that is not loading.
        assertEquals(listOf(virtual), (VirtualGamesRepository(db.virtualGamesDao).watch().first { !(it as ReportResultData).loading } as ReportResultData).data)

        db.virtualRacingResultsDao.insert(listOf(VirtualRacingResultsModel(1, "d", "s", listOf("3", "1"), 5), VirtualRacingResultsModel(2, "d", "s", listOf("2"), 9)))
        // Event 2 comes before event 1 in the first emission.
        assertEquals(listOf(2L, 1L), (db.virtualRacingResultsDao.watch().first() as List<VirtualRacingResultsModel>).map { it.eventId })
    }

    @Test
    fun readsFailOnNullListsAndDates(): Unit = runBlocking {
        val sql = db.openHelper.writableDatabase
        // Raw SQL bypasses the models and puts NULL into the flags column, whose model field needs
        // a list, so reading the row must throw IllegalStateException.
        sql.execSQL("INSERT INTO account_navigation_item VALUES ('a','A','s','p',0,'t',NULL,NULL,NULL,1)")
        assertThrows(IllegalStateException::class.java) { runBlocking { db.accountNavigationItemDao.getAll() } }
        sql.execSQL("INSERT INTO limit_configuration VALUES (1,'[]',0,0,0,0,0,NULL,'[]','[]')")
        assertThrows(IllegalStateException::class.java) { runBlocking { db.limitConfigurationDao.get() } }
        sql.execSQL("INSERT INTO lucky_six_results VALUES ('e','d',NULL,1,2,3)")
        assertThrows(IllegalStateException::class.java) { runBlocking { db.luckySixResultDao.watch().first() } }
        // Only startDate is NULL, while every other column has a value, so the failure comes from
        // the date alone.
        sql.execSQL("INSERT INTO promo_header (primaryKey,id,revision,startDate,endDate,title,subtitleUp,subtitleDown,imageUrl," +
            "matchIds,regionId,sportId,sectionId,leagueIds,linkId,eventGame,eventGroup,locale,src,type,moduleId,clientId,productId," +
            "provider) VALUES ('k',1,'r',NULL,5,'','','','','',0,0,'','','','','','',0,'','','','','')")
        assertThrows(IllegalStateException::class.java) { runBlocking { db.promoHeaderDao.get("k") } }
    }

    @Test
    fun insertsWriteRowsAndReturnIds(): Unit = runBlocking {
        // Room returns row ids, which here equal the given primary keys.
        assertEquals(listOf(1L, 2L), db.leagueDao.insert(listOf(LeagueModel(1), LeagueModel(2))))
        assertEquals(7L, db.analyticsDao.insert(AnalyticsModel(7)))
        assertEquals(9L, db.oracleAnalyticsDao.insertDeposit(OracleDepositAnalyticsModel(9)))
        assertEquals(listOf(3L), db.favouriteGameDao.insert(arrayListOf(FavouriteGameModel(3))))
        db.bonusDao.insert(listOf(BonusModel(4), BonusModel(5)))
        db.myAccountDao.insert(MyAccountModel(6))
        db.outcomeInserter.insert(listOf(OutcomeModel(1)))
        // These inserts return no ids, so their rows are counted, one table per subquery, in a
        // single query.
        assertEquals(listOf("2", "1", "1"), rawRow("SELECT (SELECT count(*) FROM bonus),(SELECT count(*) FROM my_account)," +
            "(SELECT count(*) FROM outcome)"))
        assertEquals(listOf(11L), db.sportInserter.insert(listOf(sport(11, "Tennis", true))))
        assertEquals(listOf(3L), db.betRadarInserter.insert(listOf(EventBetRadarModel(3, "en", "m", "n", true))))
    }

    @Test
    fun updateAdapterUpdatesEventAndSportRowsAndDeletesSport(): Unit = runBlocking {
        val event = EventHeaderModel(1, 2, 3, 4, "c", 1, "S", "L", "R", null, 5, "H", "A", 6, "o", null, listOf("f"), null, null,
            false, EventBetRadarModel(9, "en", "t", "n", true), null)
        assertEquals(listOf(1L), db.headerInserter.insert(listOf(event)))
        val updated = event.copy(code = "c2", periodDuration = "90", favorite = true, betRadar = null,
            results = EventResultModel(listOf(1, 0), listOf(listOf(1, 0)), null, listOf(2), null, 1))
        // update returns the number of rows changed, which is 1.
        assertEquals(1, db.eventDao.update(updated))
        // A boolean is stored as 1 and lists as JSON arrays, while a null embedded bet radar
        // leaves all of its columns NULL.
        assertEquals(listOf("c2", "90", "1", null, null, "[1,0]", "[[1,0]]", null, "[2]", null, "1"), rawRow(
            "SELECT code,periodDuration,favorite,bet_radar_betRadarId,bet_radar_isUnifiedOutright,result_score," +
                "result_periodScores,result_redCards,result_yellowCards,result_corners,result_servingIndex FROM event WHERE id = 1"))

        db.sportsDao.insert(listOf(sport(1, "Football", false), sport(2, "Tennis", false)))
        // The update sets liveActive on sport 2 by its id. The delete matches sport 1 by id alone,
        // since its name and flags differ from the stored row.
        db.handlerOwner.update(arrayListOf(sport(2, "Tennis", true)))
        db.sportsDao.delete(sport(1, "", false))
        // One row remains, id 2, with liveActive stored as 1.
        assertEquals(listOf("1", "2", "1"), rawRow("SELECT count(*), min(id), liveActive FROM sport"))
    }

    @Test
    fun promoHeaderQueryReturnsRowForKey(): Unit = runBlocking {
        // The dates are one and two days after the epoch, in milliseconds, and the final field may
        // be null.
        fun header(key: String, table: String?) = PromoHeaderRoom(key, 1, "r", Date(86400000), Date(172800000), "t", "u", "d",
            "i", "m", 2, 3, "s", "l", "k", "g", "e", "en", 4, "ty", "mo", "c", "p", "pr", table)
        db.promoHeaderDao.insert(listOf(header("a", null), header("b", "tb")))
        assertEquals(header("b", "tb"), db.promoHeaderDao.get("b"))
        assertEquals(header("a", null), db.promoHeaderDao.get("a"))
        // A key with no row gives null rather than throwing.
        assertNull(db.promoHeaderDao.get("c"))
    }
}
