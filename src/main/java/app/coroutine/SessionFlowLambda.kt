package app.coroutine

import a30.l0_2.t

// Starts the press handling, waits for the release and then reports whether it was released or cancelled.
internal suspend fun sessionFlow(scope: a30.h0_2, store: s1.z0_2, action: x0.i?, policy: v0.t0_2, timestamp: Long) {
    t(scope, null, null, { loadSessionState(store, timestamp, action) }, 3)
    // The flag is read once, between the two calls to t; the second block uses this captured
    // value.
    val flag = policy.c() as Boolean
    t(scope, null, null, { runLoadingAction(store, flag, action) }, 3)
}
