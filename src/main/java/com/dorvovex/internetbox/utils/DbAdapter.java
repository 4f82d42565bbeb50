/*
 * Wraps an SQLite database holding one table of uploaded-file records: source path, url, sent
 * flag, size, device id, user and disk name. A caller constructs the adapter, calls open to get
 * the database handle, uses the insert, update, delete and selectAll methods, then calls close.
 * The row methods use db, which stays null until open succeeds. The nested helper creates the
 * table on first use and drops and recreates it on a version bump.
 */
package com.dorvovex.internetbox.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvovex.internetbox.model.UploadedFile;
import com.dorvovex.swisscomutils.utils.Log;

/******************************************************
 * Database Adapter for database operation.
 * Define table for recording already uploaded file.
 ******************************************************/
public class DbAdapter {
	
	// DEBUG
	private static final String DEBUG_TAG = "DbAdapter";
	
    // Database Name and version
	private static final int    DB_VERSION = 2;
    private static final String DB_NAME    = "rnas.db";
    
    // Database table
    private static final String DB_TABLE    = "uploaded_file";
    
    // For column of each item
	// First column is ID
	public static final String KEY_ID = "id";
	
	/**
	 * INTEGER PRIMARY KEY makes id an alias of SQLite's rowid, so insertRow can omit it and the
	 * database assigns the next id.
	 */
	public static final String ID_OPTIONS = "INTEGER PRIMARY KEY";
	
	/**
	 * Column indexes match the order of names in the projection every selectAll passes, so
	 * cursor.getLong(ID_COLUMN) reads the id; change both together.
	 */
	public static final int    ID_COLUMN  = 0;
	
	// Second column is source file path
	public static final String KEY_SOURCE      = "source";
	public static final String SOURCE_OPTIONS  = "TEXT";
	
	public static final int    SOURCE_COLUMN   = 1;

	// Third column is url path
	public static final String KEY_URL      = "url";
	public static final String URL_OPTIONS  = "TEXT";
	
	public static final int    URL_COLUMN   = 2;
	
	// Forth column indicate sent status
	public static final String KEY_SENT     = "sent";
	public static final String SENT_OPTIONS = "INTEGER";
	
	public static final int    SENT_COLUMN  = 3;
	
	// Fifth column is size of the file
	public static final String KEY_SIZE     = "size";
	public static final String SIZE_OPTIONS = "INTEGER";
	
	public static final int    SIZE_COLUMN  = 4;
	
    // Sixth column is device id
    public static final String KEY_DEVICEID     = "deviceId";
	public static final String DEVICEID_OPTIONS = "INTEGER";
	
	public static final int    DEVICEID_COLUMN  = 5;
	
	// Seventh column is the user 
	public static final String KEY_USER     = "user";
	public static final String USER_OPTIONS = "TEXT";
	
	public static final int    USER_COLUMN  = 6;
	
	// Eighth column is the diskName 
	public static final String KEY_DISKNAME     = "diskName";
	public static final String DISKNAME_OPTIONS = "TEXT";
	
	public static final int    DISKNAME_COLUMN  = 7;
	
    // Database creation sql statement
    private static final String DB_CREATE_TABLE = "CREATE TABLE " +
    		DB_TABLE + "( " +
    		KEY_ID + " " + ID_OPTIONS + ", " +
    		KEY_SOURCE + " " + SOURCE_OPTIONS + ", " + 
    		KEY_URL + " " + URL_OPTIONS + ", " + 
    		KEY_SENT + " " + SENT_OPTIONS + ", " + 
    		KEY_SIZE + " " + SIZE_OPTIONS + ", " + 
    		KEY_DEVICEID + " " + DEVICEID_OPTIONS + ", " + 
    		KEY_USER + " " + USER_OPTIONS + ", " + 
    		KEY_DISKNAME + " " + DISKNAME_OPTIONS + ");";

    private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + DB_TABLE;
    
	// Variable to hold the database instance
    private SQLiteDatabase db;
    
	// Database open/upgrade helper
    private DatabaseHelper dbHelper;
    
    public DbAdapter(Context _context) {
        dbHelper = new DatabaseHelper(_context, DB_NAME, 
        											  null, 
        											  DB_VERSION);
    }
    
