// Join: Compose's MutableInteractionSource (emit forwards) and PressInteraction.Press / Release under the names the code uses.
package app.interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EventEmitter(val source: MutableInteractionSource) {
    fun emit(interaction: Interaction, continuation: Continuation<Any?>): Any? =
        suspend { source.emit(interaction) }.startCoroutineUninterceptedOrReturn(continuation)
}

typealias PressEvent = PressInteraction.Press
typealias ReleaseEvent = PressInteraction.Release
