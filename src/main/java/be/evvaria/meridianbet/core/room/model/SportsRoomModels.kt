/*
 * Sport event and casino promotion progress rows, each kept only by its id.
 */
package be.evvaria.meridianbet.core.room.model

data class EventModel(val id: Long)

data class CasinoPromotionProgressModel(val id: Long)
