package be.evvaria.meridianbet.core.usecase.model

/** mode is "FUN" or "REAL". */
data class CasinoLaunchGameValue(val gameId: Int, val mode: String)
