// Join: TextStyle under its shrunk name.
package l2

typealias o_2 = androidx.compose.ui.text.TextStyle
