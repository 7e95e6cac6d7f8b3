/*
 * Plain data classes for rows of the local database, covering navigation items, casino and virtual
 * games, limit settings, virtual game results, promo headers, events and sports. CasinoGameModel,
 * VirtualGamesModel and HomeCasinoGameModel share a core set of game fields. CasinoGameModel adds
 * search and recent-play data, and HomeCasinoGameModel adds section ordering and holds non-null
 * values. An event row nests its bet radar and result data as nullable sub-objects. Many classes
 * carry only an id.
 */
package be.evvaria.meridianbet.core.room.model

import be.evvaria.meridianbet.core.api.dto.response.Image
import java.util.Date

// Rows of the local database (app.room.AppDatabase). Constructor order is the one the query code
// passes by position.

data class AccountNavigationItemModel(
    val id: String, val caption: String, val imageSvg: String, val imagePdf: String, val isTab: Boolean,
    val type: String, val internalUrl: String?, val externalUrl: String?, val flags: List<String>, val orderItem: Int,
)

/**
 * A game as listed in one section or search: sectionId and searchTerm place it, and
 * isRecentlyPlayed marks recent play. Most descriptive fields are nullable.
 */
data class CasinoGameModel(
    val id: Int, val name: String?, val slugUrl: String?, val images: List<Image>, val favourite: Boolean?,
    val minBet: Double?, val maxBet: Double?, val lines: Int?, val casinoProviderName: String?, val casinoProviderId: Int,
    val funMode: Boolean?, val displayOrder: Int?, val rtp: Double?, val isRecentlyPlayed: Boolean, val url: String?,
    val sectionId: Int, val searchTerm: String, val isIncludedInPromotion: Boolean?, val casinoCategoriesIds: List<Int>?,
)

/**
 * A game placed on a home page: the section's name and display order sit beside the game's own
 * fields, and pageId names the page.
 */
data class HomeCasinoGameModel(
    val sectionId: Int, val sectionDisplayOrder: Int, val sectionName: String, val gameId: Int, val name: String,
    val images: List<Image>, val favourite: Boolean, val casinoProviderName: String, val casinoProviderId: Int,
    val minBet: Double, val maxBet: Double, val lines: Int, val funMode: Boolean, val displayOrder: Int, val rtp: Double,
    val isIncludedInPromotion: Boolean, val pageId: Int,
)

/**
 * Limit setup: the booleans say which kinds of limit apply, and the lists hold the balance limits
 * and the duration choices for timeout, self-exclusion and pause.
 */
data class LimitConfigurationModel(
    val id: Int, val balanceLimits: List<BalanceLimitsModel>, val timeoutLimit: Boolean, val selfExclusionLimit: Boolean,
    val sessionTimerLimit: Boolean, val availabilityPeriodLimit: Boolean, val pauseLimit: Boolean,
    val timeoutDurationConfiguration: List<DurationConfigurationModel>,
    val selfExclusionDurationConfiguration: List<DurationConfigurationModel>,
    val pauseDurationConfiguration: List<PauseDurationConfigurationModel>,
)

/**
 * These three element types of the LimitConfigurationModel lists declare no fields.
 */
class BalanceLimitsModel
class DurationConfigurationModel
class PauseDurationConfigurationModel

/**
 * Lucky Six draw result: the drawn numbers as strings, two bonus values, and startTime as a Long.
 */
data class LuckySixResultModel(
    val eventId: String, val drawId: String, val numbers: List<String>, val bigBonus: Int, val smallBonus: Int, val startTime: Long,
)

/**
 * Shares CasinoGameModel's core fields but is scoped by casinoPageId, with no search or
 * recent-play fields.
 */
data class VirtualGamesModel(
    val id: Int, val name: String?, val slugUrl: String?, val images: List<Image>, val favourite: Boolean?,
    val minBet: Double?, val maxBet: Double?, val lines: Int?, val casinoProviderName: String?, val casinoProviderId: Int,
    val funMode: Boolean?, val displayOrder: Int?, val rtp: Double?, val url: String?, val sectionId: Int, val casinoPageId: Int,
)

