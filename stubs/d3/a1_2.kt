// Join: Compose's Placeable.PlacementScope under its shrunk name.
package d3

typealias a1_2 = androidx.compose.ui.layout.Placeable.PlacementScope
