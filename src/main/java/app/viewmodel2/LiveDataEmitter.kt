/*
 * Top-level suspend extensions that view models use to start data loads and one-shot actions. The
 * LiveDataScope functions wrap one data-source call in a cold flow, usually moved to
 * Dispatchers.IO. They pass it to CollectorFlow, EventResultFlow, MappedResultFlow or
 * SportResultFlow with a fixed integer, then attach the resulting LiveData with emitSource. The
 * CoroutineScope functions call a repository, use case or service and hand the result to post with
 * a LiveData from the view model, or post values themselves. Each function takes its dependencies
 * from the view model argument, so the caller's scope decides when the work runs and when it is
 * cancelled.
 */
package app.viewmodel2

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import be.evvaria.meridianbet.core.api.dto.request.ConfirmNumberValidationCodeRequest
import be.evvaria.meridianbet.core.api.dto.request.SmsActivationRequest
import be.evvaria.meridianbet.core.api.dto.request.UpdateUnicoRequest
import be.evvaria.meridianbet.core.modelui.SearchUI
import be.evvaria.meridianbet.core.modelui.VirtualRacingUI
import be.evvaria.meridianbet.core.usecase.model.AddBetBoostToTicketValue
import be.evvaria.meridianbet.core.usecase.model.ChangeNotificationStateValue
import be.evvaria.meridianbet.core.usecase.model.ConfirmNumberValidationCodeValue
import be.evvaria.meridianbet.core.usecase.model.GetGamesByOutrightValue
import be.evvaria.meridianbet.core.usecase.model.GetKenoOtherGamesValue
import be.evvaria.meridianbet.core.usecase.model.GetLeagueValue
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.GetLiveEventsBySportValue
import be.evvaria.meridianbet.core.usecase.model.GetMyAccountValue
import be.evvaria.meridianbet.core.usecase.model.GetNextEventValue
import be.evvaria.meridianbet.core.usecase.model.GetPaymentPhoneNumbersValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import be.evvaria.meridianbet.core.usecase.model.GetReportTicketsModel
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import be.evvaria.meridianbet.core.usecase.model.GetStandardEventValue
import be.evvaria.meridianbet.core.usecase.model.GetTemporaryTicketValue
import be.evvaria.meridianbet.core.usecase.model.ListenEventsByLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.SearchGamesByMarketNameValue
import be.evvaria.meridianbet.core.usecase.model.SearchSidebarValue
import be.evvaria.meridianbet.core.usecase.model.SelfDeactivateValue
import be.evvaria.meridianbet.core.usecase.model.StartIpificationValue
import be.evvaria.meridianbet.core.usecase.model.ValidateResetEmailValue
import extensions.post
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import repository.EventDetailsRepository
import repository.MenuRepository
import repository.RegionRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import validation.FieldsNotMatching
import validation.RequiredField
import validation.ValidationError
import validation.ValidationFailure

/**
 * The events flow is cold: getLiveEvents runs only when asLiveData starts collecting, which
 * happens once the emitted source has an active observer. A later emitSource in the same scope
 * removes this source.
 */
