package app.flow.internal

import kotlinx.coroutines.CancellationException

/** Thrown into an upstream flow to stop it once its collector needs no more values. */
class AbortFlowException(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