/**
 * Virtual race result; raceOrder holds the order as strings, and startTime is a Long.
 */
data class VirtualRacingResultsModel(
    val eventId: Long, val drawId: String, val offerSubtype: String, val raceOrder: List<String>, val startTime: Long,
)

/**
 * Promo header whose primaryKey is separate from its id. Lists of ids such as matchIds and
 * leagueIds are packed into single strings, and only tableId may be null.
 */
data class PromoHeaderRoom(
    val primaryKey: String, val id: Int, val revision: String, val startDate: Date, val endDate: Date, val title: String,
    val subtitleUp: String, val subtitleDown: String, val imageUrl: String, val matchIds: String, val regionId: Int,
    val sportId: Int, val sectionId: String, val leagueIds: String, val linkId: String, val eventGame: String,
    val eventGroup: String, val locale: String, val src: Int, val type: String, val moduleId: String, val clientId: String,
    val productId: String, val provider: String, val tableId: String?,
)

/** An event row; betRadar and results are stored in the same row under the bet_radar_ and result_ columns. */
data class EventHeaderModel(
    val id: Long, val sportId: Long, val leagueId: Long, val regionId: Long, val code: String, val type: Int,
    val sportLabel: String, val leagueLabel: String, val regionLabel: String, val periodDuration: String?, val startTime: Long,
    val homeTeam: String, val awayTeam: String, val orderBySportFilter: Int, val offerType: String, val statisticsURL: String?,
    val flags: List<String>?, val matchTime: String?, val periodDescription: String?, val favorite: Boolean,
    val betRadar: EventBetRadarModel?, val results: EventResultModel?,
)

/**
 * The bet radar identity of an event: its id, with its locale, type and name.
 */
data class EventBetRadarModel(val betRadarId: Long, val locale: String, val type: String, val name: String, val isUnifiedOutright: Boolean)

/**
 * Every field may be null; periodScores nests one integer list per period.
 */
data class EventResultModel(
    val score: List<Int>?, val periodScores: List<List<Int>>?, val redCards: List<Int>?, val yellowCards: List<Int>?,
    val corners: List<Int>?, val servingIndex: Int?,
)

/**
 * A sport row with separate order indexes, active flags and outright-only flags for the live and
 * standard offers, plus the current and total event counts.
 */
data class SportModel(
    val id: Long, val name: String, val eventCount: Int, val liveOrderIndex: Int, val standardOrderIndex: Int,
    val showStandardSport: Boolean, val standardActive: Boolean, val liveActive: Boolean, val onlyOutrightLive: Boolean,
    val onlyOutrightStandard: Boolean, val totalEventCount: Int,
)

// Rows whose content no query reads yet: each is kept under its id.
data class InitialConfigurationModel(val id: Long)
data class AnalyticsModel(val id: Long)
data class BankConfigurationModel(val id: Long)
data class MissionPointsModel(val id: Long)
data class MyAccountModel(val id: Long)
data class OracleTicketAnalyticsModel(val id: Long)
data class OracleDepositAnalyticsModel(val id: Long)
data class RegisterConfigurationModel(val id: Long)
data class TicketModel(val id: Long)
data class BonusModel(val id: Long)
data class CasinoProviderModel(val id: Long)
data class CasinoTagModel(val id: Long)
data class FavoriteTournamentModel(val id: Long)
data class FavouriteGameModel(val id: Long)
data class GameModel(val id: Long)
data class LeagueModel(val id: Long)
data class LobbyModel(val id: Long)
data class OfferModel(val id: Long)
data class PromotionModel(val id: Long)
data class ProviderConfigModel(val id: Long)
data class RecentGameModel(val id: Long)
data class RegionModel(val id: Long)
data class TimelineModel(val id: Long)
data class TournamentModel(val id: Long)
data class TournamentResultModel(val id: Long)
data class ResultModel(val id: Long)
data class BetModel(val id: Long)
data class OutcomeModel(val id: Long)
