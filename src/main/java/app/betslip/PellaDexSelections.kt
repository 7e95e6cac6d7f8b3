package app.betslip

/** Ids of the selections the player has put in the bet builder. */
object PellaDexSelections {
    val selectionIds: MutableSet<String> = mutableSetOf()
}
