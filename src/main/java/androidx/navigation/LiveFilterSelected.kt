package androidx.navigation

import live.LiveFragment

/**
 * Kind 18: a live filter was chosen in the filter sheet; it becomes the live screen's filter and its
 * label is shown.
 */
class LiveFilterSelected(val kind: Int, val fragment: Any, val binding: Any) : (Any?) -> Unit {
    override fun invoke(filterId: Any?) {
        val live = fragment as LiveFragment
        live.liveViewModel().selectedFilterId = filterId as Int
        live.showFilter()
    }
}
