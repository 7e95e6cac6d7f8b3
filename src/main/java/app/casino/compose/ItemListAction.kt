/*
 * Wraps an ItemPlacer and a list as a function over a Compose placement scope. Invoking it hands
 * the scope and the stored list to target.place, so all of the placement work happens inside that
 * call.
 */
package app.casino.compose

import androidx.compose.ui.layout.Placeable
import app.lambdas.ItemPlacer
import kotlin.jvm.internal.Lambda

/**
 * The items field keeps the reference it was given, so place sees the list's contents as they
 * stand at invoke time, not as they were at construction.
 */
class ItemListAction(
    val target: ItemPlacer,
    val items: List<Any>,
    val index: Int,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Every branch, including else, calls target.place(scope, items) with the same arguments. The result
     * never depends on index, and values outside 0..23 still reach else.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // A PlacementScope is only valid during a layout's placement step, so invoke must be
        // called inside that step with the scope the layout supplies.
        when (index) {
            0 -> {
                target.place(scope, items)
            }
            1 -> {
                target.place(scope, items)
            }
            2 -> {
                target.place(scope, items)
            }
            3 -> {
                target.place(scope, items)
            }
            4 -> {
                target.place(scope, items)
            }
            5 -> {
                target.place(scope, items)
            }
            6 -> {
                target.place(scope, items)
            }
            7 -> {
                target.place(scope, items)
            }
            8 -> {
                target.place(scope, items)
            }
            9 -> {
                target.place(scope, items)
            }
            10 -> {
                target.place(scope, items)
            }
            11 -> {
                target.place(scope, items)
            }
            12 -> {
                target.place(scope, items)
            }
            13 -> {
                target.place(scope, items)
            }
            14 -> {
                target.place(scope, items)
            }
            15 -> {
                target.place(scope, items)
            }
            16 -> {
                target.place(scope, items)
            }
            17 -> {
                target.place(scope, items)
            }
            18 -> {
                target.place(scope, items)
            }
            19 -> {
                target.place(scope, items)
            }
            20 -> {
                target.place(scope, items)
            }
            21 -> {
                target.place(scope, items)
            }
            22 -> {
                target.place(scope, items)
            }
            23 -> {
                target.place(scope, items)
            }
            else -> {
                // index is read on each call but never changes the arguments, so each invoke makes
                // exactly one call to place, whichever branch runs.
                target.place(scope, items)
            }
        }
    }
}
