/*
 * Input carrying the navigation id whose casino pages are wanted.
 */
package be.evvaria.meridianbet.core.usecase.model

data class GetCasinoPagesValue(val navigationId: Int)
