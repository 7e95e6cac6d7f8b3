package app.casino.compose

import d3.a1_2
import app.lambdas.n_2
import kotlin.jvm.internal.Lambda

/**
 * Takes one argument, matching Lambda<Unit>(1). Callers may pass any index.
 */
class ItemListAction(
    val target: n_2,
    val items: List<Any>,
    val index: Int,
) : Lambda<Unit>(1), Function1<a1_2, Unit> {

    /**
     * Every branch, including else, calls target.e(p, items) with the same arguments. The result
     * never depends on index, and values outside 0..23 still reach else.
     */
    override fun invoke(p: a1_2) {
        when (index) {
            0 -> {
                target.e(p, items)
            }
            1 -> {
                target.e(p, items)
            }
            2 -> {
                target.e(p, items)
            }
            3 -> {
                target.e(p, items)
            }
            4 -> {
                target.e(p, items)
            }
            5 -> {
                target.e(p, items)
            }
            6 -> {
                target.e(p, items)
            }
            7 -> {
                target.e(p, items)
            }
            8 -> {
                target.e(p, items)
            }
            9 -> {
                target.e(p, items)
            }
            10 -> {
                target.e(p, items)
            }
            11 -> {
                target.e(p, items)
            }
            12 -> {
                target.e(p, items)
            }
            13 -> {
                target.e(p, items)
            }
            14 -> {
                target.e(p, items)
            }
            15 -> {
                target.e(p, items)
            }
            16 -> {
                target.e(p, items)
            }
            17 -> {
                target.e(p, items)
            }
            18 -> {
                target.e(p, items)
            }
            19 -> {
                target.e(p, items)
            }
            20 -> {
                target.e(p, items)
            }
            21 -> {
                target.e(p, items)
            }
            22 -> {
                target.e(p, items)
            }
            23 -> {
                target.e(p, items)
            }
            else -> {
                target.e(p, items)
            }
        }
    }
}
