// Stand-in for Compose's platform text input host under the name the code uses.
package app.platform

import android.view.View
import app.ime.PlatformInputSession
import kotlin.coroutines.Continuation

interface TextInputHost {
    val hostView: View

    /** Serves the session until the coroutine is cancelled. */
    fun startInput(session: PlatformInputSession, continuation: Continuation<Any?>): Any?
}
