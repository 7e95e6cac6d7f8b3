package be.evvaria.meridianbet.core.modelui.casinotournaments

data class CasinoTournamentsUI(val id: Int)
