/*
 * Keeps the lobby's sections and the notifications in their tables, each DAO binding only the
 * entity's id and running its insert in a write transaction; PaymentCountDao holds its database
 * and nothing more.
 */
package app.room

import androidx.room.RoomDatabase
import be.evvaria.meridianbet.core.room.model.CasinoSectionModel
import be.evvaria.meridianbet.core.room.model.NotificationModel

// DAOs of watched tables (DispatchingSuspendLambda kinds 4, 12 and 13): their database, and the lobby's sections' and
// the notifications' inserts.
class CasinoSectionsDao(database: RoomDatabase) : RoomDao(database) {
    /**
     * The value lambda lists only the id, so the statement's first parameter is bound to it.
     */
    private val insertAdapter = RowInsertAdapter<CasinoSectionModel>("casino_sections") { listOf(it.id) }

    suspend fun insert(sections: List<CasinoSectionModel>) = write { insertAdapter.insert(it, sections) }
}

class NotificationDao(database: RoomDatabase) : RoomDao(database) {
    private val insertAdapter = RowInsertAdapter<NotificationModel>("notification") { listOf(it.id) }

    /**
     * Room returns the list of row ids, which is dropped here, so the function returns Unit.
     */
    suspend fun insert(notifications: List<NotificationModel>) { write { insertAdapter.insertAndReturnIdsList(it, notifications) } }
}

class PaymentCountDao(database: RoomDatabase) : RoomDao(database)
