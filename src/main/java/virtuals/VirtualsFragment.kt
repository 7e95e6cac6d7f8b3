package virtuals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import app.CasinoApplication
import app.viewmodel2.SportViewModelHolder
import be.evvaria.meridianbet.common.R
import be.evvaria.meridianbet.core.modelui.VirtualRacingUI
import be.evvaria.meridianbet.core.room.model.LuckySixResultModel
import be.evvaria.meridianbet.core.room.model.VirtualGamesModel
import be.evvaria.meridianbet.core.room.model.VirtualRacingResultsModel
import be.evvaria.meridianbet.core.usecase.model.GetKenoOtherGamesValue
import be.evvaria.meridianbet.core.usecase.model.GetNextEventValue
import be.evvaria.meridianbet.core.usecase.model.GetSelectionsByEventIdValue
import repository.VirtualGamesRepository
import result.ReportResultData
import sports.describe
import sports.show
import sports.sportsViewModels
import sports.text

/**
 * The virtual games: the rounds (a tap on one loads its selections, its next event, the other games and its events),
 * the race of the round (its stream gives the timer), and the virtual games, Lucky Six draws and race results stored
 * on the device.
 */
class VirtualsFragment : Fragment() {
    private val holder by lazy { ViewModelProvider(this, sportsViewModels())[SportViewModelHolder::class.java] }
    private var eventId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply { addView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val root = (view as ScrollView).getChildAt(0) as LinearLayout
        val database = (requireContext().applicationContext as CasinoApplication).database
        val rounds = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(rounds)
        holder.rounds.observe(viewLifecycleOwner) { result ->
            rounds.removeAllViews()
            ((result as? ReportResultData)?.data as? List<*>)?.forEach { round ->
                round as Map<*, *>
                rounds.text(describe(round)).setOnClickListener { openRound((round["eventId"] as String).toLong()) }
            }
        }
        listOf(holder.selections, holder.nextEvent, holder.kenoGames, holder.events, holder.timerData, holder.sportData).forEach { show(root, it) }
        root.addView(Button(context).apply {
            setText(R.string.race)
            setOnClickListener { holder.startStream(VirtualRacingUI(eventId, "virtual"), "https://stream.example/race/$eventId") }
        })
        val games = root.text()
        VirtualGamesRepository(database.virtualGamesDao).watch().asLiveData().observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            games.text = ((result as ReportResultData).data as? List<VirtualGamesModel>)?.joinToString("\n") { it.name.orEmpty() }
        }
        val draws = root.text()
        database.luckySixResultDao.watch().asLiveData().observe(viewLifecycleOwner) { results ->
            @Suppress("UNCHECKED_CAST")
            draws.text = (results as List<LuckySixResultModel>).joinToString("\n") { getString(R.string.lucky_six_draw, it.drawId, it.numbers.joinToString(" ")) }
        }
        val races = root.text()
        database.virtualRacingResultsDao.watch().asLiveData().observe(viewLifecycleOwner) { results ->
            @Suppress("UNCHECKED_CAST")
            races.text = (results as List<VirtualRacingResultsModel>).joinToString("\n") { getString(R.string.race_result, it.drawId, it.raceOrder.joinToString(" ")) }
        }
    }

    private fun openRound(id: Long) {
        eventId = id
        holder.selectionsInput.value = GetSelectionsByEventIdValue(id)
        holder.nextEventInput.value = GetNextEventValue(id)
        holder.kenoInput.value = GetKenoOtherGamesValue(id, emptyList())
        holder.eventIdsInput.value = listOf(id)
    }
}
