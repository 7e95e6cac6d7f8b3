/*
 * Region header row, a second EventUI kind next to EventRowUI in event lists.
 */
package be.evvaria.meridianbet.core.modelui

data class RegionItemUI(val name: String) : EventUI()
