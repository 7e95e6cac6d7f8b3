package sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.room.DispatchLambda
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTabFilter
import be.evvaria.meridianbet.shared.ui.view.widget.sport.SportTimeFilter
import bindings.SportFilterBinding
import viewmodel.SportFilterState

/** The sport screen: its time and tab filters, and the sport shown; a sport pick goes through [onSportClick]. */
class SportFilterOwner : Fragment() {
    lateinit var binding: SportFilterBinding
    lateinit var onSportClick: DispatchLambda
    val filterState = SportFilterState()
    var selectedSportId = -1L
        private set
    var shownSport: SportUI? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val timeFilter = SportTimeFilter(context)
        val tabFilter = SportTabFilter(context)
        val root = LinearLayout(context).apply { addView(timeFilter); addView(tabFilter) }
        binding = SportFilterBinding(root, timeFilter, tabFilter)
        onSportClick = DispatchLambda(25, this, binding)
        return root
    }

    fun selectSport(id: Long) {
        selectedSportId = id
    }

    fun showSport(sport: SportUI) {
        shownSport = sport
    }
}
