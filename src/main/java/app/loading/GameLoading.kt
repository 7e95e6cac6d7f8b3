package app.loading

/** Sections whose games are being loaded, by section id. */
val gameLoadingStates = mutableMapOf<Int, Boolean>()
