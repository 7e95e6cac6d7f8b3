/*
 * Adapts one function type, (Any?) -> Any?, to many unrelated callbacks. The constructor stores a
 * target object and a number, and each invoke casts the target and the parameter to the types that
 * number expects, then acts on them. Most branches update views or forward an event to a listener
 * and return Unit. The view-model branches return a LiveData whose builder emits the result of one
 * suspend call, and one branch returns a formatted line of text. A target or parameter of the
 * wrong type makes the cast throw ClassCastException.
 */
package app.ui.report

import android.view.View
import androidx.lifecycle.liveData
import androidx.navigation.NavBackStackEntry
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.limit.ExclusionLimitUI
import be.evvaria.meridianbet.core.modelui.missions.GetReferFriendMissionUI
import be.evvaria.meridianbet.core.usecase.model.GetCasinoBannersValue
import be.evvaria.meridianbet.core.usecase.model.GetCasinoSectionsByPageValue
import be.evvaria.meridianbet.core.usecase.model.GetRegionsBySportValue
import be.evvaria.meridianbet.shared.ui.view.notifications.WidgetNotificationFreeSpinGames
import be.evvaria.meridianbet.shared.ui.view.widget.limit.ChooseExclusionWidget
import be.evvaria.meridianbet.shared.ui.view.widget.limit.PersonalLimitTransactionWidget
import be.evvaria.meridianbet.shared.ui.view.widget.limit.SetLimitMainWidget
import be.evvaria.meridianbet.shared.ui.view.widget.mybets.MyBetsExpandedView
import com.bumptech.glide.Glide
import bets.BetItemAction
import menu.MenuOpenEvent
import app.dispatch2.PayoutInfoUtils
import databinding.FilterBinding
import databinding.MyBetsExpandedBinding
import databinding.SearchBinding
import event.ClickEvent
import extensions.selectedKey
import limit.ExclusionLimitEvent
import limit.SetLimitEvent
import refer.ReferFriendFragment
import selection.SelectionDialog
import slider.SliderView
import result.ReportResultData
import result.ReportResultState
import app.viewmodel2.BetSlipViewModel
import viewmodel.CasinoBannersViewModel
import viewmodel.CasinoHomeViewModel
import viewmodel.CasinoSearchViewModel
import app.viewmodel2.CheckInViewModel
import app.viewmodel2.ListViewModel
import viewmodel.MissionTiersViewModel
import viewmodel.MissionsViewModel
import viewmodel.ReferFriendViewModel
import app.viewmodel2.RegionStandardsViewModel
import v3.a
import v3.b
import v3.e

