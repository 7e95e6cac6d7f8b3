/*
 * Calls ActionHandler's numbered cases directly; each handler is built from a target object and a
 * case number and then invoked with one argument. Case 8 posts a click event to a check-in view
 * model, and case 22 moves a notification widget's carousel position. The remaining cases are
 * checked through the strings or objects they return, or through a field of the target afterwards.
 */
package app.ui.report

import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import app.CasinoApplication
import app.viewmodel2.CheckInUpdater
import app.viewmodel2.CheckInViewModel
import be.evvaria.meridianbet.core.modelui.NotificationUI
import be.evvaria.meridianbet.shared.ui.view.notifications.WidgetNotificationFreeSpinGames
import be.evvaria.meridianbet.ui.HomeActivity
import event.ClickEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ReportResultData

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun widgetListenersGetTheirEvents() {
        val checkIn = CheckInViewModel(CheckInUpdater((activity.application as CasinoApplication).sportsService))
        ActionHandler(checkIn, 8)(ClickEvent("scanned"))
        // The event reaches checkInState through the main looper, so the looper is idled before
        // the value is read.
        shadowOf(Looper.getMainLooper()).idle()
        val posted = checkIn.checkInState.value!!.result as ReportResultData
        assertEquals(ClickEvent("scanned"), posted.data)
    }

    @Test
    fun carouselsAndMenusFollowTheirPosition() {
        val games = WidgetNotificationFreeSpinGames(activity)
        // Five items are given first, so positions 2 and 4 both fall inside the list.
        games.notification = NotificationUI("n", listOf("a", "b", "c", "d", "e"))
        ActionHandler(games, 22)(2)
        ActionHandler(games, 22)(4)
        assertEquals(2, games.currentPosition)
    }

    @Test
    fun libraryCasesLogCommandsAndFlagCaches() {
        val failed = CommitTextCommand(AnnotatedString("hello"), 1)
        // The handler's target is the very command formatted first; only that command gets the " >
        // " marker, and other commands get three spaces instead.
        val handler = ActionHandler(failed, l20.o0_2())
        // The text is shown only by its length, 5 for "hello", followed by the cursor position 1.
        assertEquals(" > CommitTextCommand(text.length=5, newCursorPosition=1)", handler(failed))
        assertEquals("   DeleteAllCommand()", handler(DeleteAllCommand()))
        assertEquals("   FinishComposingTextCommand()", handler(FinishComposingTextCommand()))
        val cache = v30.f_2()
        ActionHandler(cache, 15)(null)
        assertTrue(cache.n)
        val imageCache = zl.d_2()
        ActionHandler(imageCache, 99)(null)
        assertTrue(imageCache.n)
        val value = y50.h_2(1, 2, 3, 5, 4)
        // Case 20 hands back an object of the same type whose last two values are swapped: built
        // from 1, 2, 3, 5, 4, it reads 1, 2, 3, 4, 5 across a to e.
        val copy = ActionHandler(value, 20)(null) as y50.h_2
        assertEquals(listOf(1, 2, 3, 4, 5), listOf(copy.a, copy.b, copy.c, copy.d, copy.e))
    }
}
