/*
 * A country allowed for Paysafe, given by its iso2 code and a display name.
 */
package be.evvaria.meridianbet.core.modelui

data class PaysafeAllowedCountriesUI(val iso2: String, val country: String)
