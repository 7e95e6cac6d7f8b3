/*
 * Builds the home screen in code, with a casino widget as root that holds one vertical column. The
 * column first gets one text view per home answer, and later, once a coroutine has fetched and
 * stored the games, a block of game rows followed by the early payout box. Answers come from a
 * view model scoped to this fragment, while live sports come from one shared with the activity.
 * Game rows and sport rows are built from what the database hands back, not from the fetched or
 * emitted values.
 */
package be.evvaria.meridianbet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import account.accountViewModels
import account.showAnswer
import app.CasinoApplication
import app.callbacks.CallbackDispatcher
import app.dispatch.ActionDispatcher
import app.dispatch2.NavigationUtils
import app.viewmodel2.HomeViewModelState
import app.viewmodel2.LiveSportViewModel
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.SportUI
import be.evvaria.meridianbet.core.room.model.HomeCasinoGameModel
import be.evvaria.meridianbet.shared.ui.view.widget.casino.HomeCasinoWidget
import be.evvaria.meridianbet.shared.ui.view.widget.earlypayout.HomeEarlyPayoutWidget
import casino.CasinoGameEvent
import kotlinx.coroutines.launch
import result.ReportResultData
import rh.ExpandedBarEventWithValues

/**
 * The home screen: its primary content, the secondary one 1.3 s after it (cases 21, 22), and the casino games picked
 * for it, kept on the device and shown from there; a tapped game opens. Its early payout box lists the live sports; a
 * tapped one is picked.
 */
class HomeFragment : Fragment() {
    /**
     * Scoped to the activity, so every fragment of that activity sees the same instance and its
     * sports.
     */
    private val live: LiveSportViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by the accountViewModels() factory.
     */
    private val home: HomeViewModelState by viewModels { accountViewModels() }

    /**
     * The fetched data is cast to a generic list, which can't be checked at runtime because of
     * erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val widget = HomeCasinoWidget(requireContext())
        // A game picked in the widget navigates with the "casino" key and the game's name and id.
        widget.listener = { NavigationUtils.navigate(requireActivity(), ExpandedBarEventWithValues("casino", it.name, it.gameId)) }
        // Throws ClassCastException if the application isn't a CasinoApplication.
        val app = requireActivity().application as CasinoApplication
        val column = LinearLayout(widget.context).apply { orientation = LinearLayout.VERTICAL }
        widget.addView(column)
        // The list order fixes the view order: the primary answer sits above the secondary one.
        for (data in listOf(home.primaryData, home.secondaryData)) {
            val answer = TextView(widget.context).also { column.addView(it) }
            // Tied to the view's lifecycle, so the observers go away when the view is destroyed.
            data.observe(viewLifecycleOwner, answer::showAnswer)
        }
        home.load()
        // Runs in the fragment's scope, so it is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            // Any result other than ReportResultData, or null data, gives null here.
            val fetched = (app.casinoLobbyClient.fetch { getHomeGames() } as? ReportResultData)?.data as List<HomeCasinoGameModel>?
            val rows = LinearLayout(widget.context).apply { orientation = LinearLayout.VERTICAL }
            // A failed fetch stores an empty list, and the rows follow store's return value, one
            // row per game it gives back.
            app.database.homeCasinoGamesDao.store(fetched.orEmpty()).forEach { game ->
                rows.addView(TextView(widget.context).apply {
                    text = game.name
                    setPadding(24, 24, 24, 24)
                    // Each tap builds a new dispatcher on the widget with code 15 and sends it the
                    // game's id and name.
                    setOnClickListener { ActionDispatcher(widget, 15)(CasinoGameEvent(game.gameId, game.name)) }
                })
            }
            // The early payout box sits below the game rows, in the same block.
            rows.addView(earlyPayout(app))
            // The block joins the column only after the fetch and store finish, so it shows up
            // below the answers.
            column.addView(rows)
        }
        return widget
    }

    /** The early payout box: the live sports, loaded and kept on the device; a picked sport's id shows. */
    private fun earlyPayout(app: CasinoApplication): View {
        val box = HomeEarlyPayoutWidget(requireContext())
        val sports = LinearLayout(box.context).apply { orientation = LinearLayout.VERTICAL }
        val picked = TextView(box.context)
        box.onSportSelected = { picked.text = getString(R.string.early_payout_sport, it) }
        // The sport list sits above the picked sport's text.
        box.addView(LinearLayout(box.context).apply { orientation = LinearLayout.VERTICAL; addView(sports); addView(picked) })
        // The emitted value is ignored: each emission only triggers a reload from the database.
        // The fragment itself is the owner here, not its view.
        live.sportsLiveData.observe(this) {
            lifecycleScope.launch {
                // Clears the old rows so that repeated emissions don't stack duplicate rows.
                sports.removeAllViews()
                app.database.sportsDao.getItems().forEach { sport ->
                    sports.addView(TextView(box.context).apply {
                        text = sport.name
                        setPadding(24, 24, 24, 24)
                        // A tap sends the sport's id and name through a new dispatcher on the box
                        // with code 0.
                        setOnClickListener { CallbackDispatcher(box, 0)(SportUI(sport.id, sport.name)) }
                    })
                }
            }
        }
        // Runs after the observer is in place, so the first emission already has a listener.
        live.loadLiveSports()
        return box
    }
}
