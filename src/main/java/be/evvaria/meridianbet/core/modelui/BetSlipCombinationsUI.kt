package be.evvaria.meridianbet.core.modelui

/** The combinations a system bet is made of. */
data class BetSlipCombinationsUI(val combinations: List<String>)

/** The player's bet slip as the backend holds it: its selections, the system chosen and that system's parts. */
data class VirtualBetSlipUI(val selections: List<SelectionUI>, val system: String, val systems: List<BetSlipCombinationsUI>)
