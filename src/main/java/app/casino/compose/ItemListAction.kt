package app.casino.compose

import d3.a1_2
import app.lambdas.ItemPlacer
import kotlin.jvm.internal.Lambda

/**
 * Takes one argument, matching Lambda<Unit>(1). Callers may pass any index.
 */
class ItemListAction(
    val target: ItemPlacer,
    val items: List<Any>,
    val index: Int,
) : Lambda<Unit>(1), Function1<a1_2, Unit> {

    /**
     * Every branch, including else, calls target.place(p, items) with the same arguments. The result
     * never depends on index, and values outside 0..23 still reach else.
     */
    override fun invoke(p: a1_2) {
        when (index) {
            0 -> {
                target.place(p, items)
            }
            1 -> {
                target.place(p, items)
            }
            2 -> {
                target.place(p, items)
            }
            3 -> {
                target.place(p, items)
            }
            4 -> {
                target.place(p, items)
            }
            5 -> {
                target.place(p, items)
            }
            6 -> {
                target.place(p, items)
            }
            7 -> {
                target.place(p, items)
            }
            8 -> {
                target.place(p, items)
            }
            9 -> {
                target.place(p, items)
            }
            10 -> {
                target.place(p, items)
            }
            11 -> {
                target.place(p, items)
            }
            12 -> {
                target.place(p, items)
            }
            13 -> {
                target.place(p, items)
            }
            14 -> {
                target.place(p, items)
            }
            15 -> {
                target.place(p, items)
            }
            16 -> {
                target.place(p, items)
            }
            17 -> {
                target.place(p, items)
            }
            18 -> {
                target.place(p, items)
            }
            19 -> {
                target.place(p, items)
            }
            20 -> {
                target.place(p, items)
            }
            21 -> {
                target.place(p, items)
            }
            22 -> {
                target.place(p, items)
            }
            23 -> {
                target.place(p, items)
            }
            else -> {
                target.place(p, items)
            }
        }
    }
}
