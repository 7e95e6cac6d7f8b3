package be.evvaria.meridianbet.core.modelui

data class CasinoSectionsUI(val sectionId: Int)