// Each number selects one of the bundled callbacks, all sharing this class.
class ActionHandler(
    val target: Any,
    val number: Int,
) : (Any?) -> Any? {

    /**
     * Fixes the number at 14, so invoke formats edit commands relative to this target.
     */
    constructor(target: v3.g_2, processor: l20.o0_2) : this(target, 14)

    /**
     * The return value depends on the branch, and callers that only need the side effect can
     * ignore the Unit.
     */
    override fun invoke(param: Any?): Any? = when (number) {
        0 -> {
            (target as SearchBinding).apply {
                // The clear button shows only while the search text is non-empty: "" hides it and
                // "a" shows it.
                PayoutInfoUtils.setVisible(clearButton, (param as String).isNotEmpty())
            }
            Unit
        }
        1 -> {
            (target as ChooseExclusionWidget).onLimitSelected(param as ExclusionLimitUI)
            Unit
        }
        2 -> {
            (target as PersonalLimitTransactionWidget).listener?.invoke(param as ExclusionLimitEvent)
            Unit
        }
        3 -> {
            (target as SetLimitMainWidget).listener?.invoke(param as SetLimitEvent)
            Unit
        }
        4 -> {
            val viewModel = target as BetSlipViewModel
            // The liveData block runs only once the returned LiveData is observed, so
            // getVirtualBetSlip is not called when this branch returns; the same holds for the
            // other liveData branches.
            liveData { emit(viewModel.getVirtualBetSlip()) }
        }
        5 -> {
            val viewModel = target as CasinoBannersViewModel
            val value = param as GetCasinoBannersValue
            liveData { emit(viewModel.getCasinoBanners(value)) }
        }
        6 -> {
            val viewModel = target as CasinoHomeViewModel
            val unit = param as Unit
            liveData { emit(viewModel.getCasinoHomePage(unit)) }
        }
        7 -> {
            val viewModel = target as ListViewModel
            val value = param as GetCasinoSectionsByPageValue
            liveData { emit(viewModel.getCasinoSectionsByPage(value)) }
        }
        // postValue may be called off the main thread, and observers then receive, on the main
        // thread, a state that wraps the click event with code 2.
        8 -> (target as CheckInViewModel).checkInState.postValue(ReportResultState(ReportResultData(param as ClickEvent, 2)))
        9 -> {
            val viewModel = target as CasinoSearchViewModel
            liveData { emit(viewModel.getCasinoSearchList()) }
        }
        10 -> {
            val viewModel = target as MissionsViewModel
            val unit = param as Unit
            liveData { emit(viewModel.getUserMissions(unit)) }
        }
        11 -> {
            val viewModel = target as ReferFriendViewModel
            val unit = param as Unit
            liveData { emit(viewModel.getReferFriendMissions(unit)) }
        }
        12 -> {
            val viewModel = target as RegionStandardsViewModel
            val value = param as GetRegionsBySportValue
            liveData { emit(viewModel.getRegionsBySport(value)) }
        }
        13 -> {
            val viewModel = target as MissionTiersViewModel
            liveData { emit(viewModel.getUserMissionsTiers()) }
        }
        14 -> {
            // The line starts with " > " only when the command is the very same instance as the
            // target (reference equality), and with three spaces otherwise, so lines stay aligned.
            // Committed and composing texts are shown by their length only.
            val command = param as v3.g_2
            "${if (target === command) " > " else "   "}" +
                    when (command) {
                        is v3.a_2 -> "CommitTextCommand(text.length=${command.a.e.length}, newCursorPosition=${command.b})"
                        is v3.v_2 -> "SetComposingTextCommand(text.length=${command.a.e.length}, newCursorPosition=${command.b})"
                        is v3.d_2 -> "DeleteAllCommand()"
                        is v3.h_2 -> "FinishComposingTextCommand()"
                        is v3.f_2 -> command.toString()
                        is v3.u_2 -> command.toString()
                        is v3.e_2 -> command.toString()
                        is v3.w_2 -> command.toString()
                        else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                    }
        }
        15 -> {
            (target as v30.f_2).n = true
            Unit
        }
        16 -> androidx.core.view.p_2(1, target as w8.g_2, param as NavBackStackEntry)
        17 -> {
            val fragment = target as ReferFriendFragment
            (param as GetReferFriendMissionUI?)?.apply {
                fragment.binding.apply {
                    Glide.with(scrollView.context)
                        .load(imageUrl)
                        .into(image)

                    descriptionText.text = description
                    referralCodeText.text = referralCode
                }

                // A missing count is shown as 0 in this row and in the two rows after it.
                fragment.binding.joinedRow.bind(
                    R.drawable.ic_mission_referals_joined,
                    R.string.mission_referals_joined,
                    R.string.mission_referals_joined_desc,
                    numberOfNewRegistrations ?: 0
                )

                fragment.binding.depositRow.bind(
                    R.drawable.ic_mission_referal_deposit,
                    R.string.mission_first_deposit,
                    R.string.mission_first_deposit_desc,
                    numberOfFirstDeposits ?: 0
                )

                fragment.binding.pointsRow.bind(
                    R.drawable.ic_mission_referal_earned_points,
                    R.string.mission_points_earned,
                    R.string.mission_points_earned_desc,
                    numberOfEarnedMissionPoints ?: 0
                )
            }

            // The code is read back from the view after the update, so with a null mission the
            // link uses whatever referral code the view already showed.
            val link = "https://app.example/refer-a-friend?code=" + fragment.binding.referralCodeText.text

            // Each run replaces the earlier click listeners, so both buttons use the latest link.
            fragment.binding.copyButton.setOnClickListener {
                fragment.copyLink(link)
            }
            fragment.binding.shareButton.setOnClickListener {
                fragment.shareLink(link)
            }
            Unit
        }
        18 -> {
            (target as SliderView).apply {
                // Position 0 jumps to position 1 instead of being recorded; any other position,
                // such as 3, is stored in defPosition.
                if (param as Int == 0) scrollToPosition(1) else defPosition = param
            }
            Unit
        }
        19 -> {
            (target as SelectionDialog).apply {
                // The stored selection is cleared before null is applied, so the dialog ends with
                // nothing selected.
                selection = null
                applySelection(null)
            }
            Unit
        }
        20 -> (target as y50.h_2).let { y50.h_2(it.a, it.b, it.c, it.e, it.d) }
        21 -> {
            (target as FilterBinding).apply {
                // Exactly one of the two views is visible: empty text shows the placeholder, and
                // any text shows the clear button.
                PayoutInfoUtils.setVisible(placeholderImage, (param as String).isEmpty())
                PayoutInfoUtils.setVisible(clearButton, param.isNotEmpty())
            }
            Unit
        }
        22 -> {
            (target as WidgetNotificationFreeSpinGames).apply {
                // With 5 games, position 0 scrolls to 1, position 4 (the last) scrolls to 3, and
                // positions 1 to 3 only update currentPosition. With no notification, the game
                // count is taken as 0.
                if (param as Int == 0) {
                    scrollToPosition(1)
                } else if (param == (notification?.freeSpinGames?.size ?: 0) - 1) {
                    scrollToPosition((notification?.freeSpinGames?.size ?: 0) - 2)
                } else {
                    currentPosition = param
                }
            }
            Unit
        }
        23 -> {
            val binding = target as MyBetsExpandedBinding
            // Only a MenuOpenEvent clears the selected key and hides the menu; any other parameter
            // leaves both unchanged.
            if (param is MenuOpenEvent) {
                selectedKey = ""
                binding.menuContainer.visibility = View.GONE
            }
            Unit
        }
        24 -> {
            (target as MyBetsExpandedView).onItemClick?.invoke(param as BetItemAction)
            Unit
        }
        else -> {
            (target as zl.d_2).n = true
            Unit
        }
    }
}
