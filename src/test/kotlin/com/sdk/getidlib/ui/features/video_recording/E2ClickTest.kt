package com.sdk.getidlib.ui.features.video_recording

import android.view.View
import app.ui.clicks.AutocompleteClickListener
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.BottomBarItemUI
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.LanguageUI
import be.evvaria.meridianbet.core.modelui.LeagueItemUI
import be.evvaria.meridianbet.core.modelui.ProfileDialogFieldUI
import be.evvaria.meridianbet.core.modelui.SearchBetHeaderUI
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import be.evvaria.meridianbet.ui.HomeActivity
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sumsub.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.sumsub.sns.internal.features.presentation.status.b_2
import com.sumsub.sns.internal.features.presentation.status.f_2
import dk.ProfileDialogState
import ei.AntepostRouter
import ei.BottomBarRouter
import ei.EventRowRouter
import ei.EventSportRouter
import ei.LanguageMenuRouter
import ei.LeagueRouteArgs
import ei.LeagueRouter
import ei.TextRouter
import lh.ProfileFieldSelected
import mj.EventSelection
import mj.LeagueSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rh.ExpandedBarEventWithValue
import rh.ExpandedBarEventWithValues

@RunWith(RobolectricTestRunner::class)
class E2ClickTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val view = View(activity)

    private fun click(d: Int, e: Any, f: Any) = e_2(d, e, f).onClick(view)

    @Test
    fun identityCheckClicksReachTheSdk() {
        val preview = VideoRecordingPreviewFragment()
        val presenter = object : VideoRecordingPreviewContract.Presenter {}
        click(0, preview, presenter)
        assertSame(presenter, preview.clicked)
        val field = SNSApplicantDataFileFieldView()
        val attachment = SNSApplicantDataFileFieldView.Attachment()
        click(1, field, attachment)
        assertSame(attachment, field.clicked)
        val status = b_2()
        val nested = f_2.f_3()
        click(7, status, nested)
        assertSame(nested, status.clicked)
    }

    @Test
    fun rowClicksRouteToTheirScreens() {
        val got = mutableListOf<Any>()
        click(12, ProfileDialogState { got += it }, ProfileDialogFieldUI("email", "E-mail"))
        click(12, ProfileDialogState(), ProfileDialogFieldUI("email", "E-mail"))
        click(14, SearchBetHeaderUI(9, true, SearchBetHeaderUI.League(5), null, SearchBetHeaderUI.Sport(1)), AntepostRouter { got += it })
        click(14, SearchBetHeaderUI(9), AntepostRouter { got += it })
        click(15, LanguageMenuRouter { got += it }, LanguageUI("sr", "Srpski"))
        click(16, EventRowUI(3, "A", "", 5, 2, 1), EventRowRouter { got += it })
        click(16, EventRowUI(4, "A", "B", 5, 2, 1, active = false), EventRowRouter { got += it })
        click(20, EventRowUI(4, "A", "B", 5, 2, 1, active = false), EventSportRouter { got += it })
        click(17, TextRouter { got += it }, "terms")
        click(18, BottomBarItemUI("b1", "casino", "CASINO_GAME"), BottomBarRouter { got += it })
        click(18, BottomBarItemUI("b2", "live", "casino_game", 7), BottomBarRouter { got += it })
        click(19, LeagueRouter { got += it }, LeagueItemUI(5, 2, 1))
        click(29, AutocompleteClickListener { got += it }, AutocompleteUI("1", "Lima"))
        assertEquals(
            listOf(
                ProfileFieldSelected("email"), LeagueSelection(5, 0, 1), EventSelection(9),
                LeftMenuEvent.OnClickLanguage("sr", "Srpski"), LeagueSelection(5, 2, 1), EventSelection(4), "terms",
                ExpandedBarEventWithValues("b1", "casino", 0), ExpandedBarEventWithValue("b2", "live"),
                LeagueRouteArgs(5, 2, 1), AutocompleteUI("1", "Lima")
            ), got
        )
    }
}
