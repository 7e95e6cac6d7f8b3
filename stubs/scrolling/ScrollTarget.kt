// Join: Compose's LazyListState under the name the code uses.
package scrolling

typealias ScrollTarget = androidx.compose.foundation.lazy.LazyListState
