package be.evvaria.meridianbet.core.modelui

/** The combinations a system bet is made of. */
data class BetSlipCombinationsUI(val combinations: List<String>)
