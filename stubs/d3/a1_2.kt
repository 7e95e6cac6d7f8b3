// Join: Compose's Placeable.PlacementScope under the name the code uses.
package d3

import androidx.compose.ui.layout.Placeable

typealias a1_2 = Placeable.PlacementScope

typealias b1_2 = Placeable

// Three placement calls of PlacementScope under the names the code uses, called with the defaults filled in; which real call
// each name stood for is not known, so they are guessed as place, placeRelative and placeRelativeWithLayer.
fun Placeable.PlacementScope.k(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)

fun Placeable.PlacementScope.j(placeable: Placeable, x: Int, y: Int) = placeable.placeRelative(x, y)

fun Placeable.PlacementScope.g(placeable: Placeable, x: Int, y: Int) = placeable.placeRelativeWithLayer(x, y)
