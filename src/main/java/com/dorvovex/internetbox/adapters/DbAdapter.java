/*
 * Stores records of uploaded files in an SQLite table, one row per file holding its source, URL,
 * sent value, size, device id, user and disk name. open must be called before any insert, update,
 * delete or query, because those use the database handle it sets; close releases the database
 * through the helper. The helper creates the table on first use. When the schema version goes up,
 * it drops the table and recreates it empty.
 */
package com.dorvovex.internetbox.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvovex.internetbox.model.UploadedFile;
import com.weldenor.commonutilityandroid.log.Log;

public class DbAdapter {
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;

    public DbAdapter(Context context) {
        // 2 is the schema version. A device with an older stored version gets onUpgrade, which
        // discards all rows.
        dbHelper = new DatabaseHelper(context, "rnas.db", null, 2);
    }

    /**
     * Falls back to a read-only handle when a writable one cannot be opened, and returns null when
     * both fail, so callers must check the result before using the adapter.
     */
    public DbAdapter open() {
        try {
            database = dbHelper.getWritableDatabase();
        } catch (SQLException e) {
            try {
                database = dbHelper.getReadableDatabase();
            } catch (SQLException e2) {
                return null;
            }
        }
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public long insertFile(UploadedFile uploadedFile) {
        ContentValues values = new ContentValues();
        values.put("source", uploadedFile.getSource());
        values.put("url", uploadedFile.getUrl());
        values.put("sent", uploadedFile.getSent());
        values.put("size", uploadedFile.getSize());
        values.put("deviceId", uploadedFile.getDeviceId());
        values.put("user", uploadedFile.getUser());
        values.put("diskName", uploadedFile.getDiskName());
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return database.insert("uploaded_file", null, values);
    }

    public boolean updateSentTime(UploadedFile uploadedFile) {
        // Changes only the sent column of the row with the file's id. True means at least one row
        // matched.
        String where = "id=" + uploadedFile.getId();
        ContentValues values = new ContentValues();
        values.put("sent", uploadedFile.getSent());
        return database.update("uploaded_file", values, where, null) > 0;
    }

    public boolean deleteFile(long id) {
        String deleteWhere = "id=" + id;
        return database.delete("uploaded_file", deleteWhere, null) > 0;
    }

    /**
     * Rows are sorted by id. The caller owns the returned cursor and must close it.
     */
    public Cursor queryByUser(String user) {
        String[] columns = {"id", "source", "url", "sent", "size", "deviceId", "user", "diskName"};
        String selection = "user=?";
        return database.query("uploaded_file", columns, selection, new String[]{user}, null, null, "id");
    }

    public Cursor queryByDeviceAndUser(String user, int deviceId) {
        String[] columns = {"id", "source", "url", "sent", "size", "deviceId", "user", "diskName"};
        String select = "deviceId=? AND user=?";
        // The device id is passed as a string argument; the INTEGER affinity of the deviceId
        // column lets SQLite compare it as a number.
        return database.query("uploaded_file", columns, select, new String[]{deviceId + "", user}, null, null, "id");
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // id INTEGER PRIMARY KEY makes id the rowid, so a value is assigned automatically when
            // insertFile leaves it out.
            sqLiteDatabase.execSQL("CREATE TABLE uploaded_file( id INTEGER PRIMARY KEY, source TEXT, url TEXT, sent INTEGER, size INTEGER, deviceId INTEGER, user TEXT, diskName TEXT);");
            Log.d("DbAdapter", "<ENCODED>wwVg+qyIpRe0uYEa6ZQhS0abFSdNJ1JBhyJMlIlJcuX0GwOAJjvWfFmwy6/UfqeW</ENCODED>");
            Log.d("DbAdapter", "<ENCODED>1LIHh+ro36bR1RXt0MHNLlHvGILnrnlFnTbqEe/aWn0=</ENCODED>", "uploaded_file",
                    "<ENCODED>cSPjkitNh7+DxgfduX5LB8FQg/84IqrPWs0sLdZteXg=</ENCODED>", 2,
                    "<ENCODED>T4UplAEl12xA2N6vOKTEnyh9FYuttFmmhTXSWzceePk=</ENCODED>");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int dbVersion, int newDbVersion) {
            // Every upgrade discards the stored rows instead of migrating them, then onCreate
            // builds the table again.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS uploaded_file");
            Log.d("DbAdapter", "<ENCODED>FzSAGHZUjUmK/0HsDT4j561qSSgwdEER4AxD5OiO6SGGUgKV3qT3Uh0Gb2wKoIlU</ENCODED>");
            Log.d("DbAdapter", "<ENCODED>GHeChhmuxesFYs7dw4LdEHK4I6lZ8wYELKZJT+rMG1I=</ENCODED>", "uploaded_file",
                    "<ENCODED>TOMByXXLaptIVT+LOeok1LQ+/q5bdw+EzUdzXFW+gpRecxVWY1e+sXIBGkY47/IN</ENCODED>",
                    dbVersion, "<ENCODED>q0xQT/yxtek/RXmFIbv2jM0Tf5z10hMnoX8RtoO5Eps=</ENCODED>",
                    newDbVersion);
            Log.d("DbAdapter", "<ENCODED>8CKIGVd1Jnm4BYYEaYXvYxqgyTmL15ZBtux5eRoTo8VDLugqwY9PgCzWAmMn/UA5</ENCODED>");
            onCreate(sqLiteDatabase);
        }
    }
}
