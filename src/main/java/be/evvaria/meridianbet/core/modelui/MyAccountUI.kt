/*
 * The part of the player's account that the UI reads; both fields may be null.
 */
package be.evvaria.meridianbet.core.modelui

data class MyAccountUI(val favouriteGameIds: List<Int>? = null, val firstName: String? = null)