    /**
     * Tries a writable handle first and falls back to a read-only one if that throws. Returns null
     * when both fail, so callers must check the result before chaining calls. After the read-only
     * fallback, only the query methods can succeed.
     */
    public DbAdapter open() {
        DbAdapter opendb = this;
    	try {
            db = dbHelper.getWritableDatabase();
        } catch(SQLException ex) {
            try {
                db = dbHelper.getReadableDatabase();
            } catch(SQLException ex1) {
            	opendb = null;
            }
        }
    	
    	return opendb;
    }
    
    public void close() {
        dbHelper.close();
    }
    
    /**
     * Leaves id out so SQLite assigns it; insert returns the new row id, or -1 if the insert
     * failed.
     */
    public long insertRow(UploadedFile uploadedFile) {
    	ContentValues newRow = new ContentValues();
    	
    	newRow.put(KEY_SOURCE, uploadedFile.getSource());
    	newRow.put(KEY_URL, uploadedFile.getUrl());
    	newRow.put(KEY_SENT, uploadedFile.getSent());
    	newRow.put(KEY_SIZE, uploadedFile.getSize());
    	newRow.put(KEY_DEVICEID, uploadedFile.getDeviceId());
    	newRow.put(KEY_USER, uploadedFile.getUser());
    	newRow.put(KEY_DISKNAME, uploadedFile.getDiskName());
    	
    	return db.insert(DB_TABLE, null, newRow);
    }
    
    /**
     * Changes only the sent column of the row whose id matches; the other fields of uploadedFile
     * are ignored. Returns true when a row was updated and false when no row has that id.
     */
    public boolean updateRow(UploadedFile uploadedFile) {
    	String where = KEY_ID + "=" + uploadedFile.getId();    	
    	ContentValues updateValues = new ContentValues();
    	
    	updateValues.put(KEY_SENT, uploadedFile.getSent());
    	
    	return db.update(DB_TABLE, updateValues, where, null) > 0;
    }
    
    /**
     * Returns false when no row had this id.
     */
    public boolean deleteRow(long id) {
    	String where = KEY_ID + "=" + id;
    	
    	return db.delete(DB_TABLE, where, null) > 0;
    }
    
    /**
     * Returns every row in ascending id order; the caller owns the cursor and must close it.
     */
    public Cursor selectAll() {
    	String[] rowsName = new String[] { KEY_ID, KEY_SOURCE, KEY_URL,
    										   KEY_SENT, KEY_SIZE, KEY_DEVICEID, KEY_USER, KEY_DISKNAME };
    	
    	return db.query(DB_TABLE, rowsName, 
						null, null, null, null, KEY_ID);
    }
    
    /**
     * Same projection and order, limited to rows whose user equals the argument, which is passed
     * as a bound parameter.
     */
    public Cursor selectAll(String user) {
    	String[] rowsName = new String[] { KEY_ID, KEY_SOURCE, KEY_URL, KEY_SENT, KEY_SIZE, KEY_DEVICEID, KEY_USER, KEY_DISKNAME };
    	
    	String where = KEY_USER + "=?";
    	
    	return db.query(DB_TABLE, rowsName, 
						where, new String[] { user }, null, null, KEY_ID);
    }
    
    /**
     * deviceId becomes a string because selection arguments are strings. The INTEGER column's
     * affinity still makes "5" match a stored 5.
     */
    public Cursor selectAll(String user, int deviceId) {
    	String[] rowsName = new String[] { KEY_ID, KEY_SOURCE, KEY_URL, KEY_SENT, KEY_SIZE, KEY_DEVICEID, KEY_USER, KEY_DISKNAME };
    	
    	String where = KEY_DEVICEID + "=? AND " + KEY_USER + "=?";
    	
    	return db.query(DB_TABLE, rowsName, 
						where, new String[] { "" + deviceId, user }, null, null, KEY_ID);
    }
    
    // Helper that creates and upgrades the database
    private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,	SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DB_CREATE_TABLE);
			
			Log.d(DEBUG_TAG, "Database creating...");
			Log.d(DEBUG_TAG, "Table " + DB_TABLE + " ver." + DB_VERSION +
					 " created");
		}

		/**
		 * Any version increase, for example from 1 to DB_VERSION 2, discards all upload records
		 * and recreates the table empty through onCreate.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int old_version, int new_version) {
			db.execSQL(DROP_TABLE);
			
			Log.d(DEBUG_TAG, "Database updating...");
			Log.d(DEBUG_TAG, "Table " + DB_TABLE + " updated from ver." + old_version +
							 " to ver." + new_version);
			Log.d(DEBUG_TAG, "All data is lost.");
			

			// Create a new one.
			onCreate(db);
		}

    }
}
