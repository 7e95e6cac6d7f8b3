/*
 * Clicking a bound row of each of three adapters must hand that row's item to the lambda given to
 * the adapter's constructor. A real HomeActivity is built only to serve as the context of the row
 * parents.
 */
package app.ui.clicks

import android.widget.FrameLayout
import be.evvaria.meridianbet.core.api.dto.response.geolocation.GeoPredictionModel
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import be.evvaria.meridianbet.ui.HomeActivity
import inputs.GeoPredictionAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /**
     * Builds one row by hand, without a list view. The items are replaced by this single item, a
     * holder is created under a bare FrameLayout with view type 0 and bound at position 0, and
     * then its itemView is clicked.
     */
    private fun <T : Any> TextRowAdapter<T>.clickRow(item: T) {
        items = listOf(item)
        val row = onCreateViewHolder(FrameLayout(activity), 0)
        onBindViewHolder(row, 0)
        row.itemView.performClick()
    }

    @Test
    fun listRowClicksReachTheirAdaptersHandler() {
        val got = mutableListOf<Any>()
        DefaultEditTextAdapter { got += it }.clickRow(DefaultEditTextUI("city", 0))
        AutocompleteAdapter { got += it }.clickRow(AutocompleteUI("1", "Lima"))
        GeoPredictionAdapter { got += it }.clickRow(GeoPredictionModel("p1", "Main street"))
        // All three handlers append to one list, so the expected order is also the order in which
        // the adapters were clicked.
        assertEquals(
            listOf(
                DefaultEditTextUI("city", 0), AutocompleteUI("1", "Lima"), GeoPredictionModel("p1", "Main street")
            ), got
        )
    }
}
