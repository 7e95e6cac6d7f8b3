// Join: ScrollState under the name the code uses.
package t0

typealias m1_2 = androidx.compose.foundation.ScrollState
