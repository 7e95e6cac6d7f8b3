/*
 * Restarts one of two stream jobs on StreamViewModel. Each function cancels and awaits its current
 * job, clears the field and marks its state inactive, and only then launches a new
 * StreamJobCoroutine on Dispatchers.IO if startStream is true. The two functions differ only in
 * the job and state fields they use and the last constructor argument.
 */
package app.viewmodel2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun StreamViewModel.restartStream(
    startStream: Boolean,
    eventId: Long,
    periodId: Long,
) {
    streamJob?.cancelAndJoin()
    streamJob = null
    // The state is marked inactive even when no new stream starts, so calling with startStream
    // false acts as a stop.
    streamState.active = false

    if (startStream) {
        // The job body is a prebuilt suspend lambda instance
        streamJob = viewModelScope.launch(
            Dispatchers.IO,
            block = StreamJobCoroutine(eventId, this, periodId, null, 0) as suspend CoroutineScope.() -> Unit
        )
    }
}

internal suspend fun StreamViewModel.restartSecondaryStream(
    startStream: Boolean,
    eventId: Long,
    periodId: Long,
) {
    secondaryStreamJob?.cancelAndJoin()
    secondaryStreamJob = null
    secondaryStreamState.active = false

    if (startStream) {
        secondaryStreamJob = viewModelScope.launch(
            Dispatchers.IO,
            block = StreamJobCoroutine(eventId, this, periodId, null, 2) as suspend CoroutineScope.() -> Unit
        )
    }
}
