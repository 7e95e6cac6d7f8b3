/*
 * Routes one view click to one of many handlers, picked by an integer code, so a single listener
 * class can serve many screens. The constructor captures the code and two objects. On each click,
 * onClick casts those objects to the types that code expects. It then either passes them, with the
 * clicked view, to a handler called through a class name, or does the work inline: it invokes a
 * router or callback, toggles selection styling, or resets a form. The listener's own fields are
 * read-only, so any state that changes between clicks lives in the captured objects, such as the
 * flags that cases 22 and 26 flip.
 */
package com.sdk.getidlib.ui.features.video_recording

import android.view.View
import android.widget.Button

import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.request.pelladex.PellaDexRequest
import be.evvaria.meridianbet.core.modelui.AllSecureCardUI
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.BottomBarItemUI
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.LanguageUI
import be.evvaria.meridianbet.core.modelui.LeagueItemUI
import be.evvaria.meridianbet.core.modelui.MonriCardUI
import be.evvaria.meridianbet.core.modelui.ProfileDialogFieldUI
import be.evvaria.meridianbet.core.modelui.SearchBetHeaderUI
import be.evvaria.meridianbet.core.modelui.VivaNativeCardUI
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import be.evvaria.meridianbet.core.modelui.limit.LimitAvailabilityPeriodUI
import be.evvaria.meridianbet.shared.ui.view.widget.allsecure.AutocompleteChooseCardWidget
import be.evvaria.meridianbet.shared.ui.view.widget.pelladex.PellaDexDialog
import be.evvaria.meridianbet.shared.ui.view.widget.payments.monri.AutocompleteChooseCardMonriWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.vivanative.AutocompleteChooseVivaCardWidget

import bh.ResourceStrings

import com.google.android.material.card.MaterialCardView
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sumsub.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.sumsub.sns.internal.core.analytics.Control
import com.sumsub.sns.internal.features.presentation.geo.SNSGeoViewState
import com.sumsub.sns.internal.features.presentation.verification.SNSVerificationStepViewModel
import com.sumsub.sns.internal.features.presentation.videoident.presentation.LanguageItemAdapter
import com.sumsub.sns.internal.features.presentation.videoident.presentation.LanguageSelectionViewModel
import com.sumsub.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment
import com.sumsub.sns.internal.features.presentation.videoident.presentation.SNSViewState

import dk.ProfileDialogState

import ei.AntepostRouter
import ei.BottomBarRouter
import ei.EventRowRouter
import ei.EventSportRouter
import ei.LanguageMenuRouter
import ei.LeagueRouteArgs
import ei.LeagueRouter
import ei.TextRouter

import fi.ExclusionFragment
import fi.PaymentFragment
import fi.UnlimitedAccessFragment

import fk.PellaDexRouter

import gh.PellaDexViewHolder
import gh.ButtonViewHolder
import gh.ExclusionViewHolder

import gi.AvailabilityDayRouter

import app.ui.clicks.AutocompleteClickListener

import app.dispatch2.PayoutInfoUtils

import lh.ProfileFieldSelected

import lp.ExpiryConfig

import mj.EventSelection
import mj.LeagueSelection

import rh.ExpandedBarEventWithValue
import rh.ExpandedBarEventWithValues

/**
 * Click listener that dispatches to one of several handlers selected by [kind],
 * passing along the two captured objects [first] and [second].
 */
class DispatchingClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    /**
     * Codes 0 to 11 pass the clicked view on to their handler. Codes 12 to 28 and the fallback
     * ignore the view and act only on the two captured objects.
     */
    override fun onClick(v: View) {
        // Each kind fixes the runtime types of first and second, and the casts throw
        // ClassCastException on the first click if a listener is built with a mismatched pair. Any
        // kind outside 0..28, negatives included, falls to the else branch.
        when (kind) {
            // Each of codes 0 to 11 is a single call through a class name with three arguments:
            // the two cast objects and the view. Any logic for these codes sits in the called
            // function, not here.
            0 -> VideoRecordingPreviewFragment.F0(first as VideoRecordingPreviewFragment, second as VideoRecordingPreviewContract.Presenter, v)
            1 -> SNSApplicantDataFileFieldView.h(first as SNSApplicantDataFileFieldView, second as SNSApplicantDataFileFieldView.Attachment, v)
            2 -> com.sumsub.sns.internal.features.presentation.country.picker.d_2.a(
                first as com.sumsub.sns.internal.features.presentation.country.picker.d_2,
                second as com.sumsub.sns.internal.features.presentation.country.a_2,
                v
            )
            // In this case, and in 4 and 11, the owner goes in second and the item in first, the reverse of
            // most other cases, so the argument order here is not uniform.
            3 -> com.sumsub.sns.internal.features.presentation.error.b_2.a(
                first as Control,
                second as com.sumsub.sns.internal.features.presentation.error.b_2,
                v
            )
            4 -> com.sumsub.sns.internal.features.presentation.geo.b_2.a(
                first as SNSGeoViewState.ButtonSpec,
                second as com.sumsub.sns.internal.features.presentation.geo.b_2,
                v
            )
            5 -> com.sumsub.sns.internal.features.presentation.restrictions.d_2.a(
                first as com.sumsub.sns.internal.features.presentation.restrictions.d_2,
                second as com.sumsub.sns.internal.features.presentation.restrictions.e_2.a_2,
                v
            )
            6 -> com.sumsub.sns.internal.features.presentation.status.b_2.a(
                first as com.sumsub.sns.internal.features.presentation.status.b_2,
                second as com.sumsub.sns.internal.features.presentation.status.f_2,
                v
            )
            // Codes 7 and 6 call a function of the same name on the same class. Here the second
            // object is cast to the nested f_3 type rather than f_2, so the call is resolved by
            // that argument type.
            7 -> com.sumsub.sns.internal.features.presentation.status.b_2.a(
                first as com.sumsub.sns.internal.features.presentation.status.b_2,
                second as com.sumsub.sns.internal.features.presentation.status.f_2.f_3,
                v
            )
            8 -> com.sumsub.sns.internal.features.presentation.support.a_2.a(
                first as com.sumsub.sns.internal.features.presentation.support.b_2.a_2,
                second as com.sumsub.sns.internal.features.presentation.support.a_2,
                v
            )
            9 -> com.sumsub.sns.internal.features.presentation.verification.a_2.a(
                first as com.sumsub.sns.internal.features.presentation.verification.a_2,
                second as SNSVerificationStepViewModel.e_2.c_2,
                v
            )
            10 -> LanguageItemAdapter.LanguageItemViewHolder.a(first as LanguageItemAdapter, second as LanguageSelectionViewModel.ViewState.Language, v)
            11 -> SNSVideoIdentFragment.F0(first as SNSViewState.StateWithVideo, second as SNSVideoIdentFragment, v)
            12 -> {
                // The callback is nullable, so when no field-click handler is set the click does
                // nothing. Only the item's id is passed on, wrapped in ProfileFieldSelected, not
                // the whole field object.
                val dialog = first as ProfileDialogState
                val item = second as ProfileDialogFieldUI
                dialog.onFieldClick?.invoke(ProfileFieldSelected(item.id))
            }
            13 -> {
                // Codes 13, 21 and 27 share one pattern: the card object is handed unchanged to
                // the widget's nullable onCardClick, and nothing happens if that callback is
                // unset.
                val autocomplete = first as AutocompleteChooseCardMonriWidget
                val card = second as MonriCardUI
                autocomplete.onCardClick?.invoke(card)
            }
            14 -> {
                val header = first as SearchBetHeaderUI
                val row = second as AntepostRouter
                // The comparison with true treats a null antepost the same as false, so only an
                // explicit true routes to a league. For example, a header with no league object,
                // region 5 and sport 1 routes to LeagueSelection(0, 5, 1), because each missing id
                // falls back to 0L.
                if (header.antepost == true) {
                    row.onRoute.invoke(LeagueSelection(header.league?.leagueId ?: 0L, header.region?.regionId ?: 0L, header.sport?.sportId ?: 0L))
                } else {
                    row.onRoute.invoke(EventSelection(header.eventId))
                }
            }
            15 -> {
                val target = first as LanguageMenuRouter
                val item = second as LanguageUI
                // Both the locale and the language of the clicked item are forwarded, so the
                // receiver gets the pair without looking the item up again.
                target.onLanguageClick.invoke(LeftMenuEvent.OnClickLanguage(item.locale, item.language))
            }
            16 -> {
                val row = first as EventRowUI
                val target = second as EventRowRouter
                // Clicks on rows that are not active are silently dropped. An active row with an
                // empty awayTeam routes to its league by league, region and sport ids; any other
                // active row routes to its event id.
                if (row.activeEvent()) {
                    if (row.awayTeam.isEmpty()) {
                        target.onRoute.invoke(LeagueSelection(row.leagueId, row.regionId, row.sportId))
                    } else {
                        target.onRoute.invoke(EventSelection(row.id))
                    }
                }
            }
            17 -> {
                val router = first as TextRouter
                val text = second as String
                // The string forwarded is the one captured when the listener was built, not text
                // read from the clicked view.
                router.onText.invoke(text)
            }
            18 -> {
                val item = first as BottomBarItemUI
                val router = second as BottomBarRouter
                // The match is an exact, case-sensitive string comparison. A casino-game item with
                // a null casinoGameId still routes, with 0 in place of the id; any other type
                // routes with only the two ids.
                if (item.type == "CASINO_GAME") {
                    router.onItem.invoke(ExpandedBarEventWithValues(item.id, item.itemId, item.casinoGameId ?: 0))
                } else {
                    router.onItem.invoke(ExpandedBarEventWithValue(item.id, item.itemId))
                }
            }
            19 -> {
                val target = first as LeagueRouter
                val item = second as LeagueItemUI
                // The router receives the three ids of the item repackaged as LeagueRouteArgs and
                // nothing else.
                target.onLeague.invoke(LeagueRouteArgs(item.leagueId, item.regionId, item.sportId))
            }
            20 -> {
                val row = first as EventRowUI
                val target = second as EventSportRouter
                // Uses the same league-or-event split as code 16, but without the activeEvent
                // check, so every row routes.
                if (row.awayTeam.isEmpty()) {
                    target.onRoute.invoke(LeagueSelection(row.leagueId, row.regionId, row.sportId))
                } else {
                    target.onRoute.invoke(EventSelection(row.id))
                }
            }
            21 -> {
                val autocomplete = first as AutocompleteChooseCardWidget
                val card = second as AllSecureCardUI
                autocomplete.onCardClick?.invoke(card)
            }
            22 -> {
                val target = first as PaymentFragment
                val holder = second as ButtonViewHolder
                // The flag is flipped before any styling, so the card, drawable and text colour
                // below all read the new value. Going from false to true gives a selected card,
                // the selected drawable and black text. requireContext throws if the fragment is
                // not attached at click time.
                target.buttonSelected = !target.buttonSelected
                PayoutInfoUtils.setCardSelected(holder.card as MaterialCardView, target.buttonSelected)
                (holder.button as Button).setBackgroundResource(if (target.buttonSelected) R.drawable.button_blue_filled_selected else R.drawable.button_blue_filled)
                (holder.button as Button).setTextColor(target.requireContext().getColor(if (target.buttonSelected) R.color.black else R.color.my_custom_white_color))
            }
            23 -> {
                val target = first as ExclusionFragment
                val holder = second as ExclusionViewHolder
                // Clears the widget and both selected and pending options. A currentValue that is
                // an empty string shows the choose-option placeholder. A null value takes the else
                // branch and marks "" as selected, and any other value is marked as selected. The
                // clear button always ends disabled.
                target.binding.exclusionWidget.reset()
                val viewModel = target.viewModel()
                viewModel.selectedOption = null
                viewModel.pendingOption = null
                if (target.viewModel().currentValue?.isEmpty() == true) {
                    val widget = target.binding.exclusionWidget
                    widget.setText(ResourceStrings.getString(R.string.choose_option, widget.context))
                } else {
                    holder.exclusionWidget.setSelected(target.viewModel().currentValue ?: "")
                }
                // Save is enabled only as far as canSave allows after the options were cleared, so
                // it reflects the restored value rather than the discarded choice.
                target.binding.saveButton.setEnabled(target.viewModel().canSave())
                target.binding.clearButton.setEnabled(false)
            }
            24 -> {
                val target = first as UnlimitedAccessFragment
                val holder = second as ExclusionViewHolder
                target.binding.exclusionWidget.reset()
                val viewModel = target.viewModel()
                viewModel.selectedOption = null
                viewModel.pendingOption = null
                // Forces the unlimited choice into both the view model and the holder's widget
                // before the save check runs.
                target.viewModel().selectedValue = "UNLIMITED_ACCESS"
                holder.exclusionWidget.setSelected("UNLIMITED_ACCESS")
                val selectedValue = target.viewModel().selectedValue
                // Save is enabled only when the value read back is non-null and differs from the
                // configured unlimited value, which defaults to "UNLIMITED_ACCESS" when the config
                // is null. With a null config the just-set value matches and save stays disabled.
                // If the config holds some other string, save becomes enabled.
                target.binding.saveButton.setEnabled(
                    selectedValue != null
                    && selectedValue != (ExpiryConfig.unlimitedAccessValue ?: "UNLIMITED_ACCESS")
                )
                target.binding.clearButton.setEnabled(false)
            }
            25 -> {
                val router = first as PellaDexRouter
                val request = second as PellaDexRequest
                // The captured request is forwarded unchanged.
                router.onRequest.invoke(request)
            }
            26 -> {
                val target = first as PellaDexDialog
                val holder = second as PellaDexViewHolder
                // Toggles expansion, then notifies the optional listener with the new state. It
                // then styles the details card to match, and refresh runs last so it sees the
                // updated flag.
                target.expanded = !target.expanded
                target.onExpandChange?.invoke(target.expanded)
                PayoutInfoUtils.setCardSelected(holder.details, target.expanded)
                target.refresh()
            }
            27 -> {
                val autocomplete = first as AutocompleteChooseVivaCardWidget
                val card = second as VivaNativeCardUI
                autocomplete.onCardClick?.invoke(card)
            }
            28 -> {
                val router = first as AvailabilityDayRouter
                val period = second as LimitAvailabilityPeriodUI
                // Only the period's day of week reaches the router.
                router.onDayClick.invoke(period.dayOfWeek)
            }
            else -> {
                // Any code not listed above lands here, so it must be built with an
                // AutocompleteClickListener and an AutocompleteUI. The item is passed through
                // unchanged.
                val autocomplete = first as AutocompleteClickListener
                val item = second as AutocompleteUI
                autocomplete.onItemClick.invoke(item)
            }
        }
    }
}
