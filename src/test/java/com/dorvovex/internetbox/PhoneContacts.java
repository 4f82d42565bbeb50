/*
 * Serves the app's contact reads from an in-memory SQLite database laid out like the platform
 * contacts provider. setUp must run first: it makes the tables and registers this provider under
 * the contacts authority, and add then fills them. Each add writes one contact row, one name data
 * row and one phone data row for each number. query picks a table by the URI's path, and every
 * write throws.
 */
package com.dorvovex.internetbox;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

/**
 * The host's part: the phone's own address book (the platform's contacts provider), held in an in-memory
 * database with the provider's tables and column names, answering the queries of the app as the phone does.
 */
public class PhoneContacts extends ContentProvider {

    /**
     * Shared by setUp, add and every provider instance; each setUp replaces it, so contacts added
     * before it are dropped.
     */
    static SQLiteDatabase db;

    /** Registers the phone's address book, empty, for the app to read. */
    static void setUp() {
        // A null path gives a database held only in memory.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup, display_name, has_phone_number)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype, data1, data2, data3, data5)");
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
    }

    /** A contact the phone holds: given and family name, then each number's type and number. */
    static void add(String given, String family, Object... typesAndNumbers) {
        ContentValues contact = new ContentValues();
        contact.put("display_name", given + " " + family);
        // Is 1 whenever any number is given; for example, add("Lea", "Frei", Phone.TYPE_HOME,
        // "0447777777") stores 1.
        contact.put("has_phone_number", typesAndNumbers.length > 0 ? 1 : 0);
        long id = db.insert("contacts", null, contact);
        ContentValues name = new ContentValues();
        name.put("contact_id", id);
        name.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        name.put("data1", given + " " + family);
        name.put("data2", given);
        name.put("data3", family);
        db.insert("data", null, name);
        // The extra arguments are read as (type, number) pairs; the type must be an Integer and
        // the number a String, or the casts throw.
        for (int i = 0; i < typesAndNumbers.length; i += 2) {
            ContentValues phone = new ContentValues();
            phone.put("contact_id", id);
            phone.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put("data1", (String) typesAndNumbers[i + 1]);
            phone.put("data2", (Integer) typesAndNumbers[i]);
            db.insert("data", null, phone);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any path starting with /contacts, including deeper ones, reads the contacts table.
        if (uri.getPath().startsWith("/contacts")) {
            return db.query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
        }
        // the phone numbers are the data rows of the phone kind
        if (uri.getPath().startsWith("/data/phones")) {
            // The phone kind goes first so it binds to the leading "mimetype = ?". For example,
            // "contact_id = ?" with ["1"] becomes "mimetype = ? AND (contact_id = ?)" with [phone
            // kind, "1"].
            String[] args = new String[(selectionArgs == null ? 0 : selectionArgs.length) + 1];
            args[0] = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
            }
            return db.query("data", projection, "mimetype = ?" + (selection == null ? "" : " AND (" + selection + ")"),
                    args, null, null, sortOrder);
        }
        // Other paths read every data row, names included, with the caller's selection unchanged.
        return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The app only reads the phone's contacts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app only reads the phone's contacts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app only reads the phone's contacts");
    }
}
