/*
 * Defines the app's Room database in code: TABLES holds every table's name, column definitions and
 * key, and table creation, dropping, change tracking and clearing all read that one map. Each DAO
 * field is created while the database object is constructed and is handed this database to run its
 * statements. Room's builder calls the factory in build to get the instance, then drives the open
 * delegate when the file is opened.
 */
package app.room

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import be.evvaria.distribution.android.data.room.APKDao
import room.AccountNavigationItemDao
import room.HomeCasinoGamesDao
import room.LuckySixResultDao
import room.VirtualRacingResultsDao

/**
 * The app's local database, written the way Room's generated `_Impl` runs one: the open delegate
 * creates [TABLES], the invalidation tracker watches them, and each DAO is built once.
 */
class AppDatabase : RoomDatabase() {
    /**
     * These run in declaration order as the object is constructed, so every DAO exists before Room
     * has opened the file; each receives this database for its later reads and writes.
     */
    val accountNavigationItemDao = AccountNavigationItemDao(this)
    val casinoGameDao = CasinoGameDao(this)
    val homeCasinoGamesDao = HomeCasinoGamesDao(this)
    val initialConfigurationDao = InitialConfigurationDao(this)
    val limitConfigurationDao = LimitConfigurationDao(this)
    val luckySixResultDao = LuckySixResultDao(this)
    /**
     * Holds a ConverterHolder, the DAO that inserts into the virtual_games table.
     */
    val virtualGamesDao = ConverterHolder(this)
    val virtualRacingResultsDao = VirtualRacingResultsDao(this)
    val promoHeaderDao = PromoHeaderDao(this)
    /**
     * eventDao works on the full event table; eventInserter below writes the one-column events
     * table, a different table.
     */
    val eventDao = EventDao(this)
    val sportsDao = SportsDao(this)
    /**
     * Batch-updates sport rows, beside sportInserter and sportsDao, which insert into the same
     * sport table.
     */
    val handlerOwner = HandlerOwner(this)
    val headerInserter = HeaderInserter(this)
    val betRadarInserter = BetRadarInserter(this)
    val resultInserter = ResultInserter(this)
    val leagueInserter = LeagueInserter(this)
    val registerConfigurationInserter = RegisterConfigurationInserter(this)
    val ticketListInserter = TicketListInserter(this)
    /**
     * ticketListInserter, ticketInserter and ticketDao all write the ticket table, through
     * different write bodies.
     */
    val ticketInserter = TicketInserter(this)
    val sportInserter = SportInserter(this)
    val eventInserter = EventInserter(this)
    val betInserter = BetInserter(this)
    val outcomeInserter = OutcomeInserter(this)
    val bonusDao = BonusDao(this)
    val analyticsDao = AnalyticsDao(this)
    val bankConfigurationDao = BankConfigurationDao(this)
    val casinoProviderDao = CasinoProviderDao(this)
    val casinoTagDao = CasinoTagDao(this)
    val favoriteTournamentDao = FavoriteTournamentDao(this)
    val favouriteGameDao = FavouriteGameDao(this)
    val casinoPromotionProgressDao = CasinoPromotionProgressDao(this)
    val gameDao = GameDao(this)
    val leagueDao = LeagueDao(this)
    val lobbyDao = LobbyDao(this)
    val offersDao = OffersDao(this)
    val promotionDao = PromotionDao(this)
    val providerConfigDao = ProviderConfigDao(this)
    val recentGameDao = RecentGameDao(this)
    val regionDao = RegionDao(this)
    val ticketDao = TicketDao(this)
    val timelineDao = TimelineDao(this)
    val missionPointsDao = MissionPointsDao(this)
    val myAccountDao = MyAccountDao(this)
    val tournamentDao = TournamentDao(this)
    val tournamentResultDao = TournamentResultDao(this)
    /**
     * Covers two tables, oracle_ticket_analytics and oracle_deposit_analytics, with one adapter
     * each.
     */
    val oracleAnalyticsDao = OracleAnalyticsDao(this)
    val casinoSectionsDao = CasinoSectionsDao(this)
    val notificationDao = NotificationDao(this)
    val paymentCountDao = PaymentCountDao(this)
    val apkDao = APKDao(this)

    /**
     * VERSION goes to Room with IDENTITY as both the identity hash and the legacy hash; Room
     * compares these with what the file recorded and refuses to open a file whose hash differs at
     * the same version.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, IDENTITY, IDENTITY) {
        // Creates tables in the map's order, ID_TABLES first and then the detailed list; IF NOT
        // EXISTS leaves an existing table as it is.
        override fun createAllTables(connection: SQLiteConnection) = TABLES.values.forEach { connection.execSQL(it.create) }
        // Drops by each name from TABLES, so a table missing from the map is left in the file.
        override fun dropAllTables(connection: SQLiteConnection) = TABLES.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        override fun onCreate(connection: SQLiteConnection) {}
        // Starting the invalidation tracker here lets observed queries hear about writes from the
        // first open on.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        // Returns a passing result without reading the connection, so opening never fails on a
        // schema check here.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Tracks every table in TABLES, with no shadow tables or views mapped.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES.keys.toTypedArray())

    /**
     * Empties every table named in TABLES; the false flag tells Room there are no foreign keys to
     * defer.
     */
    override fun clearAllTables() = performClear(false, *TABLES.keys.toTypedArray())

