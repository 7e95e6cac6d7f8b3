package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import be.evvaria.meridianbet.core.usecase.model.GetLeaguesValue
import be.evvaria.meridianbet.core.usecase.model.ListenEventsByLeaguesValue

/** kind 0 loads the asked leagues; any other kind the events of the asked leagues. */
class LeagueListSwitchMap(val viewModel: LeagueListViewModel, val kind: Int) : (Any?) -> LiveData<Any?> {

    override fun invoke(value: Any?): LiveData<Any?> = liveData {
        if (kind == 0) loadLeagues(viewModel, value as GetLeaguesValue) else loadListenedEvents(viewModel, value as ListenEventsByLeaguesValue)
    }
}
