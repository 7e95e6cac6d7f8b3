/*
 * A stored currency; code stays null when none is given.
 */
package be.evvaria.meridianbet.core.room.model

data class CurrencyModel(val code: String? = null)