    /** One table: its column definitions, in the order the insert adapter binds them, and its key. */
    class Table(val name: String, val columns: String, val key: String = "`id`") {
        // Example: the apk_file table gives CREATE TABLE IF NOT EXISTS apk_file with its three
        // columns and PRIMARY KEY(urlPath), all names in backquotes; an id table such as bonus
        // gets only id INTEGER NOT NULL and PRIMARY KEY(id).
        val create get() = "CREATE TABLE IF NOT EXISTS `$name` ($columns, PRIMARY KEY($key))"
        // Splits on commas and keeps each definition's first word with its backquotes, so the
        // lucky_six_results columns start with the quoted eventId and drawId; this relies on no
        // single definition containing a comma of its own.
        val names get() = columns.split(",").map { it.trim().substringBefore(' ') }
    }

    companion object {
        /**
         * Room records this version in the file; a file with a different version goes through
         * Room's migration handling before it opens.
         */
        const val VERSION = 1
        const val IDENTITY = "app-database-1"

        /**
         * Thirteen columns shared by casino_games and virtual_games, which append their own
         * columns after them; both insert adapters bind these thirteen first, in this order.
         */
        private const val GAME = "`id` INTEGER NOT NULL,`name` TEXT,`slugUrl` TEXT,`images` TEXT NOT NULL,`favourite` INTEGER," +
            "`minBet` REAL,`maxBet` REAL,`lines` INTEGER,`casinoProviderName` TEXT,`casinoProviderId` INTEGER NOT NULL," +
            "`funMode` INTEGER,`displayOrder` INTEGER,`rtp` REAL"

        /** Tables whose rows are kept under their id only. */
        private val ID_TABLES = listOf(
            "initial_configuration", "analytics", "bank_configuration", "casino_promotion_progress", "mission_points",
            "my_account", "oracle_ticket_analytics", "oracle_deposit_analytics", "registration_configuration", "ticket",
            "bonus", "casino_provider", "casino_tag", "favorite_tournament", "favourite_game", "game", "league", "lobby",
            "offers", "promotion", "provider_config", "recent_game", "region", "timeline", "tournament",
            "tournament_result", "result", "events", "bet", "outcome", "casino_sections", "notification", "payment_count",
        )

        /**
         * An id table gets the single column id INTEGER NOT NULL, which the DAOs' one-value
         * idAdapter binds. associateBy keeps insertion order, and a repeated name would keep only
         * the later table; the 45 names here are distinct.
         */
        val TABLES: Map<String, Table> = (ID_TABLES.map { Table(it, "`id` INTEGER NOT NULL") } + listOf(
            Table("account_navigation_item", "`id` TEXT NOT NULL,`caption` TEXT NOT NULL,`imageSvg` TEXT NOT NULL," +
                "`imagePdf` TEXT NOT NULL,`isTab` INTEGER NOT NULL,`type` TEXT NOT NULL,`internalUrl` TEXT," +
                "`externalUrl` TEXT,`flags` TEXT,`orderItem` INTEGER NOT NULL"),
            Table("casino_games", "$GAME,`isRecentlyPlayed` INTEGER NOT NULL,`url` TEXT,`sectionId` INTEGER NOT NULL," +
                "`searchTerm` TEXT NOT NULL,`isIncludedInPromotion` INTEGER,`casinoCategoriesIds` TEXT", "`id`,`sectionId`"),
            Table("home_casino_games", "`sectionId` INTEGER NOT NULL,`sectionDisplayOrder` INTEGER NOT NULL," +
                "`sectionName` TEXT NOT NULL,`gameId` INTEGER NOT NULL,`name` TEXT NOT NULL,`images` TEXT NOT NULL," +
                "`favourite` INTEGER NOT NULL,`casinoProviderName` TEXT NOT NULL,`casinoProviderId` INTEGER NOT NULL," +
                "`minBet` REAL NOT NULL,`maxBet` REAL NOT NULL,`lines` INTEGER NOT NULL,`funMode` INTEGER NOT NULL," +
                "`displayOrder` INTEGER NOT NULL,`rtp` REAL NOT NULL,`isIncludedInPromotion` INTEGER NOT NULL," +
                "`pageId` INTEGER NOT NULL", "`sectionId`,`gameId`"),
            Table("limit_configuration", "`id` INTEGER NOT NULL,`balanceLimits` TEXT,`timeoutLimit` INTEGER NOT NULL," +
                "`selfExclusionLimit` INTEGER NOT NULL,`sessionTimerLimit` INTEGER NOT NULL," +
                "`availabilityPeriodLimit` INTEGER NOT NULL,`pauseLimit` INTEGER NOT NULL,`timeoutDurationConfiguration` TEXT," +
                "`selfExclusionDurationConfiguration` TEXT,`pauseDurationConfiguration` TEXT"),
            Table("lucky_six_results", "`eventId` TEXT NOT NULL,`drawId` TEXT NOT NULL,`numbers` TEXT," +
                "`bigBonus` INTEGER NOT NULL,`smallBonus` INTEGER NOT NULL,`startTime` INTEGER NOT NULL", "`eventId`"),
            Table("virtual_games", "$GAME,`url` TEXT,`sectionId` INTEGER NOT NULL,`casinoPageId` INTEGER NOT NULL", "`id`,`sectionId`"),
            Table("apk_file", "`urlPath` TEXT NOT NULL,`createdAt` INTEGER NOT NULL,`versionCode` INTEGER NOT NULL", "`urlPath`"),
            Table("virtual_racing_results", "`eventId` INTEGER NOT NULL,`drawId` TEXT NOT NULL,`offerSubtype` TEXT NOT NULL," +
                "`raceOrder` TEXT,`startTime` INTEGER NOT NULL", "`eventId`"),
            Table("promo_header", "`primaryKey` TEXT NOT NULL,`id` INTEGER NOT NULL,`revision` TEXT NOT NULL,`startDate` INTEGER," +
                "`endDate` INTEGER,`title` TEXT NOT NULL,`subtitleUp` TEXT NOT NULL,`subtitleDown` TEXT NOT NULL," +
                "`imageUrl` TEXT NOT NULL,`matchIds` TEXT NOT NULL,`regionId` INTEGER NOT NULL,`sportId` INTEGER NOT NULL," +
                "`sectionId` TEXT NOT NULL,`leagueIds` TEXT NOT NULL,`linkId` TEXT NOT NULL,`eventGame` TEXT NOT NULL," +
                "`eventGroup` TEXT NOT NULL,`locale` TEXT NOT NULL,`src` INTEGER NOT NULL,`type` TEXT NOT NULL," +
                "`moduleId` TEXT NOT NULL,`clientId` TEXT NOT NULL,`productId` TEXT NOT NULL,`provider` TEXT NOT NULL,`tableId` TEXT",
                "`primaryKey`"),
            Table("event", "`id` INTEGER NOT NULL,`sportId` INTEGER NOT NULL,`leagueId` INTEGER NOT NULL,`regionId` INTEGER NOT NULL," +
                "`code` TEXT NOT NULL,`type` INTEGER NOT NULL,`sportLabel` TEXT NOT NULL,`leagueLabel` TEXT NOT NULL," +
                "`regionLabel` TEXT NOT NULL,`periodDuration` TEXT,`startTime` INTEGER NOT NULL,`homeTeam` TEXT NOT NULL," +
                "`awayTeam` TEXT NOT NULL,`orderBySportFilter` INTEGER NOT NULL,`offerType` TEXT NOT NULL,`statisticsURL` TEXT," +
                "`flags` TEXT,`matchTime` TEXT,`periodDescription` TEXT,`favorite` INTEGER NOT NULL,`bet_radar_betRadarId` INTEGER," +
                "`bet_radar_locale` TEXT,`bet_radar_type` TEXT,`bet_radar_name` TEXT,`bet_radar_isUnifiedOutright` INTEGER," +
                "`result_score` TEXT,`result_periodScores` TEXT,`result_redCards` TEXT,`result_yellowCards` TEXT," +
                "`result_corners` TEXT,`result_servingIndex` INTEGER"),
            Table("bet_radar", "`betRadarId` INTEGER NOT NULL,`locale` TEXT NOT NULL,`type` TEXT NOT NULL,`name` TEXT NOT NULL," +
                "`isUnifiedOutright` INTEGER NOT NULL", "`betRadarId`"),
            Table("sport", "`id` INTEGER NOT NULL,`name` TEXT NOT NULL,`eventCount` INTEGER NOT NULL," +
                "`liveOrderIndex` INTEGER NOT NULL,`standardOrderIndex` INTEGER NOT NULL,`showStandardSport` INTEGER NOT NULL," +
                "`standardActive` INTEGER NOT NULL,`liveActive` INTEGER NOT NULL,`onlyOutrightLive` INTEGER NOT NULL," +
                "`onlyOutrightStandard` INTEGER NOT NULL,`totalEventCount` INTEGER NOT NULL"),
        )).associateBy { it.name }

        /** The database file the app keeps under [name]; the graph holds one (singleton id 148). */
        @JvmStatic
        @JvmOverloads
        fun build(context: Context, name: String = "app.db"): AppDatabase =
            Room.databaseBuilder(context, name) { AppDatabase() }.build()
    }
}
