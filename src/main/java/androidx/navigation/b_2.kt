package androidx.navigation

import live.LiveFragment

/**
 * App callbacks the shrinker merged into one class and moved here. Kind 18: a live filter was
 * chosen in the filter sheet; it becomes the live screen's filter and its label is shown.
 */
class b_2(val kind: Int, val a: Any, val b: Any) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val live = a as LiveFragment
        live.liveViewModel().selectedFilterId = p as Int
        live.showFilter()
    }
}
