package be.evvaria.meridianbet.core.modelui

/** The bet-builder slip: its totals and the selections they were made for. */
data class PellaDexUI(
    val totalPrice: Double = 0.0,
    val calculatedItems: Int = 0,
    var selections: ArrayList<Any?> = ArrayList(),
)
