package be.evvaria.meridianbet.core.usecase.model

/** Which casino banners to load. */
data class GetCasinoBannersValue(val bannersKey: String)
