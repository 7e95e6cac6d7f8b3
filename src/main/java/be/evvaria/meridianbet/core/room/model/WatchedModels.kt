package be.evvaria.meridianbet.core.room.model

// Rows of the watched tables that no query reads further: each is kept under its id.
data class CasinoSectionModel(val id: Long)
data class NotificationModel(val id: Long)
data class PaymentCountModel(val id: Long)
