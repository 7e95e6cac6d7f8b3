package com.sdk.getidlib.ui.features.video_recording

import android.view.View
import app.ui.clicks.AutocompleteClickListener
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.BottomBarItemUI
import be.evvaria.meridianbet.core.modelui.LanguageUI
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import be.evvaria.meridianbet.ui.HomeActivity
import com.sdk.getidlib.presentation.features.video_recording.VideoRecordingPreviewContract
import com.sumsub.sns.core.widget.applicantData.SNSApplicantDataFileFieldView
import com.sumsub.sns.internal.features.presentation.status.b_2
import com.sumsub.sns.internal.features.presentation.status.f_2
import ei.BottomBarRouter
import ei.LanguageMenuRouter
import ei.TextRouter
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

    private fun click(kind: Int, first: Any, second: Any) = e_2(kind, first, second).onClick(view)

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
        click(15, LanguageMenuRouter { got += it }, LanguageUI("sr", "Srpski"))
        click(17, TextRouter { got += it }, "terms")
        click(18, BottomBarItemUI("b1", "casino", "CASINO_GAME"), BottomBarRouter { got += it })
        click(18, BottomBarItemUI("b2", "live", "casino_game", 7), BottomBarRouter { got += it })
        click(29, AutocompleteClickListener { got += it }, AutocompleteUI("1", "Lima"))
        assertEquals(
            listOf(
                LeftMenuEvent.OnClickLanguage("sr", "Srpski"), "terms",
                ExpandedBarEventWithValues("b1", "casino", 0), ExpandedBarEventWithValue("b2", "live"),
                AutocompleteUI("1", "Lima")
            ), got
        )
    }
}
