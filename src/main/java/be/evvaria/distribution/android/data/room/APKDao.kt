/*
 * A Room DAO over the apk_file table. save inserts a model's three columns through the insert
 * adapter inside a write. deleteAPKFile empties the table in one statement. getAPKFile reads back
 * only the row with the newest createdAt.
 */
package be.evvaria.distribution.android.data.room

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.execSQL
import app.room.RoomDao
import app.room.RowInsertAdapter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A downloaded update: where the file is, when it was stored and the version it installs. */
class APKModel(val urlPath: String, val createdAt: Long, val versionCode: Int)

/** The apk_file table: at most the latest download counts. */
class APKDao(database: RoomDatabase) : RoomDao(database) {
    private val insertAdapter = RowInsertAdapter<APKModel>("apk_file") { listOf(it.urlPath, it.createdAt, it.versionCode) }

    fun save(model: APKModel, continuation: Continuation<Any?>): Any? =
        suspend { write { insertAdapter.insert(it, model) } }.startCoroutineUninterceptedOrReturn(continuation)

    fun deleteAPKFile(continuation: Continuation<Any?>): Any? =
        suspend { write { it.execSQL("DELETE FROM apk_file") } }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * A blocking read, read-only and outside a transaction according to the two flags. When rows
     * share the newest createdAt, which one comes back is not fixed.
     */
    fun getAPKFile(): APKModel? = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM apk_file ORDER BY createdAt DESC LIMIT 1").use {
            // An empty table gives null. versionCode is read as a long and narrowed to Int.
            if (!it.step()) null
            else APKModel(it.getText(getColumnIndexOrThrow(it, "urlPath")), it.getLong(getColumnIndexOrThrow(it, "createdAt")),
                it.getLong(getColumnIndexOrThrow(it, "versionCode")).toInt())
        }
    }
}
