// Join: h9.q_2.b is Room's getColumnIndexOrThrow(SQLiteStatement, String) under the name the code uses.
package h9;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class q_2 {
    public static int b(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
