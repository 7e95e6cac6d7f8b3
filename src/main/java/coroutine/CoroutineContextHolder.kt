package coroutine

import kotlin.coroutines.CoroutineContext

/** The context a scoped task runs its work in. */
class CoroutineContextHolder(val context: CoroutineContext)
