package app.lambdas

import androidx.compose.ui.layout.Placeable

/** Places a layout's items in its placement scope. */
fun interface ItemPlacer {
    fun place(scope: Placeable.PlacementScope, items: List<Any>)
}

/** Set once a toggle has flipped its state. */
class ToggleFlag {
    @JvmField var flipped = false
}
