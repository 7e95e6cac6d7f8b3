package app.callbacks

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.casino2.DaoWriteAction
import app.casino2.KeyboardVisibility
import app.effect.ListenerHandle
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.core.modelui.limit.LimitTransactionDataUI
import be.evvaria.meridianbet.shared.ui.view.widget.fastregister.IpificationMtsWidget
import be.evvaria.meridianbet.shared.ui.view.widget.payments.PayoutRetailTicketConfirmDialogWidget
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTabFilter
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter
import bindings.LimitInputBinding
import com.google.gson.JsonPrimitive
import countdown.CountdownDialog
import limits.LimitEvent
import limits.LimitValueChanged
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payout.PayoutRetailTicketFragment
import retrofit2.Response
import service.PayoutApiService
import sports.SportFilterOwner
import tickets.TicketResetEvent
import tickets.TicketSubmitEvent
import viewmodel.PayoutViewModel

@RunWith(RobolectricTestRunner::class)
class UiBranchesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun <F : Fragment> host(fragment: F): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun countdownShowsMinutesAndSecondsThenFinishes() {
        val dialog = CountdownDialog()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "countdown")
        activity.supportFragmentManager.executePendingTransactions()
        dialog.viewModel.timeLeft.value = 125_999
        assertEquals("02:05", (dialog.binding.timerText as TextView).text.toString())
        dialog.viewModel.timeLeft.value = 0
        idleMain()
        assertEquals(true, dialog.viewModel.finished.value)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }

    @Test
    fun phoneFieldKeepsItsPrefix() {
        val widget = IpificationMtsWidget(context, "+381")
        widget.binding.phoneInput.setText("12")
        assertEquals("+381", widget.binding.phoneInput.text.toString())
        assertEquals(4, widget.binding.phoneInput.selectionEnd)
        assertFalse(widget.isComplete)
        widget.binding.phoneInput.setText("+38164")
        assertEquals("+38164", widget.binding.phoneInput.text.toString())
        assertTrue(widget.isComplete)
    }

    @Test
    fun limitInputStoresTypedValueAndZeroClears() {
        val binding = LimitInputBinding(View(context), android.widget.EditText(context))
        val limit = LimitEvent(binding).apply { limitData = LimitTransactionDataUI() }
        val heard = mutableListOf<LimitValueChanged>()
        limit.onEvent = { heard += it }
        binding.input.setText("12,5")
        assertEquals(12.5, limit.limitData!!.currentValue!!.value)
        binding.input.setText("0")
        assertEquals("", binding.input.text.toString())
        assertNull(limit.limitData!!.currentValue!!.value)
        assertEquals(listOf("12,5", ""), heard.map { it.text })
    }

    @Test
    fun retailTicketResetClearsAndSubmitPaysOut() {
        val requests = mutableListOf<Map<String, Any>>()
        val fragment = PayoutRetailTicketFragment()
        fragment.payoutViewModel = PayoutViewModel(object : PayoutApiService {
            override suspend fun payoutRetailTicket(request: Map<String, Any>) = Response.success<com.google.gson.JsonElement>(JsonPrimitive("paid")).also { requests += request }
        })
        host(fragment)
        val widget = fragment.binding.payoutWidget as PayoutRetailTicketConfirmDialogWidget
        widget.setTicket("T1")
        widget.showTicketInfo(true)
        widget.onEvent!!(TicketResetEvent)
        assertEquals(View.GONE, (widget.getChildAt(1) as TextView).visibility)
        assertEquals("", (widget.getChildAt(1) as TextView).text.toString())

        widget.onEvent!!(TicketSubmitEvent("T9", "40"))
        repeat(100) { if (fragment.payoutViewModel.retailTicketResult.value == null) { Thread.sleep(20); idleMain() } }
        assertEquals(listOf(mapOf("ticketCode" to "T9", "amount" to 40)), requests)
        assertEquals(JsonPrimitive("paid"), fragment.payoutViewModel.retailTicketResult.value!!.getOrNull())
    }

    @Test
    fun keyboardListenerReportsOpenedAboveFifteenPercent() {
        var bottom = 1600
        val view = object : View(context) {
            override fun getWindowVisibleDisplayFrame(outRect: Rect) = outRect.set(0, 0, 100, bottom)
        }
        view.layout(0, 0, 100, 2000)
        val state = mutableStateOf(KeyboardVisibility.Closed)
        val handle = DaoWriteAction(0, view, state).invoke(null) as ListenerHandle
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Opened, state.value)
        bottom = 1700
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Closed, state.value)
        handle.dispose()
        bottom = 0
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(KeyboardVisibility.Closed, state.value)
    }
}
