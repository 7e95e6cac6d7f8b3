/*
 * A stored casino page reference, kept only by its casinoPageId.
 */
package be.evvaria.meridianbet.core.room.model

data class CasinoPageModel(val casinoPageId: Int)
