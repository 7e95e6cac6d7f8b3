/*
 * A minimal sport entry: its id and the name shown for it.
 */
package be.evvaria.meridianbet.core.modelui

data class SportUI(val id: Long, val name: String)
