package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.suspend.DispatchingSuspendLambda
import be.evvaria.meridianbet.core.modelui.event.LeftMenuEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usecase.live.LiveUseCase
import kotlin.coroutines.Continuation

class StreamState {
    @Volatile
    var active = false
    val stream = MutableLiveData<Any?>()
}

class StreamViewModel(val streamUseCase: LiveUseCase) : ViewModel() {
    var streamJob: Job? = null
    val streamState = StreamState()
    var secondaryStreamJob: Job? = null
    val secondaryStreamState = StreamState()

    fun restart(startStream: Boolean, eventId: Long, periodId: Long) = viewModelScope.launch { restartStream(startStream, eventId, periodId) }

    fun restartSecondary(startStream: Boolean, eventId: Long, periodId: Long) =
        viewModelScope.launch { restartSecondaryStream(startStream, eventId, periodId) }
}

/** kind 0 runs the primary stream, any other kind the secondary one: it loads the stream and marks it active. */
class StreamJobCoroutine(
    val eventId: Long,
    val viewModel: StreamViewModel,
    val periodId: Long,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = if (kind == 0) viewModel.streamState else viewModel.secondaryStreamState
        state.active = true
        state.stream.postValue(viewModel.streamUseCase.loadStream(eventId, periodId))
    }
}

class LeftMenuViewModel : ViewModel() {
    val visibilityUseCase = MenuVisibilityUseCase()
    val menuEventHandler = MenuEventHandler()

    /** Shows a hidden menu item, or hides a shown one (case 24). */
    fun toggleItem(id: String) = launchCase(DispatchingSuspendLambda(this, id, null, 24))

    /** Handles a menu event (case 25). */
    fun onEvent(event: LeftMenuEvent) = launchCase(DispatchingSuspendLambda(this, event, null, 25))

    @JvmField
    var job: Job? = null
    val searchQuery = MutableLiveData<String>()

    /** Publishes the label once delayMs pass without a newer one. */
    fun search(label: String, delayMs: Long) {
        job?.cancel()
        StartJobLambda(this, label, delayMs, null).invoke(viewModelScope, null)
    }
}

/** The left menu's job (kind 7): after delayMs, the label becomes the search query. */
class LiveDataEmitter(
    val label: String,
    val owner: LeftMenuViewModel,
    val delayMs: Long,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMs)
        owner.searchQuery.postValue(label)
    }
}
