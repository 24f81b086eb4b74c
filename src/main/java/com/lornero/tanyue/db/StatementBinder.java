/*
 * Binds an optional string to a compiled SQLite statement, writing SQL NULL when the value is
 * null.
 */
package com.lornero.tanyue.db;

import android.database.sqlite.SQLiteStatement;

public abstract class StatementBinder {

    /**
     *    绑定可字符串，如果null，就绑定null
     */
    public static void bindNullableString(SQLiteStatement statement, int index,
                                          String value) {
        if (value != null) {
            // Bind indexes are 1-based, as SQLiteStatement requires.
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }
}
