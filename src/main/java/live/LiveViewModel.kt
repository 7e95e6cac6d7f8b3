package live

import androidx.lifecycle.ViewModel

/** State of the live screen: the filter applied to the live list (an index into R.array.live_filters). */
class LiveViewModel : ViewModel() {
    var selectedFilterId = 0
}
