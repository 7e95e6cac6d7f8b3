// Stand-ins for androidx.sqlite's FrameworkSQLiteOpenHelper (g_2) and its OpenHelper (f_2), whose fields are library-internal.
package m9

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens database [e] (in the no-backup folder when [g]); [f] creates its tables; [j] turns on write-ahead logging. */
class g_2(
    @JvmField val d: Context,
    @JvmField val e: String?,
    @JvmField val f: (SQLiteDatabase) -> Unit,
    @JvmField val g: Boolean,
    @JvmField val h: Boolean,
) {
    @JvmField
    var j = false
}

class f_2(context: Context, name: String?, val dbRef: Any?, val callback: (SQLiteDatabase) -> Unit, val allowDataLoss: Boolean) :
    SQLiteOpenHelper(context, name, null, 1) {
    override fun onCreate(db: SQLiteDatabase) = callback(db)

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}
