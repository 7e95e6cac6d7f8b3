package sports

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.CasinoApplication
import app.viewmodel2.EventDetailsViewModel
import app.viewmodel2.LeagueListViewModel
import app.viewmodel2.LeagueStandardsViewModel
import app.viewmodel2.LeagueStandingsViewModel
import app.viewmodel2.LeftMenuViewModel
import app.viewmodel2.ListingViewModel
import app.viewmodel2.PathLoader
import app.viewmodel2.LiveSourceViewModel
import app.viewmodel2.RegionStandardsViewModel
import app.viewmodel2.RegionStandingsViewModel
import app.viewmodel2.SportViewModelHolder
import app.viewmodel2.SportsMenuViewModel
import app.viewmodel2.SportsViewModelState
import app.viewmodel2.StreamViewModel
import be.evvaria.meridianbet.ui.HomeActivity
import data.local.LocalObserver
import data.local.LocalRepository
import data.state.ResourceState
import mj.EventSelection
import mj.LeagueSelection
import mj.Selection
import repository.EventDetailsRepository
import repository.MenuRepository
import repository.RegionRepository
import repository.SportsDataSource
import repository.SportsRepository
import result.ReportResultData
import result.ReportResultError
import result.ReportResultState
import sports.fetch.StandingsUseCase
import usecase.account.AccountUseCase
import usecase.catalog.CatalogUseCase
import usecase.common.CommonUseCase
import usecase.league.LeagueEventsUseCase
import usecase.live.LiveUseCase

// What the sports screens share: their view models over the graph, and plain text rows.

/** The sports screens' view models, over the graph's sports service, data source, repository and database. */
fun Fragment.sportsViewModels() = (requireContext().applicationContext as CasinoApplication).let { app ->
    val source = app.component.sportsDataSource.get() as SportsDataSource
    val sports = app.component.F1.get() as SportsRepository
    val common = CommonUseCase(sports)
    val local = LocalObserver(LocalRepository(app.database))
    viewModelFactory {
        initializer { LeagueListViewModel(common, object : CatalogUseCase {}, LeagueEventsUseCase(sports), AccountUseCase(app.sportsService)) }
        initializer { LeagueStandingsViewModel(StandingsUseCase(app.sportsService)) }
        initializer { RegionStandingsViewModel(StandingsUseCase(app.sportsService)) }
        initializer { LeagueStandardsViewModel(sports) }
        initializer { RegionStandardsViewModel(CommonUseCase(RegionRepository(source))) }
        initializer { EventDetailsViewModel(CommonUseCase(EventDetailsRepository(source)), common, common) }
        initializer { SportsMenuViewModel(CommonUseCase(MenuRepository(source, app.database.sportsDao))) }
        initializer { ListingViewModel(common) }
        initializer { SportViewModelHolder(common, common, common, common, sports, app.playerRepository) }
        initializer { LiveSourceViewModel(local, local, local) }
        initializer { StreamViewModel(LiveUseCase(app.sportsService)) }
        initializer { LeftMenuViewModel() }
        initializer { SportsViewModelState(PathLoader(app.sportsService, "sports/live")) }
    }
}

/** A route's tap: a league opens on the leagues screen, an event in the live screen's details. */
fun Fragment.route(selection: Selection) = (requireActivity() as HomeActivity).let { home ->
    when (selection) {
        is LeagueSelection -> home.open("leagues", bundleOf("leagueId" to selection.leagueId, "regionId" to selection.regionId, "sportId" to selection.sportId))
        is EventSelection -> home.open("live", bundleOf("eventId" to selection.id))
    }
}

/** A loaded value as a line of text: a list's items one per line, an object by its name, an error by its message. */
fun describe(value: Any?): String = when (value) {
    null -> ""
    is ReportResultState -> describe(value.result)
    is ReportResultData -> describe(value.data)
    is ReportResultError -> "Error: " + ((value.error as? Throwable)?.message ?: value.error)
    is ResourceState -> if (value.payload.loading) "Loading" else describe(value.payload.data)
    is List<*> -> value.joinToString("\n") { describe(it) }
    is Map<*, *> -> (value["name"] ?: value.filterKeys { it != "id" }.values.joinToString(" ")).toString()
    else -> value.toString()
}

/** A new text row at the end of this group. */
fun ViewGroup.text(value: String = "") = TextView(context).also { it.text = value; addView(it) }

/** A new list of [adapter]'s rows at the end of this group. */
fun ViewGroup.list(adapter: RecyclerView.Adapter<*>) =
    RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter; addView(it) }

/** A text row of this screen's group that shows each value of [data]. */
fun Fragment.show(group: ViewGroup, data: LiveData<*>) = group.text().let { row -> data.observe(viewLifecycleOwner) { row.text = describe(it) } }
