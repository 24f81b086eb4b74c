/*
 * Keeps the user session in an SQLite table, with rows keyed by user id and holding user id and
 * session strings. Each operation builds a fresh helper from App.getContext(), uses the database,
 * then closes it and drops the helper, so no connection outlives a call. All public methods are
 * synchronized on the store. save reports 0 or -1, while delete, get and isTableEmpty rethrow any
 * failure as SQLiteException.
 */
package com.lornero.tanyue.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.lornero.tanyue.App;

public class SqliteSessionStore implements SessionStore {

    /**
     * Creates the session table the first time the database file is made: an integer primary key
     * plus text columns for user id and session.
     */
    public class SessionDbHelper extends SQLiteOpenHelper {
        public SessionDbHelper(Context context) {
            super(context, DB_FILENAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table " + TABLE_SESSION + " (_id INTEGER PRIMARY KEY,"
                    + COL_USER_ID + " TEXT," + COL_SESSION + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            return;
        }
    }

    private SessionDbHelper helper = null;

    private final static int DB_VERSION = 1;

    public final static String DB_FILENAME = "tanyue_user.db";

    private static final String COL_USER_ID = "userid";
    private static final String COL_SESSION = "session";
    private static final String TABLE_SESSION = "tanyue_user";
    private static final String[] SESSION_COLUMNS = new String[]{COL_USER_ID, COL_SESSION};
    private static final String[] USER_ID_COLUMNS = new String[]{COL_USER_ID};

    /**
     * The context argument is not kept; the helper is built later from App.getContext().
     */
    SqliteSessionStore(Context context) {
    }

    private synchronized void openHelper() {
        helper = new SessionDbHelper(App.getContext());
    }

    private synchronized void closeHelper() {
        helper = null;
    }

    /**
     * Reads user id and session from the cursor's current row; the caller must already have moved
     * the cursor onto a row.
     */
    private UserSession readSession(Cursor cursor) {
        UserSession entity = new UserSession();
        entity.setUserId(cursor.getString(cursor.getColumnIndex(COL_USER_ID)));
        entity.setSession(cursor.getString(cursor.getColumnIndex(COL_SESSION)));
        return entity;
    }

    /**
     * Upserts by user id inside one transaction. If a row with that id exists, only its session is
     * updated; otherwise a new row is inserted. Returns 0 when exactly one row was updated or the
     * insert succeeded, and -1 otherwise, including when an exception rolled the transaction back.
     */
    private synchronized int writeSession(UserSession entity) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        int ret = 0;
        String where;
        where = COL_USER_ID + "=?";
        String[] whereArgs = new String[]{String.valueOf(entity.getUserId())};
        try {
            openHelper();
            db = helper.getWritableDatabase();
            db.beginTransaction();
            // 先查询，如果已有此条记录，则更新
            cursor = db.query(TABLE_SESSION, null, where, whereArgs, null, null, null);
            if (cursor != null && (cursor.getCount() > 0)) {
                // The user id is the match key and is not rewritten; the session is put only when
                // it is non-null.
                ContentValues contentValues = new ContentValues();
                if (entity.getSession() != null) {
                    contentValues.put(COL_SESSION, entity.getSession());
                }

                // Succeeds only when exactly one row changed; e.g. two rows with the same user id
                // make update return 2, and the save reports -1.
                ret = (db.update(TABLE_SESSION, contentValues, where, whereArgs) == 1) ? 0 : -1;
            } else {
                String sql = "INSERT INTO " + TABLE_SESSION + " (" + COL_USER_ID
                        + "," + COL_SESSION
                        + ")" + " VALUES (?,?)";
                // A compiled statement lets a null user id or session be stored as SQL NULL.
                SQLiteStatement insertStmt = db.compileStatement(sql);
                int index = 1;
                StatementBinder.bindNullableString(insertStmt, index++, entity.getUserId());
                StatementBinder.bindNullableString(insertStmt, index++, entity.getSession());
                long status = insertStmt.executeInsert();
                ret = (status == -1) ? -1 : 0;
            }
            // Marks the transaction for commit; endTransaction in finally commits only if this
            // line was reached, and otherwise rolls back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The write was rolled back, so the save reports failure.
            ret = -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (null != db) {
                db.endTransaction();
                db.close();
            }

            closeHelper();
        }

        return ret;
    }

    @Override
    public synchronized int save(UserSession entity) {
        return writeSession(entity);
    }

    /**
     * Deletes every row for the user id and returns how many were removed, 0 when none matched;
     * any error is rethrown as SQLiteException after the database is closed.
     */
    @Override
    public synchronized int delete(String userId) {
        SQLiteDatabase db = null;
        int deleted = 0;

        try {
            openHelper();
            db = helper.getWritableDatabase();
            String where = COL_USER_ID + " = ?";
            deleted = db.delete(TABLE_SESSION, where, new String[]{String.valueOf(userId)});
        } catch (Exception e) {
            throw new SQLiteException(e.toString());
        } finally {
            if (null != db) {
                db.close();
            }
            closeHelper();
        }

        return deleted;
    }

    /**
     * Returns the row the cursor yields first as a UserSession, or null when the table is empty;
     * any further rows are ignored.
     */
    @Override
    public synchronized UserSession get() {
        SQLiteDatabase db = null;
        UserSession entity = null;
        Cursor cursor = null;

        try {
            openHelper();
            db = helper.getReadableDatabase();
            cursor = db.query(TABLE_SESSION, SESSION_COLUMNS, null, null, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                entity = readSession(cursor);
            }
        } catch (Exception localException) {
            throw new SQLiteException(localException.toString());
        } finally {
            if (null != db) {
                db.close();
            }

            if (cursor != null) {
                cursor.close();
            }

            closeHelper();
        }

        return entity;
    }

    public synchronized boolean isTableEmpty() {
        // select table ,if count=0, then is empty table
        SQLiteDatabase db = null;
        Cursor cursor = null;

        // The value is returned from inside try, but the finally block still closes the database
        // and cursor and drops the helper first.
        try {
            openHelper();
            db = helper.getReadableDatabase();
            cursor = db.query(TABLE_SESSION, SESSION_COLUMNS, null, null, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception localException) {
            throw new SQLiteException(localException.toString());
        } finally {
            if (null != db) {
                db.close();
            }

            if (cursor != null) {
                cursor.close();
            }
            closeHelper();
        }
    }

    /**
     * Reports a session only when the table has a row and the row read by get has a non-empty
     * session; each check opens and closes the database again.
     */
    @Override
    public synchronized boolean hasSession() {
        if (isTableEmpty()) {
            return false;
        }

        if (get() == null) {
            return false;
        } else if (TextUtils.isEmpty(get().getSession())) {
            return false;
        } else {
            return true;
        }
    }
}
