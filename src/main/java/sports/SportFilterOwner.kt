package sports

import android.content.Context
import android.widget.LinearLayout
import app.room.DispatchLambda
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTabFilter
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter
import bindings.SportFilterBinding
import viewmodel.SportFilterState

/** The live screen's sport filter: its time and tab filters, and the sport shown; a sport pick goes through [onSportClick]. */
class SportFilterOwner(context: Context) {
    val timeFilter = SportTimeFilter(context)
    @JvmField val binding = SportFilterBinding(LinearLayout(context).apply { addView(timeFilter) }, timeFilter, SportTabFilter(context))
    val onSportClick = DispatchLambda(25, this, binding)
    val filterState = SportFilterState()
    var selectedSportId = -1L
        private set
    var shownSport: SportUI? = null
        private set

    fun selectSport(id: Long) {
        selectedSportId = id
    }

    fun showSport(sport: SportUI) {
        shownSport = sport
    }
}
