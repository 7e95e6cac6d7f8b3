/*
 * Input that names a game and the section it is looked up in.
 */
package be.evvaria.meridianbet.core.usecase.model

data class GetCasinoGameByIdValue(val gameId: Int, val sectionId: Int)
