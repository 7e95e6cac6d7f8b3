/*
 * Robolectric tests of ActionDispatcher, which is built from a receiver and usually a kind number
 * and then invoked with one argument. Each assertion reads the effect that kind leaves on views,
 * bindings, listeners, serializer descriptors or session data. One activity, taken through
 * Robolectric's full setup, and its inflater are created for each test and serve as the context of
 * every view. FeatureFlags.enabled is global and is restored before the assertion that follows its
 * change.
 */
package app.dispatch

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import be.evvaria.meridianbet.casino.CasinoGameActivity
import be.evvaria.meridianbet.common.enumumeration.MenuEvent
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.BottomBarWidget
import be.evvaria.meridianbet.shared.ui.view.widget.bottombar.ExpandedBottomBarWidget
import be.evvaria.meridianbet.shared.ui.view.widget.inputs.VerificationCodeWidget
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegistrationPagesWidget
import bindings.VerificationViewBinding
import bottombar.ExpandedBarEventWrapper
import builtins.PolymorphicSerializerDescriptor
import builtins.Serializer
import builtins.StringSerializerDescriptor
import builtins.TripleSerializerDescriptor
import com.google.android.gms.internal.measurement.l5_2
import config.FeatureFlags
import counter.CounterViewModel
import databinding.ConfirmButtonBinding
import datastore.DataStoreCorruptionException
import descriptors.Descriptor
import descriptors.EnumSerializerDescriptor
import descriptors.SerialDescriptorBuilder
import dialogs.DismissableDialog
import errors.NoMatchingBranchException
import holders.ViewHolderBase
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rh.ExpandedBarEventWithValue
import rh.ExpandedBarEventWithValues
import serializers.PolymorphicSerializerHolder
import sessions.SessionData
import sessions.SessionDataStoreHolder

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    @Test
    fun counterPagesAndPickersTakeTheirValues() {
        val counter = CounterViewModel()
        // Kind 1 with 4 is expected to leave 5 in countLiveData once the main looper is idled.
        ActionDispatcher(counter, 1)(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5, counter.countLiveData.value)

        val pages = RegistrationPagesWidget(activity).apply { repeat(3) { addView(View(activity)) } }
        // Kind 9 with index 2 shows only the third page and hides the others.
        ActionDispatcher(pages, 9)(2)
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), (0..2).map { pages.getChildAt(it).visibility })
    }

    @Test
    fun buttonsFollowFlagsAndCodeLength() {
        val confirm = ConfirmButtonBinding(FrameLayout(activity), Button(activity))
        ActionDispatcher(confirm, 8)(true)
        assertTrue(confirm.confirmButton.isEnabled)
        // With the flag off, the same call with true is expected to leave the button disabled.
        FeatureFlags.enabled = false
        ActionDispatcher(confirm, 8)(true)
        // The flag is reset before asserting, so a failing assertion can't leave it off for later
        // tests.
        FeatureFlags.enabled = true
        assertFalse(confirm.confirmButton.isEnabled)

        val verification = VerificationViewBinding.inflate(inflater)
        val code = verification.codeInput as VerificationCodeWidget
        // With an empty code submit is disabled; after six digits it is enabled, even though the
        // argument changes to false.
        ActionDispatcher(verification, 18)(true)
        assertFalse(verification.submitButton.isEnabled)
        code.input.setText("123456")
        ActionDispatcher(verification, 18)(false)
        assertTrue(verification.submitButton.isEnabled)
    }

    @Test
    fun eventsReachListenersAndScreens() {
        var completed = false
        // This dispatcher is built from a callback and a helper, with no kind; delivering an
        // exception is expected to run the callback.
        ActionDispatcher(async.ContinuationCallback { completed = true }, async.ContinuationHelper())(IllegalStateException())
        assertTrue(completed)

        val heard = mutableListOf<Any>()
        // Kind 12 forwards a menu event to the bottom bar's listener, and kind 13 forwards both
        // expanded-bar event types in order.
        ActionDispatcher(BottomBarWidget(activity).apply { listener = { heard += it } }, 12)(MenuEvent.CASINO)
        val expanded = ExpandedBottomBarWidget(activity).apply { listener = { heard += it } }
        ActionDispatcher(expanded, 13)(ExpandedBarEventWithValue("k", "v"))
        ActionDispatcher(expanded, 13)(ExpandedBarEventWithValues("k", "v", 3))
        assertEquals(
            listOf(MenuEvent.CASINO, ExpandedBarEventWithValue("k", "v"), ExpandedBarEventWithValues("k", "v", 3)),
            heard
        )
        // An argument that matches no branch, here null, fails with NoMatchingBranchException.
        assertTrue(runCatching { ActionDispatcher(expanded, 13)(null) }.exceptionOrNull() is NoMatchingBranchException)

        // Kind 11 is expected to start CasinoGameActivity with 42 as gameId and to store the name
        // in l5_2.gameName.
        ActionDispatcher(activity, 11)(ExpandedBarEventWrapper(ExpandedBarEventWithValues("casino", "Book of Ra", 42)))
        // Robolectric records started intents instead of launching them; nextStartedActivity takes
        // the next recorded one.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CasinoGameActivity::class.java.name, started.component!!.className)
        assertTrue(started.getIntExtra("gameId", 0) == 42 && l5_2.gameName == "Book of Ra")
    }

    @Test
    fun viewsAreHiddenOrDismissed() {
        val dialog = DismissableDialog(activity).apply { show() }
        // Kind 14 dismisses the showing dialog; kind 19 hides the holder's item view.
        ActionDispatcher(dialog, 14)(null)
        assertFalse(dialog.isShowing)

        val holder = ViewHolderBase(View(activity))
        ActionDispatcher(holder, 19)(null)
        assertEquals(View.GONE, holder.itemView.visibility)
    }

    @Test
    fun libraryBranchesComputeFromTheirInput() {
        val reference = typeOf<List<String>>()
        // Kind 16 renders a type projection: STAR as *, and a contravariant String as in followed
        // by the type.
        assertEquals("*", ActionDispatcher(reference, 16)(KTypeProjection.STAR))
        assertEquals("in ${typeOf<String>()}", ActionDispatcher(reference, 16)(KTypeProjection.contravariant(typeOf<String>())))

        val builder = SerialDescriptorBuilder("P")
        // Kind 17 adds two elements, type and value, the second described as Polymorphic<Number>.
        ActionDispatcher(PolymorphicSerializerHolder(Number::class), 17)(builder)
        assertEquals(listOf("type", "value"), builder.elementNames)
        assertEquals("kotlinx.serialization.Polymorphic<Number>", builder.elementDescriptors[1].serialName())

        // Kind 22 with index 1 gives the element name and the enum's element serial name, B: E.B;
        // kind 27 gives s: kotlin.String for index 0.
        assertEquals("B: E.B", ActionDispatcher(EnumSerializerDescriptor<Any?>("E", listOf("A", "B")), 22)(1))
        val plugin = PolymorphicSerializerDescriptor<Any?>("C", listOf("s"), listOf(StringSerializerDescriptor.descriptor))
        assertEquals("s: kotlin.String", ActionDispatcher(plugin, 27)(0))

        val triple = SerialDescriptorBuilder("kotlin.Triple")
        val serializer = { name: String -> object : Serializer { override fun getDescriptor() = Descriptor(name, "PRIMITIVE") } }
        // Kind 28 adds one element for each of the three serializers, named first, second and
        // third.
        ActionDispatcher(TripleSerializerDescriptor<Any?, Any?, Any?>(serializer("A"), serializer("B"), serializer("C")), 28)(triple)
        assertEquals(listOf("first", "second", "third"), triple.elementNames)

        // Kind 25 answers a corruption error with a fresh SessionData: index 0, no background time
        // and no process data map.
        val data = ActionDispatcher(SessionDataStoreHolder(), 25)(DataStoreCorruptionException("bad")) as SessionData
        assertTrue(data.details.sessionIndex == 0 && data.backgroundTime == null)
        assertNull(data.processDataMap)
    }
}
