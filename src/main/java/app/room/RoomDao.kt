package app.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date

/** What each DAO holds, as Room's generated `_Impl` does: its database, and the runners of its statements. */
abstract class RoomDao(@JvmField val database: RoomDatabase) {
    protected suspend fun <R> read(block: (SQLiteConnection) -> R): R = performSuspending(database, true, false, block)

    protected suspend fun <R> write(block: (SQLiteConnection) -> R): R = performSuspending(database, false, true, block)
}

/**
 * `INSERT OR REPLACE` of one entity into [table]: [values] gives the entity's column values in the
 * table's column order. Booleans are stored as 1/0, dates as epoch milliseconds.
 */
class RowInsertAdapter<T>(private val table: String, private val values: (T) -> List<Any?>) : EntityInsertAdapter<T>() {
    override fun createQuery(): String {
        val names = AppDatabase.TABLES.getValue(table).names
        return "INSERT OR REPLACE INTO `$table` (${names.joinToString(",")}) VALUES (${names.joinToString(",") { "?" }})"
    }

    override fun bind(statement: SQLiteStatement, entity: T) = values(entity).forEachIndexed { i, value ->
        when (value) {
            null -> statement.bindNull(i + 1)
            is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
            is Double -> statement.bindDouble(i + 1, value)
            is Number -> statement.bindLong(i + 1, value.toLong())
            is Date -> statement.bindLong(i + 1, value.time)
            else -> statement.bindText(i + 1, value.toString())
        }
    }
}
