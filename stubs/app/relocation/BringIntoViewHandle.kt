// Join: Compose's BringIntoViewRequester, whose bringIntoView takes the code's Bounds.
package app.relocation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import app.geometry.Bounds
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@OptIn(ExperimentalFoundationApi::class)
open class BringIntoViewHandle(val requester: BringIntoViewRequester) {
    open fun bringIntoView(bounds: Bounds, continuation: Continuation<Any?>): Any? =
        suspend { requester.bringIntoView(Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)) }.startCoroutineUninterceptedOrReturn(continuation)
}
