package be.evvaria.meridianbet.core.room.model

/** A limit value the user is entering; null until a non-zero amount is typed. */
data class CurrentLimitModel(var value: Double? = null)
