package be.evvaria.meridianbet.core.modelui

data class DonationUI(val id: String)
