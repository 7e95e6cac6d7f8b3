package com.bumptech.glide

import scrolling.ScrollTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    /** Scrolls the list so that item index is first. */
    @JvmStatic
    fun K(target: ScrollTarget, index: Int, continuation: Continuation<Any?>): Any? =
        suspend { target.scrollToItem(index) }.startCoroutineUninterceptedOrReturn(continuation)
}
