package app.ui.clicks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.api.dto.response.geolocation.GeoPredictionModel
import be.evvaria.meridianbet.core.modelui.AutocompleteUI
import be.evvaria.meridianbet.core.modelui.DefaultEditTextUI
import be.evvaria.meridianbet.core.modelui.EventRowUI
import be.evvaria.meridianbet.core.modelui.NavigationItemUI
import be.evvaria.meridianbet.core.modelui.RegionItemUI
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.shared.ui.view.widget.registration.RegisterPeruCityAutocompleteTextWidget
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter
import be.evvaria.meridianbet.ui.HomeActivity
import bindings.AutocompleteInputBinding
import bindings.EditTextInputBinding
import bindings.EditTextValueBinding
import eventlist.EventAdapter
import filters.SportTimeFilterEvent
import inputs.AutocompleteInputHandler
import inputs.EditTextInputHandler
import inputs.EditTextValueHolder
import inputs.GeoPredictionAdapter
import inputs.SelectInputWidget
import leagues.LeagueAdapter
import leagues.LeagueSelectedEvent
import leaguesearch.LeagueNavigationAdapter
import leaguesearch.LeagueSearchFragment
import live.ChooseLiveFilterBottomSheet
import live.LiveFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import regions.EventRowClickEvent
import regions.RegionAdapter
import regions.RegionSelectedEvent
import sportlist.SportAdapter

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val inflater = LayoutInflater.from(activity)

    private fun <T : Any> TextRowAdapter<T>.clickRow(item: T) {
        items = listOf(item)
        val row = onCreateViewHolder(FrameLayout(activity), 0)
        onBindViewHolder(row, 0)
        row.itemView.performClick()
    }

    private fun show(fragment: Fragment) =
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

    @Test
    fun listRowClicksReachTheirAdaptersHandler() {
        val got = mutableListOf<Any>()
        DefaultEditTextAdapter { got += it }.clickRow(DefaultEditTextUI("city", 0))
        AutocompleteAdapter { got += it }.clickRow(AutocompleteUI("1", "Lima"))
        GeoPredictionAdapter { got += it }.clickRow(GeoPredictionModel("p1", "Main street"))
        assertEquals(
            listOf(
                DefaultEditTextUI("city", 0), AutocompleteUI("1", "Lima"), GeoPredictionModel("p1", "Main street")
            ), got
        )
    }
}
