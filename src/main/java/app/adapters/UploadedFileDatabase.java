/*
 * Keeps records of uploaded files in a local SQLite table, uploaded_file, through an
 * SQLiteOpenHelper. The constructor only creates the helper. open() must be called before any
 * insert, update, delete or query, because they all use the db field it sets, and close() closes
 * the helper. Queries return cursors over every column, filtered by user or by device id and user,
 * ordered by id; closing them is left to the caller.
 */
package app.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvovex.internetbox.model.UploadedFile;
import com.weldenor.commonutilityandroid.log.Log;

public class UploadedFileDatabase {
    /**
     * Raising this number triggers onUpgrade, which drops the table and every stored row before
     * recreating it.
     */
    private static final int DB_VERSION = 2;
    public DbHelper helper;
    public SQLiteDatabase db;

    public UploadedFileDatabase(Context context) {
        helper = new DbHelper(context, "rnas.db", null, DB_VERSION);
    }

    public void close() {
        helper.close();
    }

    /**
     * Falls back to a read-only handle when a writable one cannot be opened. Returns null when
     * both fail, in which case db is not set by this call.
     */
    public UploadedFileDatabase open() {
        try {
            db = helper.getWritableDatabase();
        } catch (SQLException e) {
            try {
                db = helper.getReadableDatabase();
            } catch (SQLException ignored) {
                return null;
            }
        }

        return this;
    }

    /**
     * Returns the new row id, or -1 on failure as SQLiteDatabase.insert does. The id column is not
     * filled, so SQLite assigns the next one.
     */
    public long insertFile(UploadedFile file) {
        ContentValues cv = new ContentValues();

        cv.put("source", file.getSource());
        cv.put("url", file.getUrl());
        cv.put("sent", file.getSent());
        cv.put("size", file.getSize());
        cv.put("deviceId", file.getDeviceId());
        cv.put("user", file.getUser());
        cv.put("diskName", file.getDiskName());

        return db.insert("uploaded_file", null, cv);
    }

    /**
     * Only the sent column changes, on the row whose id is written into the where clause. Returns
     * true when at least one row was updated.
     */
    public boolean markSent(UploadedFile file) {
        String where = "id=" + file.getId();

        ContentValues cv = new ContentValues();
        cv.put("sent", file.getSent());

        return db.update("uploaded_file", cv, where, null) > 0;
    }

    /**
     * Returns true when a row with that id was deleted, and false when none matched.
     */
    public boolean deleteFile(long id) {
        String where = "id=" + id;
        return db.delete("uploaded_file", where, null) > 0;
    }

    public Cursor queryByUser(String user) {
        String[] cols = new String[]{"id", "source", "url", "sent", "size", "deviceId", "user", "diskName"};

        return db.query("uploaded_file", cols,
                "user=?", new String[]{user},
                null, null, "id");
    }

    /**
     * The bound arguments follow the where clause (deviceId, then user), not the parameter order.
     * deviceId is bound as text, and the INTEGER column's affinity converts it for the comparison.
     */
    public Cursor queryByDeviceAndUser(String user, int deviceId) {
        String[] cols = new String[]{"id", "source", "url", "sent", "size", "deviceId", "user", "diskName"};

        return db.query("uploaded_file", cols,
                "deviceId=? AND user=?", new String[]{"" + deviceId, user},
                null, null, "id");
    }

    private static class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // As INTEGER PRIMARY KEY, id aliases the rowid, so inserts that leave it out get the
            // next id automatically.
            String tablesql = "CREATE TABLE uploaded_file( "
                    + "id INTEGER PRIMARY KEY, "
                    + "source TEXT, "
                    + "url TEXT, "
                    + "sent INTEGER, "
                    + "size INTEGER, "
                    + "deviceId INTEGER, "
                    + "user TEXT, "
                    + "diskName TEXT);";

            db.execSQL(tablesql);

            Log.d("DbAdapter", "<ENCODED>2uVlycmqry/RWqvdtNALU5wuaeSGZ6TumBKE9Df3zT/2ydnlsbgtArmhHL6I/nPq</ENCODED>");
            Log.d("DbAdapter", "<ENCODED>a1vOL6yudVJGWQwGfjnhKFpiq4wBjFhUp7a2e8c5cfg=</ENCODED>", "uploaded_file", "<ENCODED>ky3wLds9lgWVWiDdwE3f3XHUyY/YNzBjRtqpa9AX0gU=</ENCODED>", DB_VERSION, "<ENCODED>B9jnM4WLCnAdh7T3ify7cQOdL20VqyVUTUnzoo5od10=</ENCODED>");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every upgrade drops all rows, whatever the old and new versions are, and then
            // recreates an empty table through onCreate.
            db.execSQL("DROP TABLE IF EXISTS uploaded_file");

            Log.d("DbAdapter", "<ENCODED>pNESNOUEGq7cnxSP0Klpx+vfYZpHglLOei06Bb9hJ+b/mx8Gr5QfuAfTvakUoqrA</ENCODED>");
            Log.d("DbAdapter", "<ENCODED>E9MLAg7AhkX0ao6kJi4cETdv072WMemlvZZBy8c9BJQ=</ENCODED>", "uploaded_file", "<ENCODED>QYFA1ECUdl5iVDW5MRkIvDjXO8InPeOnxWWyDmzMCD4F9cZFqhFdNw/K+aptihbg</ENCODED>", oldVersion, "<ENCODED>IGMkA2+gCgh0LllLK0CG5MZfLbznawfkGepnpDZ6T78=</ENCODED>", newVersion);
            Log.d("DbAdapter", "<ENCODED>9LYPlNgSc2sV1AR4j4vDmRV/VhzE9rtsFCd/WF6BK40zZPHojUzPco+cJu4cjuBE</ENCODED>");

            onCreate(db);
        }

    }
}
