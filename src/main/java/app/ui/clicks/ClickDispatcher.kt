/*
 * Routes every click handled by this listener to one of thirty behaviours, chosen by the integer
 * kind fixed at construction. Each branch casts target and payload to the types that kind expects,
 * then does one of three things: forwards an item or event to an adapter or widget callback,
 * changes view state directly, or starts a view-model coroutine. The listener keeps no state of
 * its own; everything it changes lives in the target and payload objects. A kind paired with the
 * wrong object types fails with a ClassCastException when the view is clicked, not when the
 * listener is built.
 */
package app.ui.clicks

import android.view.View
import android.view.inputmethod.InputConnection
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.response.geolocation.GeoPredictionModel
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.BetSlipCombinationsUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.EventUI
import be.evvaria.meridianbet.core.modelui.NavigationItemUI
import be.evvaria.meridianbet.core.modelui.PaysafeAllowedCountriesUI
import be.evvaria.meridianbet.core.modelui.RegionItemUI
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.core.modelui.TicketUI
import be.evvaria.meridianbet.core.room.model.AllowedCountriesModel
import be.evvaria.meridianbet.core.usecase.model.PlaySystemInSystemValue
import be.evvaria.meridianbet.shared.ui.view.widget.betslip.TicketFastCodeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultEditTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.DefaultPasswordWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegisterPeruCityAutocompleteTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter
import be.evvaria.meridianbet.shared.ui.view.widget.ticket.TicketExpandedView
import be.evvaria.meridianbet.shared.ui.view.widget.ticket.TicketExpandedViewForShare
import betslip.BetSlipFragment
import bindings.AutocompleteInputBinding
import bindings.BetSlipBinding
import bindings.ChangePasswordBinding
import bindings.ConfirmButtonBinding
import bindings.DefaultPayinBinding
import bindings.EditTextInputBinding
import bindings.EditTextValueBinding
import bindings.LeagueSearchBinding
import bindings.LiveFilterBinding
import bindings.PeruCityAutocompleteBinding
import bindings.SelectInputBinding
import bindings.TicketFastCodeBinding
import bindings.TicketViewBinding
import bindings.VerificationViewBinding
import com.google.android.material.textfield.TextInputLayout
import eventlist.EventAdapter
import filters.SportTimeFilterEvent
import inputs.AutocompleteInputHandler
import inputs.EditTextInputHandler
import inputs.EditTextValueHolder
import inputs.GeoPredictionAdapter
import inputs.OptionPickerWidget
import inputs.SelectInputWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import leagues.LeagueAdapter
import leagues.LeagueSelectedEvent
import leaguesearch.LeagueNavigationAdapter
import leaguesearch.LeagueSearchFragment
import live.ChooseLiveFilterBottomSheet
import live.LiveFragment
import payin.DefaultPayinFragment
import paysafe.PaysafeCountriesAdapter
import regions.EventRowClickEvent
import regions.RegionAdapter
import regions.RegionSelectedEvent
import sportlist.SportAdapter
import systems.CombinationsEvent
import systems.InputConnectionEvent
import systems.SystemsAdapter
import ticketlist.TicketEventCallback
import tickets.FastCodeEvent
import tickets.TicketAdapter
import tickets.TicketIdEvent
import tickets.TicketUiEvent
import app.dispatch2.PayoutInfoUtils
import verification.ChangePasswordCodeFragment
import verification.CodeVerificationFragment
import viewmodels.ChangePasswordBlock
import viewmodels.PlaySystemBlock
import viewmodels.SavePlayerSettingsBlock
import viewmodels.VerifyCodeBlock

