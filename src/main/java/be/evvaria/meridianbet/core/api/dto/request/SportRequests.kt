/*
 * Request bodies for querying a sport's offer by sport, region and league, and for phone-code, SMS
 * and promotion-code account updates.
 */
package be.evvaria.meridianbet.core.api.dto.request

/** A sport's offer: live, else the offer of [date] (any date when empty). */
data class GetSportRequest(val sportId: Long?, val isLive: Boolean, val date: String = "")

/**
 * All three ids are required here, unlike the nullable sportId of GetSportRequest.
 */
data class GetStandardByLeagueRequest(val sportId: Long, val regionId: Long, val leagueId: Long, val isLive: Boolean)

/**
 * Standard offer of a region, fetched one page at a time.
 */
data class GetStandardByRegionRequest(
    val sportId: Long,
    val regionId: Long,
    val isLive: Boolean,
    val page: Int,
    val withLeagues: Boolean,
    val period: String,
    val leagueId: Long
)

data class ConfirmNumberValidationCodeRequest(val phone: String, val code: String)

data class SmsActivationRequest(val phoneNumber: String, val preferredTime: String?, val language: String?)

data class UpdateUnicoRequest(val promotionCode: String, val oib: String)
