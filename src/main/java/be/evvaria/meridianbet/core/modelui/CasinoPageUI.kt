package be.evvaria.meridianbet.core.modelui

data class CasinoPageUI(val casinoPageId: Int)
