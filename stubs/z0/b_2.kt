// Join: LazyItemScope under the name the code uses.
package z0

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
