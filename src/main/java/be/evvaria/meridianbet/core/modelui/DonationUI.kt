package be.evvaria.meridianbet.core.modelui

/** A cause to donate to: its [transactionDetails] are sent with a donation to it. */
data class DonationUI(val id: String, val transactionDetails: String? = null)
