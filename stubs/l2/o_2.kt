// Join: TextStyle under the name the code uses.
package l2

typealias o_2 = androidx.compose.ui.text.TextStyle
