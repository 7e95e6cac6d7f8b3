// Join: Compose's Placeable.PlacementScope under the name the code uses.
package d3

typealias a1_2 = androidx.compose.ui.layout.Placeable.PlacementScope

typealias b1_2 = androidx.compose.ui.layout.Placeable

// The code outlined three placement calls of a1_2 into these statics, called with the defaults filled in; which real call
// each name stood for is not known, so they are guessed as place, placeRelative and placeRelativeWithLayer.
fun a1_2.k(placeable: b1_2, x: Int, y: Int) = placeable.place(x, y)

fun a1_2.j(placeable: b1_2, x: Int, y: Int) = placeable.placeRelative(x, y)

fun a1_2.g(placeable: b1_2, x: Int, y: Int) = placeable.placeRelativeWithLayer(x, y)
