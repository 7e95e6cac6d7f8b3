package app.effects

import androidx.compose.runtime.DisposableEffectResult
import app.state.LoadingState

/** Clears [owner]'s loader when the effect that showed it leaves the screen. */
class DisposalResult(val owner: LoadingState, val kind: Int) : DisposableEffectResult {
    override fun dispose() = owner.invalidate()
}
