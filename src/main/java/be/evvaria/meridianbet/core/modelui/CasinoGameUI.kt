package be.evvaria.meridianbet.core.modelui

data class CasinoGameUI(
    val id: Int = 0,
    val name: String? = null,
    val casinoProviderId: Int = 0,
    var favourite: Boolean? = null,
)