/**
 * Immutable triple: kind selects the branch in onClick, and target and payload must match the
 * types that branch casts to.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kinds 0 to 28 have explicit branches, and any other value, including negatives, falls
        // through to the EventAdapter branch at the end.
        when (kind) {
            0 -> {
                val adapter = target as AllowedCountriesAdapter
                val country = payload as AllowedCountriesModel
                // Country, item and sport list branches (0, 1, 2, 4, 14, 28) pass the payload
                // model to the adapter's onItemClick unchanged.
                adapter.onItemClick.invoke(country)
            }

            1 -> {
                val adapter = target as DefaultEditTextAdapter
                val item = payload as DefaultEditTextUI
                adapter.onItemClick.invoke(item)
            }

            2 -> {
                val adapter = target as AutocompleteAdapter
                val item = payload as AutocompleteUI
                adapter.onItemClick.invoke(item)
            }

            3 -> {
                val binding = target as TicketFastCodeBinding
                val widget = payload as TicketFastCodeWidget
                // INVISIBLE hides the submit button but keeps its layout space, so the progress
                // and status views appear without the row shifting.
                binding.submitButton.visibility = View.INVISIBLE
                PayoutInfoUtils.setActive(binding.progressView, true)
                PayoutInfoUtils.setVisible(binding.statusView, true)
                // The code is read from the input text at click time, so an empty field sends a
                // FastCodeEvent carrying an empty string.
                widget.onEvent?.invoke(FastCodeEvent(binding.codeInput.text.toString()))
            }

            4 -> {
                val adapter = target as PaysafeCountriesAdapter
                val country = payload as PaysafeAllowedCountriesUI
                adapter.onItemClick.invoke(country)
            }

            5 -> {
                val search = target as LeagueSearchFragment
                val binding = payload as LeagueSearchBinding
                // Clearing uses two bindings: the payload binding for the search text and the
                // fragment's own binding for the results list.
                search.selectedId = -1L
                (binding.searchLayout as TextInputLayout).editText?.setText("")
                val adapter = (search.binding.resultsList as RecyclerView).adapter
                // Only a LeagueAdapter gets the reset id of -1, and any other adapter on the
                // results list is left untouched.
                if (adapter is LeagueAdapter) {
                    adapter.selectedId = search.selectedId
                }
            }

            6 -> {
                val adapter = target as LeagueNavigationAdapter
                val item = payload as NavigationItemUI
                // The event carries the league, region and sport ids, taken from the navigation
                // item in that order.
                adapter.onItemClick.invoke(
                    LeagueSelectedEvent(
                        item.leagueId,
                        item.regionId,
                        item.sportId
                    )
                )
            }

            7 -> {
                val live = target as LiveFragment
                val binding = payload as LiveFilterBinding
                val navigator = live.navigator
                // The current filter id comes from the view model and is handed to the sheet so it
                // opens with that filter preselected.
                val filterId = live.liveViewModel().selectedFilterId
                val onFilterSelected = androidx.navigation.LiveFilterSelected(18, live, binding)
                // Throws a NullPointerException when the fragment has no navigator, before any
                // sheet is created.
                navigator!!
                val sheet = ChooseLiveFilterBottomSheet()
                sheet.onFilterSelected = onFilterSelected
                sheet.selectedFilterId = filterId
                // The sheet is shown on the navigator's sheet fragment manager under a fixed tag.
                sheet.show(navigator.sheetFragmentManager, "BOTTOM_SHEET_CHOOSE_LIVE_FILTER")
            }

            8 -> {
                val widget = target as SelectInputWidget
                val binding = payload as SelectInputBinding
                SelectInputWidget.handleClick(widget, binding)
            }

            9 -> {
                val binding = target as AutocompleteInputBinding
                val handler = payload as AutocompleteInputHandler
                val adapter = binding.suggestionsList.adapter
                // An adapter without items has no dropdown to toggle.
                if (adapter == null || adapter.itemCount != 0) {
                    // The background reflects the state after the toggle: an expanded dropdown is
                    // about to close, so it gets the unfocused drawable, and a closed one gets the
                    // open drawable.
                    val drawable: Int
                    if (handler.isExpanded) {
                        drawable = R.drawable.background_edit_text_unfocused
                    } else drawable = R.drawable.background_edit_text_open
                    binding.inputContainer.setBackgroundResource(drawable)
                    // The listener event is sent after the toggle, and editTextUi must be non-null
                    // whenever an event listener is set, or the !! throws.
                    handler.toggleDropdown()
                    val event = handler.event
                    if (event != null) {
                        event.invoke(InputClickEvent(handler.editTextUi!!.id))
                    }
                }
            }

            // Same toggle as kind 9, but for the plain edit-text binding and handler.
            10 -> {
                val binding = target as EditTextInputBinding
                val handler = payload as EditTextInputHandler
                val adapter = binding.suggestionsList.adapter
                // An adapter without items has no dropdown to toggle.
                if (adapter == null || adapter.itemCount != 0) {
                    val drawable: Int
                    if (handler.isExpanded) {
                        drawable = R.drawable.background_edit_text_unfocused
                    } else drawable = R.drawable.background_edit_text_open
                    binding.inputContainer.setBackgroundResource(drawable)
                    handler.toggleDropdown()
                    val event = handler.event
                    if (event != null) {
                        event.invoke(InputClickEvent(handler.editTextUi!!.id))
                    }
                }
            }

            // Kinds 11, 12 and 8 hand the whole click to a static handleClick on the widget or
            // holder type.
            11 -> RegisterPeruCityAutocompleteTextWidget.handleClick(
                target as RegisterPeruCityAutocompleteTextWidget,
                payload as PeruCityAutocompleteBinding
            )

            12 -> EditTextValueHolder.handleClick(
                target as EditTextValueHolder,
                payload as EditTextValueBinding
            )

            13 -> {
                val picker = target as OptionPickerWidget
                val option = payload as String
                val event = picker.event
                // With no listener attached, the click is ignored, and otherwise the payload
                // string goes out as an OptionSelectedEvent.
                if (event != null) {
                    event.invoke(OptionSelectedEvent(option))
                }
            }

            14 -> {
                val adapter = target as GeoPredictionAdapter
                val prediction = payload as GeoPredictionModel
                adapter.onItemClick.invoke(prediction)
            }

            15 -> {
                val payinFragment = target as DefaultPayinFragment
                val binding = payload as DefaultPayinBinding
                // Loading is shown and focus is cleared from the payload binding's input before
                // the value is read and the save starts.
                payinFragment.showLoading(true)
                payinFragment.clearInputFocus(binding.payinInput as DefaultEditTextWidget)
                val viewModel = payinFragment.accountViewModel()
                // The saved value is read from the fragment's own binding, not from the payload
                // binding, and is turned to text with toString.
                val defaultPayin = (payinFragment.binding.payinInput as DefaultEditTextWidget).value.value.toString()
                // The settings map holds the single key defaultPayin.
                val settings = hashMapOf("defaultPayin" to defaultPayin)
                // viewModelScope ties the save to the view model's lifetime, and this save runs on
                // the main dispatcher, unlike the other saves here, which run on IO.
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = SavePlayerSettingsBlock(viewModel, settings, null, 0)
                )
            }

            16 -> {
                val viewButton = target as View
                val view = payload as SportTimeFilter
                // Only a button tagged "time" selects the time view, and any other tag, including
                // none, selects the other view.
                val isTime = viewButton.tag == "time"
                // Clicking the option that is already selected does nothing. Example: time is
                // selected and the other button is clicked, so isTime is false and the event
                // carries (selectedDate, false, true).
                if (view.isTimeSelected != isTime) {
                    view.isTimeSelected = isTime
                    view.onFilterChanged?.invoke(SportTimeFilterEvent(view.selectedDate, isTime, !isTime))
                    view.updateTimeSelection()
                }
            }

            17 -> {
                val selectedDate = target as String
                val view = payload as SportTimeFilter
                // A date equal to the current one is ignored, and a new date fires an event whose
                // third flag is always false.
                if (selectedDate != view.selectedDate) {
                    view.selectedDate = selectedDate
                    view.onFilterChanged?.invoke(SportTimeFilterEvent(view.selectedDate, view.isTimeSelected, false))
                    view.updateDateSelection()
                }
            }

            18 -> {
                val passwordFragment = target as ChangePasswordCodeFragment
                val binding = payload as ChangePasswordBinding
                // Each value is read from the payload binding's widgets at click time, and the
                // request runs on the IO dispatcher.
                passwordFragment.showLoading(true)
                val viewModel = passwordFragment.accountViewModel()
                val verificationCode = (binding.codeInput as VerificationCodeWidget).getFullCode()
                val changePasswordVersion = passwordFragment.changePasswordVersion
                // A null password value becomes a new Any() instance, so the block never receives
                // null for either password.
                val newPassword = (binding.newPasswordInput as DefaultPasswordWidget).value.value ?: Any()
                val confirmPassword = (binding.confirmPasswordInput as DefaultPasswordWidget).value.value ?: Any()
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ChangePasswordBlock(
                        viewModel,
                        verificationCode,
                        changePasswordVersion,
                        newPassword,
                        confirmPassword,
                        null
                    )
                )
            }

            19 -> {
                val verificationFragment = target as CodeVerificationFragment
                val binding = payload as VerificationViewBinding
                // Sends the full code from the verification widget together with the fragment's
                // verificationTarget, on the IO dispatcher.
                verificationFragment.showLoading(true)
                val viewModel = verificationFragment.accountViewModel()
                val fullCode =
                    (binding.codeInput as VerificationCodeWidget).getFullCode()
                val verificationTarget = verificationFragment.verificationTarget
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = VerifyCodeBlock(
                        viewModel,
                        fullCode,
                        verificationTarget,
                        null,
                        22
                    )
                )
            }

            20 -> {
                val adapter = target as RegionAdapter
                val event = payload as EventUI
                // The payload must be a RegionItemUI, and any other EventUI subtype throws, and
                // only the region name is sent.
                adapter.onItemClick.invoke(RegionSelectedEvent((event as RegionItemUI).name))
            }

            21 -> {
                val ticketView = target as TicketExpandedView
                val binding = payload as TicketViewBinding
                // The flag is flipped first, so the details visibility and the icon follow the new
                // state: expanded shows the details and the up triangle.
                ticketView.isExpanded = !ticketView.isExpanded
                PayoutInfoUtils.setVisible(binding.detailsContainer, ticketView.isExpanded)
                binding.expandIcon.setImageDrawable(
                    ticketView.context.getDrawable(
                        if (ticketView.isExpanded) R.drawable.ic_triangle_green_up else R.drawable.ic_triangle_green_down
                    )
                )
            }

            22 -> {
                val callback = target as TicketEventCallback
                val ticket = payload as TicketUI
                // The ticket is wrapped in a TicketUiEvent and passed straight to the callback.
                callback.invoke(TicketUiEvent(ticket))
            }

            23 -> {
                val shareView = target as TicketExpandedViewForShare
                val binding = payload as ConfirmButtonBinding
                // Same expand toggle as kind 21, applied to the share view through a
                // ConfirmButtonBinding.
                shareView.isExpanded = !shareView.isExpanded
                PayoutInfoUtils.setVisible(binding.detailsContainer, shareView.isExpanded)
                binding.expandIcon.setImageDrawable(
                    shareView.context.getDrawable(
                        if (shareView.isExpanded) R.drawable.ic_triangle_green_up else R.drawable.ic_triangle_green_down
                    )
                )
            }

            24 -> {
                val betSlip = target as BetSlipFragment
                val binding = payload as BetSlipBinding
                // Nothing happens while the bet slip is busy, or when the systems list adapter is
                // not a SystemsAdapter.
                if (!betSlip.isBusy()) {
                    val recyclerView = binding.systemsList
                    val adapter = recyclerView.adapter as? SystemsAdapter
                    if (adapter != null) {
                        var allFieldsEmpty = true
                        for ((position, _) in adapter.inputs) {
                            val systemItem = adapter.inputs[position]
                            // A null amount makes the safe call yield null, which is not false, so
                            // null and empty amounts both count as empty. The check covers every
                            // input, selected or not.
                            if (systemItem != null && systemItem.amount?.isNullOrEmpty() == false) {
                                allFieldsEmpty = false
                            }
                        }
                        // Only selected systems with an entered amount are sent.
                        val systemValue = if (!allFieldsEmpty) {
                            val systemsInSystemAmount = HashMap<Any, Any>()
                            for ((combIndex, systemItem) in adapter.inputs) {
                                // Only positions in selectedPositions are added to the map, keyed
                                // by combination, so two inputs with the same combination leave
                                // only the one visited last.
                                if (adapter.selectedPositions.contains(combIndex)) {
                                    systemsInSystemAmount[systemItem.combination] = PayoutInfoUtils.parseAmount(systemItem.amount)
                                }
                            }
                            PlaySystemInSystemValue(
                                adapter.selectedSystem,
                                systemsInSystemAmount
                            )
                        } else {
                            null
                        }
                        if (systemValue != null) {
                            // The total stake is parsed from the amount field text and set on the
                            // system value before the play request starts.
                            systemValue.setAmount(
                                PayoutInfoUtils.parseAmount(
                                    binding.amountInput.input.text.toString()
                                )
                            )
                            val viewModel = betSlip.betSlipViewModel()
                            // The play request runs on the IO dispatcher in the bet slip view
                            // model's scope.
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = PlaySystemBlock(viewModel, systemValue, null, 15)
                            )
                        }
                    }
                }
            }

            25 -> {
                val adapter = target as TicketAdapter
                val ticket = payload as TicketUI
                // Only the ticket id is sent, not the whole ticket model.
                adapter.onItemClick.invoke(TicketIdEvent(ticket.ticketId))
            }

            26 -> {
                val adapter = target as SystemsAdapter
                val connection = payload as InputConnection
                // Kinds 26 and 27 go to the same SystemsAdapter onEvent callback, and they differ
                // only in the event type: the input connection or the combinations list taken from
                // the payload.
                adapter.onEvent.invoke(InputConnectionEvent(connection))
            }

            27 -> {
                val adapter = target as SystemsAdapter
                val combinations = payload as BetSlipCombinationsUI
                adapter.onEvent.invoke(CombinationsEvent(combinations.combinations))
            }

            28 -> {
                val adapter = target as SportAdapter
                val sport = payload as SportUI
                adapter.onItemClick.invoke(sport)
            }

            else -> {
                // This fallback needs an EventAdapter target and an EventRowUI payload, and it
                // sends only the row id.
                val adapter = target as EventAdapter
                val event = payload as EventUI
                adapter.onItemClick.invoke(EventRowClickEvent((event as EventRowUI).id))
            }
        }
    }
}
