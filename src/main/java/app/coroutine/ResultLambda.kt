package app.coroutine

import app.effects.DisposalResult
import app.state.LoadingState
import kotlin.jvm.internal.Lambda

/**
 * Callback bound to [owner]: case 0 builds its disposal result, any other case invalidates it.
 */
class ResultLambda(
    @JvmField val owner: LoadingState,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Case 0 returns a disposal result for owner. Every other case invalidates owner and returns
     * Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> DisposalResult(owner, 5)

            else -> {
                owner.invalidate()
                Unit
            }
        }
    }
}
