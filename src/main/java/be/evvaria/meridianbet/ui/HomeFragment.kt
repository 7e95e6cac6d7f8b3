package be.evvaria.meridianbet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.CasinoApplication
import app.dispatch.ActionDispatcher
import app.dispatch2.NavigationUtils
import be.evvaria.meridianbet.core.room.model.HomeCasinoGameModel
import be.evvaria.meridianbet.shared.ui.view.widget.casino.HomeCasinoWidget
import casino.CasinoGameEvent
import kotlinx.coroutines.launch
import result.ReportResultData
import rh.ExpandedBarEventWithValues

/** The home screen: the casino games picked for it, kept on the device and shown from there; a tapped game opens. */
class HomeFragment : Fragment() {
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val widget = HomeCasinoWidget(requireContext())
        widget.listener = { NavigationUtils.navigate(requireActivity(), ExpandedBarEventWithValues("casino", it.name, it.gameId)) }
        val app = requireActivity().application as CasinoApplication
        lifecycleScope.launch {
            val fetched = (app.casinoLobbyClient.fetch { getHomeGames() } as? ReportResultData)?.data as List<HomeCasinoGameModel>?
            val rows = LinearLayout(widget.context).apply { orientation = LinearLayout.VERTICAL }
            app.database.homeCasinoGamesDao.store(fetched.orEmpty()).forEach { game ->
                rows.addView(TextView(widget.context).apply {
                    text = game.name
                    setPadding(24, 24, 24, 24)
                    setOnClickListener { ActionDispatcher(widget, 15)(CasinoGameEvent(game.gameId, game.name)) }
                })
            }
            widget.addView(rows)
        }
        return widget
    }
}
