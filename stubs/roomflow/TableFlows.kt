// Join: Room's createFlow (a query's rows again each time one of its tables changes) under the name the code uses.
package roomflow

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

object TableFlows {
    @JvmStatic
    fun create(database: RoomDatabase, inTransaction: Boolean, tables: Array<String>, query: (SQLiteConnection) -> Any?): Flow<Any?> =
        createFlow(database, inTransaction, tables, query)
}
