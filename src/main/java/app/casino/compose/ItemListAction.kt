package app.casino.compose

import androidx.compose.ui.layout.Placeable
import app.lambdas.n_2
import kotlin.jvm.internal.Lambda

/**
 * Takes one argument, matching Lambda<Unit>(1). Callers may pass any index.
 */
class ItemListAction(
    val target: n_2,
    val items: List<Any>,
    val index: Int,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * Every branch, including else, calls target.e(scope, items) with the same arguments. The result
     * never depends on index, and values outside 0..23 still reach else.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        when (index) {
            0 -> {
                target.e(scope, items)
            }
            1 -> {
                target.e(scope, items)
            }
            2 -> {
                target.e(scope, items)
            }
            3 -> {
                target.e(scope, items)
            }
            4 -> {
                target.e(scope, items)
            }
            5 -> {
                target.e(scope, items)
            }
            6 -> {
                target.e(scope, items)
            }
            7 -> {
                target.e(scope, items)
            }
            8 -> {
                target.e(scope, items)
            }
            9 -> {
                target.e(scope, items)
            }
            10 -> {
                target.e(scope, items)
            }
            11 -> {
                target.e(scope, items)
            }
            12 -> {
                target.e(scope, items)
            }
            13 -> {
                target.e(scope, items)
            }
            14 -> {
                target.e(scope, items)
            }
            15 -> {
                target.e(scope, items)
            }
            16 -> {
                target.e(scope, items)
            }
            17 -> {
                target.e(scope, items)
            }
            18 -> {
                target.e(scope, items)
            }
            19 -> {
                target.e(scope, items)
            }
            20 -> {
                target.e(scope, items)
            }
            21 -> {
                target.e(scope, items)
            }
            22 -> {
                target.e(scope, items)
            }
            23 -> {
                target.e(scope, items)
            }
            else -> {
                target.e(scope, items)
            }
        }
    }
}
