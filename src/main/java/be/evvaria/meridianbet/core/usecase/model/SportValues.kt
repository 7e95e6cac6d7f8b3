/*
 * Inputs for sport, ticket, account, notification and search use cases. Each is a small data class
 * of ids, flags or texts that a use case takes as its single argument.
 */
package be.evvaria.meridianbet.core.usecase.model

import androidx.fragment.app.FragmentActivity

data class GetLiveEventsBySportValue(val sportId: Long)

data class GetStandardEventValue(val eventId: Long)

data class GetEventByIdValue(val eventId: Long)

data class GetGamesByOutrightValue(val eventId: Long)

data class SearchGamesByMarketNameValue(val eventId: Long, val query: String)

/**
 * Carries the current event and the game template ids kept apart from its other games.
 */
data class GetKenoOtherGamesValue(val currentEventId: Long, val nonOtherTemplateIds: List<Long>)

data class GetSelectionsByEventIdValue(val eventId: Long)

data class GetNextEventValue(val eventId: Long)

data class GetLeaguesValue(val leagueIds: List<Long>)

data class GetLeagueValue(val leagueId: Long)

data class GetRegionsBySportValue(val sportId: Long)

data class ListenEventsByLeaguesValue(val sportId: Long, val leagues: List<Long>)

data class GetLeagueAndEventsByLeagueValue(val sportId: Long, val regionId: Long, val leagueId: Long, val isLive: Boolean)

data class FetchAndSaveBetRadarStreamingValue(val eventId: Long)

data class UpdateFavoriteEventValue(val eventId: Long)

data class GetReportTicketsModel(val type: Int, val status: String?)

/**
 * getByTemporaryCode tells how id is to be read when the ticket is fetched.
 */
data class GetTemporaryTicketValue(val id: String, val getByTemporaryCode: Boolean)

data class AddBetBoostToTicketValue(val ids: List<String>, val ticketId: String)

data class GetMyAccountValue(val refresh: Boolean)

data class SelfDeactivateValue(val reasons: List<String>, val comment: String)

data class ConfirmNumberValidationCodeValue(val phone: String, val code: String)

data class GetPaymentPhoneNumbersValue(val phoneNumber: String, val email: String)

/**
 * Each state change names the user, the base and the segment; ids may be null next to the all
 * flag.
 */
data class ChangeNotificationStateValue(
    val userId: String,
    val baseId: String,
    val state: String,
    val segmentId: String,
    val all: Boolean,
    val ids: List<String>?
)

data class ValidateResetEmailValue(val newEmail: String?, val repeatedEmail: String?)

/**
 * The onResult function is part of the data class, so equals and hashCode also compare that
 * function reference.
 */
data class SearchSidebarValue(val query: String, val sportId: Long?, val term: String, val onResult: (Any?) -> Unit)

/**
 * Keeps a FragmentActivity reference for as long as the value lives.
 */
data class StartIpificationValue(val activity: FragmentActivity, val phoneNumber: String)
