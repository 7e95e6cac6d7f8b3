// Joins: Compose runtime types under the names the code uses (State, MutableState).
package s1

typealias o2_2 = androidx.compose.runtime.State<Any?>
typealias z0_2 = androidx.compose.runtime.MutableState<Any?>
