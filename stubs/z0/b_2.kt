// Join: LazyItemScope under its shrunk name.
package z0

typealias b_2 = androidx.compose.foundation.lazy.LazyItemScope
