package app.pelladex

import be.evvaria.meridianbet.core.modelui.PellaDexUI
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.ReportResultData
import result.ReportResultError

@RunWith(RobolectricTestRunner::class)
class PellaDexStoreTest {
    private val store = PellaDexStore()

    private fun slip(value: Any?) = (value as ReportResultData).data as PellaDexUI

    @Test
    fun publishSnapshotsSelectionsAndRecalculateRepublishesTotals() = runBlocking {
        store.selections.add("s1")
        store.publish(PellaDexUI(2.5, 1))
        store.selections.add("s2")
        assertEquals(PellaDexUI(2.5, 1, arrayListOf("s1")), slip(store.state.value))
        store.recalculate()
        val recalculated = withTimeout(5000) { store.state.first { slip(it).selections.size == 2 } }
        assertEquals(PellaDexUI(2.5, 1, arrayListOf("s1", "s2")), slip(recalculated))
    }

    @Test
    fun recalculateDoesNothingWithoutSlip() = runBlocking {
        val error = ReportResultError(null)
        store.state.value = error
        store.recalculate()
        delay(200)
        assertSame(error, store.state.value)
    }
}
