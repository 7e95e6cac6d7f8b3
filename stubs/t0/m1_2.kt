// Join: ScrollState under its shrunk name.
package t0

typealias m1_2 = androidx.compose.foundation.ScrollState
