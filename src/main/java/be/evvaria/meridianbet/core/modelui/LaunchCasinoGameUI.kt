/*
 * What opening a game yields: a url, html, or neither when both stay null.
 */
package be.evvaria.meridianbet.core.modelui

data class LaunchCasinoGameUI(val url: String? = null, val html: String? = null)
