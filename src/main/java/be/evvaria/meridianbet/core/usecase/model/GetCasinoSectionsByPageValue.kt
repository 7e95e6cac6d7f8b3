package be.evvaria.meridianbet.core.usecase.model

/** Loads the casino sections of one page. */
data class GetCasinoSectionsByPageValue(val pageId: Int)
