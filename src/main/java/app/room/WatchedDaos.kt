package app.room

import androidx.room.RoomDatabase

// DAOs of tables that are only watched (DispatchingSuspendLambda kinds 4, 12 and 13): their database is all they hold.
class CasinoSectionsDao(database: RoomDatabase) : RoomDao(database)

class NotificationDao(database: RoomDatabase) : RoomDao(database)

class PaymentCountDao(database: RoomDatabase) : RoomDao(database)