suspend fun LiveDataScope<Any?>.loadLiveEvents(
    viewModel: LiveSportViewModel,
    value: GetLiveEventsBySportValue
) {
    val repository = viewModel.eventRepository.repository
    val sportId = value.sportId
    val dataSource = repository.dataSource
    // flowOn(Dispatchers.IO) moves only the upstream getLiveEvents call off the collecting thread;
    // the CollectorFlow wrapper and asLiveData stay downstream of it.
    val events = flow { emit(dataSource.getLiveEvents(sportId)) }.flowOn(Dispatchers.IO)
    emitSource(CollectorFlow(events, 26).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadBanner(
    viewModel: LiveSportViewModel,
    value: GetStandardEventValue
) {
    val dataSource = viewModel.eventRepository.repository.dataSource
    val events = flow { emit(dataSource.getStandardEvent(value)) }.flowOn(Dispatchers.IO)
    emitSource(CollectorFlow(events, 24).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadEventDetails(
    viewModel: EventDetailsViewModel,
    eventId: Long
) {
    // The cast throws ClassCastException when the view model's repository is any other type, so
    // this load works only while eventDetailsRepository wraps an EventDetailsRepository.
    val dataSource = (viewModel.eventDetailsRepository.repository as EventDetailsRepository).dataSource
    // There is no flowOn here, so getEvent runs in the context that collects the flow, unlike the
    // IO-bound loads around it.
    val details = flow { emit(dataSource.getEvent(eventId)) }
    emitSource(CollectorFlow(details, 29).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadGamesByOutright(
    viewModel: EventDetailsViewModel,
    value: GetGamesByOutrightValue
) {
    val dataSource = viewModel.gamesRepository.repository.dataSource
    val games = flow { emit(dataSource.getGamesByOutright(value)) }.flowOn(Dispatchers.IO)
    emitSource(EventResultFlow(games, 2).asLiveData())
}

suspend fun LiveDataScope<Any?>.searchGamesByMarketName(
    viewModel: EventDetailsViewModel,
    value: SearchGamesByMarketNameValue
) {
    // eventId and query are read before the flow is built, so the flow captures their values at
    // call time.
    val repository = viewModel.marketSearchRepository.repository
    val eventId = value.eventId
    val query = value.query
    val dataSource = repository.dataSource
    val games = flow { emit(dataSource.searchGamesByMarketName(eventId, query)) }.flowOn(Dispatchers.IO)
    emitSource(EventResultFlow(games, 3).asLiveData())
}

/**
 * Reads localDataSource rather than dataSource, and the cast fails for any other repository type
 * in the same way as in loadEventDetails.
 */
suspend fun LiveDataScope<Any?>.loadMenu(viewModel: SportsMenuViewModel) {
    val dataSource = (viewModel.menuRepository.repository as MenuRepository).localDataSource
    val items = flow { emit(dataSource.getItems()) }.flowOn(Dispatchers.IO)
    emitSource(EventResultFlow(items, 18).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadItems(viewModel: ListingViewModel) {
    // Passes the repository's changes stream as it is, so there is no single wrapped call and no
    // dispatcher switch here; what reaches the LiveData follows whatever changes emits.
    emitSource(MappedResultFlow(viewModel.itemsRepository.repository.changes, 2).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadKenoOther(
    viewModel: SportViewModelHolder,
    value: GetKenoOtherGamesValue
) {
    val repository = viewModel.kenoRepository.repository
    val currentEventId = value.currentEventId
    val nonOtherTemplateIds = value.nonOtherTemplateIds
    val dataSource = repository.dataSource
    val games = flow { emit(dataSource.getOtherGames(currentEventId, nonOtherTemplateIds)) }.flowOn(Dispatchers.IO)
    emitSource(MappedResultFlow(games, 28).asLiveData())
}

/**
 * loadRounds, loadSelections and loadNextEvent build their flows without flowOn, so their
 * data-source calls run in the collector's context.
 */
suspend fun LiveDataScope<Any?>.loadRounds(viewModel: SportViewModelHolder) {
    val dataSource = viewModel.roundRepository.repository.dataSource
    val rounds = flow { emit(dataSource.getRounds()) }
    emitSource(SportResultFlow(rounds, 1).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadSelections(
    viewModel: SportViewModelHolder,
    value: GetSelectionsByEventIdValue
) {
    val dataSource = viewModel.selectionRepository.repository.dataSource
    val selections = flow { emit(dataSource.getSelections(value)) }
    emitSource(SportResultFlow(selections, 3).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadNextEvent(
    viewModel: SportViewModelHolder,
    value: GetNextEventValue
) {
    val dataSource = viewModel.nextEventRepository.repository.dataSource
    val nextEvent = flow { emit(dataSource.getNextEvent(value)) }
    emitSource(SportResultFlow(nextEvent, 4).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadEventsByIds(
    viewModel: SportViewModelHolder,
    ids: List<Long>
) {
    // The return value of fetchByIds goes straight to SportResultFlow with no flow builder;
    // getMyAccount in loadMyAccount and fetchLeague in loadLeagueStandard are handled the same
    // way.
    emitSource(SportResultFlow(viewModel.eventsRepository.fetchByIds(ids), 5).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadMyAccount(
    viewModel: CasinoProvidersViewModel,
    value: GetMyAccountValue
) {
    emitSource(MappedResultFlow(viewModel.accountRepository.getMyAccount(value), 23).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadLeagues(
    viewModel: LeagueListViewModel,
    value: GetLeaguesValue) {
    val repository = viewModel.sportRepository.repository
    val leagueIds = value.leagueIds
    val dataSource = repository.dataSource
    val leagues = flow { emit(dataSource.getLeagues(leagueIds)) }.flowOn(Dispatchers.IO)
    emitSource(MappedResultFlow(leagues, 9).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadListenedEvents(
    viewModel: LeagueListViewModel,
    value: ListenEventsByLeaguesValue) {
    val repository = viewModel.eventsUseCase.repository
    val sportId = value.sportId
    val leagues = value.leagues
    val dataSource = repository.dataSource
    // No flowOn follows this flow, so getEventsByLeagues runs in the collector's context, unlike
    // getLeagues in loadLeagues.
    val events = flow { emit(dataSource.getEventsByLeagues(sportId, leagues)) }
    emitSource(MappedResultFlow(events, 10).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadReportTickets(
    viewModel: PromotionContinuation,
    model: GetReportTicketsModel
) {
    val repository = viewModel.ticketRepository.repository
    val dataSource = repository.dataSource
    // Type 4 loads getVirtualTickets and type 3 loads getPellaDexTickets; type 0 and every other
    // value query getTicketsByStatus with model.status, so an unlisted type such as 7 still yields
    // a status query.
    val source = when (model.type) {
        0 -> {
            val status = model.status
            flow { emit(dataSource.getTicketsByStatus(status)) }
        }
        4 -> flow { emit(dataSource.getVirtualTickets()) }
        3 -> flow { emit(dataSource.getPellaDexTickets()) }
        else -> {
            val status = model.status
            flow { emit(dataSource.getTicketsByStatus(status)) }
        }
    }.flowOn(Dispatchers.IO)
    emitSource(MappedResultFlow(source, 14).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadTemporaryTicket(
    viewModel: PromotionContinuation,
    value: GetTemporaryTicketValue
) {
    val repository = viewModel.temporaryTicketRepository.repository
    val id = value.id
    val dataSource = repository.dataSource
    // getByTemporaryCode decides where the same id goes: true sends it to
    // getTicketByTemporaryCode, false to getTicket, and the flowOn after the if covers both
    // branches.
    val ticket = if (value.getByTemporaryCode) {
        flow { emit(dataSource.getTicketByTemporaryCode(id)) }
    } else {
        flow { emit(dataSource.getTicket(id)) }
    }.flowOn(Dispatchers.IO)
    emitSource(MappedResultFlow(ticket, 15).asLiveData())
}

/**
 * Returns nothing; the outcome reaches the view model only through ipificationLiveData via post,
 * and the activity travels inside StartIpificationValue.
 */
suspend fun CoroutineScope.loadStartSession(
    viewModel: IpificationViewModel,
    activity: androidx.fragment.app.FragmentActivity,
    phoneNumber: String
) {
    val liveData = viewModel.ipificationLiveData
    viewModel.ipificationRepository.startIpification(StartIpificationValue(activity, phoneNumber)).post(liveData)
}

suspend fun LiveDataScope<Any?>.loadRegions(viewModel: RegionStandardsViewModel, value: GetRegionsBySportValue) {
    // The same cast rule as in loadEventDetails applies, and the regions flow has no flowOn.
    val dataSource = (viewModel.regionRepository.repository as RegionRepository).dataSource
    val regions = flow { emit(dataSource.getRegionsBySport(value)) }
    emitSource(MappedResultFlow(regions, 3).asLiveData())
}

suspend fun LiveDataScope<Any?>.loadLeagueStandard(
    viewModel: LeagueStandardsViewModel,
    value: GetLeagueValue
) {
    emitSource(EventResultFlow(viewModel.leagueRepository.fetchLeague(value), 10).asLiveData())
}

suspend fun CoroutineScope.launchAndSearch(viewModel: MissionsViewModel, query: String, sportId: Long?) {
    val liveData = viewModel.searchResults
    // Waits before searching; queries shorter than three characters post an empty result.
    delay(700)
    // Example: after the wait, "ab" (length 2) posts a ReportResultData holding an empty SearchUI
    // and returns, while "abc" goes on to the search.
    if (query.length < 3) {
        liveData.postValue(ReportResultState(ReportResultData(SearchUI())))
        return
    }
    // Before the search runs, a ReportResultData with null data and true as its second argument is
    // posted, so observers get a state distinct from both the empty result and the final one.
    liveData.postValue(ReportResultState(ReportResultData(null, true)))
    // The query fills two fields of SearchSidebarValue, and the lambda forwards each value it
    // receives to viewModel.onSearch; the use case's result then goes to the same liveData through
    // post.
    viewModel.searchUseCase(SearchSidebarValue(query, sportId, query, {
        viewModel.onSearch(it)
    })).post(liveData)
}

suspend fun CoroutineScope.startEmitting(
    viewModel: SportViewModelHolder,
    ui: VirtualRacingUI,
    streamUrl: String
) {
    // async followed at once by await suspends until startRacing finishes, so the timer and
    // refresh below only see its completed result.
    val result = async {
        viewModel.startRacing(ui, streamUrl)
    }.await()
    // Only a ReportResultData leads to further work, and any other result ends the function. Null
    // data skips the timer post but still launches the refresh, and a non-null value that is not a
    // Long throws ClassCastException at the cast.
    if (result is ReportResultData) {
        (result.data as Long?)?.let {
            viewModel.timerData.postValue(it)
        }
        // The refresh is launched in viewModelScope rather than the receiver scope, so its
        // lifetime follows the view model and this function returns without waiting; currentTimer
        // is read when the launched block runs.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.refreshSportData(viewModel.currentTimer)
        }
    }
}

suspend fun CoroutineScope.updateUnico(viewModel: PaysafeViewModel, promotionCode: String, oib: String) {
    val liveData = viewModel.unicoLiveData
    // refreshProfile runs only after post returns, so the profile reload follows the update; if
    // updateUnico or post throws, the refresh is skipped.
    viewModel.unicoRepository.updateUnico(UpdateUnicoRequest(promotionCode, oib)).post(liveData)
    viewModel.profileRepository.refreshProfile()
}

suspend fun CoroutineScope.addBoost(viewModel: PromotionContinuation, ids: List<String>, ticketId: String) {
    val liveData = viewModel.boostLiveData
    viewModel.boostRepository.addBetBoost(AddBetBoostToTicketValue(ids, ticketId)).post(liveData)
}

suspend fun CoroutineScope.selfDeactivate(viewModel: SelfDeactivationViewModel, reasons: List<String>, comment: String) {
    val liveData = viewModel.selfDeactivateLiveData
    viewModel.accountUseCase.selfDeactivate(SelfDeactivateValue(reasons, comment)).post(liveData)
}

suspend fun CoroutineScope.confirmCode(
    viewModel: HomeViewModelState,
    phoneNumber: String,
    code: String
) {
    val liveData = viewModel.codeLiveData
    val value = ConfirmNumberValidationCodeValue(phoneNumber, code)
    // Goes past codeRepository to accountRepository.service, and the request is rebuilt from the
    // value's phone and code fields.
    val accountRepository = viewModel.codeRepository.accountRepository
    val request = ConfirmNumberValidationCodeRequest(value.phone, value.code)
    accountRepository.service.confirmNumberValidationCode(request).post(liveData)
}

suspend fun CoroutineScope.updateNumber(viewModel: PaysafeViewModel, phoneNumber: String, email: String) {
    val liveData = viewModel.resultLiveData
    viewModel.numberRepository.getPaymentPhoneNumbers(GetPaymentPhoneNumbersValue(phoneNumber, email)).post(liveData)
}

suspend fun CoroutineScope.sendSms(viewModel: CasinoProvidersViewModel, phoneNumber: String, preferredTime: String?) {
    val liveData = viewModel.smsLiveData
    // The third field of SmsActivationRequest is always null here, while preferredTime stays null
    // whenever the caller passes null.
    viewModel.smsRepository.activate(SmsActivationRequest(phoneNumber, preferredTime, null)).post(liveData)
}

suspend fun CoroutineScope.changeNotification(viewModel: NotificationsViewModel, userId: String, baseId: String, segmentId: String) {
    // The state is fixed to "SEEN" and the call's result is not posted anywhere, so callers get no
    // outcome from this function.
    viewModel.notificationRepository.changeState(ChangeNotificationStateValue(userId, baseId, "SEEN", segmentId, false, null))
}

/**
 * Validation runs in three stages, and the first stage that finds errors ends the checks: missing
 * fields, then empty strings, then a mismatch. Example: (null, "a") gives one RequiredField error
 * on NEW_EMAIL; ("a", "") gives RequiredField on REPEAT_NEW_EMAIL; ("a", "b") marks both fields
 * FieldsNotMatching; ("a", "a") yields ReportResultData(Unit).
 */
suspend fun CoroutineScope.validateEmail(viewModel: CasinoProvidersViewModel, newEmail: String?, repeatedEmail: String?) {
    val liveData = viewModel.emailLiveData
    val params = ValidateResetEmailValue(newEmail, repeatedEmail)
    val errors = ArrayList<ValidationError>()
    if (params.newEmail == null) {
        errors.add(ValidationError("NEW_EMAIL", RequiredField))
    }
    if (params.repeatedEmail == null) {
        errors.add(ValidationError("REPEAT_NEW_EMAIL", RequiredField))
    }
    val result = if (errors.isNotEmpty()) {
        ReportResultError(ValidationFailure(errors))
    } else {
        // After the null checks both fields are non-null, so toString returns the string itself
        // and this tests for empty input.
        if (params.newEmail.toString().isEmpty()) {
            errors.add(ValidationError("NEW_EMAIL", RequiredField))
        }
        if (params.repeatedEmail.toString().isEmpty()) {
            errors.add(ValidationError("REPEAT_NEW_EMAIL", RequiredField))
        }
        if (errors.isNotEmpty()) {
            ReportResultError(ValidationFailure(errors))
        } else {
            // The comparison is exact, so addresses that differ only in case or surrounding spaces
            // count as not matching.
            if (params.newEmail != params.repeatedEmail) {
                errors.add(ValidationError("NEW_EMAIL", FieldsNotMatching))
                errors.add(ValidationError("REPEAT_NEW_EMAIL", FieldsNotMatching))
            }
            if (errors.isNotEmpty()) {
                ReportResultError(ValidationFailure(errors))
            } else {
                ReportResultData(Unit)
            }
        }
    }
    // Every stage's result, whether the error list or Unit, reaches emailLiveData through this
    // single post.
    result.post(liveData)
}
