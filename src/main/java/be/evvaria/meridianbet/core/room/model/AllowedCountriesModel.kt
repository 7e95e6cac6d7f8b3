package be.evvaria.meridianbet.core.room.model

/** A country the player may register from. */
data class AllowedCountriesModel(val code: String, val name: String)
