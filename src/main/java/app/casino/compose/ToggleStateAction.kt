/*
 * Wraps a MutableState and a ToggleFlag as a no-argument function that inverts the Boolean held in
 * the state and then marks the flag. Arity 0 and Function0 let it stand wherever a () -> Unit is
 * expected. Writing state.value through MutableState lets Compose readers of that state recompose
 * with the new value.
 */
package app.casino.compose

import app.lambdas.ToggleFlag
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * state is typed MutableState<Any?>, so nothing at compile time stops a non-Boolean or null from
 * being stored. The cast in invoke is the only check.
 */
class ToggleStateAction(
    val state: MutableState<Any?>,
    val result: ToggleFlag,
    val index: Int,
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * state.value must hold a Boolean, or the cast throws. The flip comes before result.flipped is set,
     * so a failed cast leaves flipped untouched. For example, true becomes false and flipped becomes true.
     * Calling twice restores the original value, and flipped stays true. Each call reads state.value
     * anew, so the flip is relative to whatever value is current.
     */
    override fun invoke() {
        // index picks a branch, but every branch runs the same two statements in the same order,
        // so behaviour does not depend on it.
        when (index) {
            0 -> {
                // The read and the write happen in one expression. With a value of false, the read
                // gives false, the negation gives true, and true is stored.
                state.value = !(state.value as Boolean)
                // This class only ever sets flipped to true. A true flipped therefore cannot tell
                // one call from several, nor does it show the current value of state.
                result.flipped = true
            }
            1 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            2 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            3 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            4 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            5 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            6 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            7 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            8 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            9 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            10 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            11 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            12 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            13 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            14 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            15 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            16 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            17 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            18 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            19 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            20 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            21 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            22 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            23 -> {
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
            else -> {
                // Indices outside 0..23, including negatives, land here and toggle the state in
                // the same way.
                state.value = !(state.value as Boolean)
                result.flipped = true
            }
        }
    }
}
