package app.room

import androidx.room.RoomDatabase
import be.evvaria.meridianbet.core.room.model.NotificationModel

// DAOs of watched tables (DispatchingSuspendLambda kinds 4, 12 and 13): their database is all they hold, and the
// notifications' insert.
class CasinoSectionsDao(database: RoomDatabase) : RoomDao(database)

class NotificationDao(database: RoomDatabase) : RoomDao(database) {
    private val insertAdapter = RowInsertAdapter<NotificationModel>("notification") { listOf(it.id) }

    suspend fun insert(notifications: List<NotificationModel>) { write { insertAdapter.insertAndReturnIdsList(it, notifications) } }
}

class PaymentCountDao(database: RoomDatabase) : RoomDao(database)
