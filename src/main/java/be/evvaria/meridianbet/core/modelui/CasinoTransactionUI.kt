package be.evvaria.meridianbet.core.modelui

/** One row of the casino transactions report. */
data class CasinoTransactionUI(val id: Long, val date: String, val game: String, val amount: Double)
