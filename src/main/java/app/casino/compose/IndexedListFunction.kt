package app.casino.compose

import app.casino.model.ListEntry
import androidx.compose.ui.layout.Placeable
import d3.g
import d3.j
import d3.k
import kotlin.jvm.internal.Lambda

class IndexedListFunction(
    val items: ArrayList<Any>,
    val index: Int,
) : Lambda<Any?>(1), Function1<Any, Any?> {

    /**
     * Swaps the argument order and discards function. Only items and index are kept.
     */
    constructor(index: Int, items: ArrayList<Any>, function: Function1<*, *>) : this(items, index)

    /**
     * Branches 0, 6, 8, 11 and 13 need arg to be a Number inside the list's bounds, with a ListEntry
     * at that position. toInt truncates, so 2.7 reads position 2. Branches 1, 7, 9, 10, 12 and 14
     * read the same position, which can throw on a bad index, and then return null.
     */
    override fun invoke(arg: Any): Any? {
        when (index) {
            0 -> {
                return (items[(arg as Number).toInt()] as ListEntry).id
            }
            1 -> {
                items[(arg as Number).toInt()]
                return null
            }
            // The loop branches need arg to be a placement scope and every element to be a Placeable. Each element
            // gets zeros for the last two arguments. An empty list makes no calls.
            2 -> {
                val scope = arg as Placeable.PlacementScope
                val list = items
                for (i in 0 until list.size) {
                    scope.k(list[i] as Placeable, 0, 0)
                }
            }
            3 -> {
                val scope = arg as Placeable.PlacementScope
                val list = items
                for (i in 0 until list.size) {
                    scope.j(list[i] as Placeable, 0, 0)
                }
            }
            // Same calls as branch 3. A lastIndex of -1 means an empty list, and then no call is
            // made.
            4 -> {
                val scope = arg as Placeable.PlacementScope
                val list = items
                val lastIndex = list.lastIndex
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        scope.j(list[i] as Placeable, 0, 0)
                        if (i == lastIndex)
                            break
                        i += 1
                    }
                }
            }
            5 -> {
                val scope = arg as Placeable.PlacementScope
                val list = items
                for (i in 0 until list.size) {
                    scope.g(list[i] as Placeable, 0, 0)
                }
            }
            6 -> {
                return (items[(arg as Number).toInt()] as ListEntry).id
            }
            7 -> {
                items[(arg as Number).toInt()]
                return null
            }
            8 -> {
                return (items[(arg as Number).toInt()] as ListEntry).id
            }
            9 -> {
                items[(arg as Number).toInt()]
                return null
            }
            10 -> {
                items[(arg as Number).toInt()]
                return null
            }
            11 -> {
                return (items[(arg as Number).toInt()] as ListEntry).id
            }
            12 -> {
                items[(arg as Number).toInt()]
                return null
            }
            13 -> {
                return (items[(arg as Number).toInt()] as ListEntry).id
            }
            14 -> {
                items[(arg as Number).toInt()]
                return null
            }
            else -> {
                val scope = arg as Placeable.PlacementScope
                val list = items
                for (i in 0 until list.size) {
                    scope.g(list[i] as Placeable, 0, 0)
                }
            }
        }
        // Only the loop branches reach this line, so they return Unit, not null.
        return Unit
    }
}
