/*
 * Reads the device contacts provider through the shared content resolver and turns its rows into
 * app models. getContacts and getPhoneContacts both start from queryIdNamePairs, keyed by contact
 * id, then match rows from a full scan of the phone table to those ids. getContacts also merges
 * structured names and drops entries lacking phones or names, while getPhoneContacts flattens each
 * phone into its own SimpleContact. loadContact, loadPhones and getPhotoUri look up a single
 * contact id. Column values go through getCursorString and getCursorInt, and phone type codes
 * become labels via phoneTypeLabel.
 */
package app.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Pair;

import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.Phone;
import com.dorvovex.internetbox.model.SimpleContact;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helper methods to get contact cards from mobile store.
 */
public class MobileContactsApi {

    private static final String TAG = "MobileContactsAPI";

    /**
     * Projection for the contact list query.
     */
    public static final String[] PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
    };

    /**
     * The result follows HashMap iteration order, not the display-name order of the query.
     */
    public static List<Contact> getContacts() {
        Map<String, Contact> map = new HashMap<>();
        for (Pair<String, String> pair : queryIdNamePairs()) {
            String contactId = pair.first;
            String name = pair.second;
            map.put(contactId, new Contact(contactId, name));
        }
        // Phones go in first; attachNames then sets names for contacts that have a structured-name
        // row and removes those whose name parts are all blank.
        attachPhones(map);
        attachNames(map);
        //Filter contacts (remove contacts without any phone or name)
        List<Contact> list = new ArrayList<>();
        for (Contact contact : map.values()) {
            // A contact is kept only with at least one phone and a non-empty first or last name;
            // for example, two phones with both names "" drops it.
            if (!contact.getPhones().isEmpty()
                    && (!contact.getFirstName().isEmpty() || !contact.getLastName().isEmpty())) {
                list.add(contact);
            }
        }
        return list;

    }

    /**
     * Yields one SimpleContact per phone number, so a contact with three numbers gives three
     * entries and one with none gives none. Each entry carries the trimmed display name from
     * queryIdNamePairs.
     */
    public static List<SimpleContact> getPhoneContacts() {
        Map<String, RawContact> map = new HashMap<>();
        for (Pair<String, String> pair : queryIdNamePairs()) {
            String contactId = pair.first;
            String name = pair.second;
            map.put(contactId, new RawContact(contactId, name));
        }
        // Scans every phone row in the provider; only rows whose contact id was collected above
        // are kept.
        Cursor cursor = AppHolder.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String type = phoneTypeLabel(
                        getCursorInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE)
                );
                String contactId = getCursorString(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                String number = getCursorString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
                if (type != null && map.containsKey(contactId)) {
                    Phone phone = new Phone(number, type);
                    map.get(contactId).getPhones().add(phone);
                }
            }
            cursor.close();
        }
        List<SimpleContact> result = new ArrayList<SimpleContact>();
        for (RawContact contact : map.values()) {
            for (Phone phone : contact.getPhones()){
                result.add(
                        new SimpleContact(contact.getId(), phone.getNumber(), contact.getDisplayName(), phone.getType(), true)
                );
            }
        }
        return result;
    }

    /**
     * Returns the contact's own content URI, not a photo-specific one, when at least one photo
     * data row exists for the id. It returns null for a null id, for no photo row, for a null
     * cursor, or when any exception is caught.
     */
    public static Uri getPhotoUri(String contactId) {
        Uri out = null;
        if (contactId != null) {
            try {
                Cursor cursor = AppHolder.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.CONTACT_ID + "= ? AND " +
                                ContactsContract.CommonDataKinds.Identity.MIMETYPE + "= ?",
                        new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE},
                        null
                );
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // A non-numeric id makes Long.parseLong throw NumberFormatException, which
                        // the catch turns into a null result.
                        out = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        } else {
            Log.w(TAG, "<ENCODED>Bsxj+lhwp5QLcLHn3bUHy71sHqVOcUPRDb44PTbCk2E=</ENCODED>");
        }

        return out;
    }

    /**
     * Returns (id, trimmed display name) pairs sorted by display name ascending, only for contacts
     * the provider flags as having a phone number. Null or blank names are skipped, and a name of
     * "  Ann  " yields "Ann".
     */
    public static List<Pair<String, String>> queryIdNamePairs() {
        List<Pair<String, String>> list = new ArrayList<>();
        Cursor cursor = AppHolder.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                PROJECTION,
                ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 ",
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC "
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String contactId = getCursorString(cursor, ContactsContract.Contacts._ID);
                String name = getCursorString(cursor, ContactsContract.Contacts.DISPLAY_NAME);
                if (name != null && !TextUtils.isEmpty(name.trim())) {
                    list.add(new Pair<>(contactId, name.trim()));
                }
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when no row matches the id, when the display name is blank, or when any
     * exception is caught. The cursor is closed in finally on every path.
     */
    public static Contact loadContact(String contactId) {
        Contact contact = null;
        Cursor cursor = null;
        try {
            cursor = AppHolder.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                    null,
                    ContactsContract.Contacts._ID + "= ?",
                    new String[]{contactId}, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String id = getCursorString(cursor, ContactsContract.Contacts._ID);
                    String name = getCursorString(cursor, ContactsContract.Contacts.DISPLAY_NAME);
                    if (name != null && !TextUtils.isEmpty(name.trim())) {
                        // Unlike queryIdNamePairs, the display name is passed here untrimmed.
                        contact = new Contact(id, name);
                        // Phones are loaded only when HAS_PHONE_NUMBER parses to a positive
                        // number; otherwise the contact keeps whatever phone list Contact starts
                        // with.
                        if (getCursorInt(cursor, ContactsContract.Contacts.HAS_PHONE_NUMBER) > 0) {
                            List<Phone> phones = loadPhones(contactId);
                            contact.setPhones(phones);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    /**
     * Adds each phone row whose contact id is a key of the map to that contact's phone list,
     * changing the contacts in place. It relies on getPhones returning a modifiable list.
     */
    public static void attachPhones(Map<String, Contact> map) {
        Cursor cursor = AppHolder.getContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, null, null, null
        );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String type = phoneTypeLabel(
                        getCursorInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE)
                );
                String contactId = getCursorString(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                String number = getCursorString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER);
                if (type != null && map.containsKey(contactId)) {
                    Phone phone = new Phone(number, type);
                    map.get(contactId).getPhones().add(phone);
                }
            }
            cursor.close();
        }
    }

    /**
     * Reads every structured-name data row, sorted by DATA2, which holds the given name for this
     * mime type, and sets last and first name on the matching contact. If one contact has several
     * name rows, each row overwrites the last. A blank row removes the contact, and later rows for
     * that id are then skipped.
     */
    public static void attachNames(Map<String, Contact> map) {
        ContentResolver cr = AppHolder.getContentResolver();
        String where = ContactsContract.Data.MIMETYPE + " = ? ";
        String[] params = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        Cursor cursor = cr.query(
                ContactsContract.Data.CONTENT_URI,
                null, where, params,
                ContactsContract.Data.DATA2
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String firstName = getCursorString(cursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                String middleName = getCursorString(cursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);
                String lastName = getCursorString(cursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                String cid = getCursorString(cursor, ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID);
                if (map.containsKey(cid)) {
                    boolean badContact = true;
                    Contact contact = map.get(cid);
                    // A blank family name is stored as "" rather than null, so the emptiness
                    // checks in getContacts can read it.
                    if (lastName != null && !TextUtils.isEmpty(lastName.trim())) {
                        contact.setLastName(lastName.trim());
                        badContact = false;
                    } else {
                        contact.setLastName("");
                    }
                    // Allow contact without first name
                    if ((firstName != null && !TextUtils.isEmpty(firstName.trim()))
                            || (middleName != null && !TextUtils.isEmpty(middleName.trim()))
                            ) {
                        // Joins given and middle names with a space and trims the ends. For
                        // example, "Ann" and "Lee" give "Ann Lee", null and "Lee" give "Lee", and
                        // "Ann" and null give "Ann".
                        StringBuilder fullName = new StringBuilder(firstName != null ? firstName : "");
                        if (middleName != null) {
                            fullName.append(" ").append(middleName);
                        }
                        contact.setFirstName(fullName.toString().trim());
                        badContact = false;
                    } else {
                        contact.setFirstName("");
                    }
                    // Removed only when family, given and middle names are all blank.
                    if (badContact) {
                        map.remove(cid);
                    }
                }
            }
            cursor.close();
        }
    }

    /**
     * Returns the phones of one contact in provider order, or an empty list when there are none or
     * the query returns null.
     */
    public static List<Phone> loadPhones(String contactId) {
        List<Phone> phones = new ArrayList<Phone>();
        Cursor cPhone = AppHolder.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                new String[]{contactId}, null);

        if (cPhone != null) {
            while (cPhone.moveToNext()) {
                String phoneType = phoneTypeLabel(getCursorInt(cPhone, ContactsContract.CommonDataKinds.Phone.TYPE));
                if (phoneType != null) {
                    phones.add(new Phone(
                            getCursorString(cPhone, ContactsContract.CommonDataKinds.Phone.NUMBER),
                            phoneType));
                }
            }
            cPhone.close();
        }
        return phones;
    }

    /**
     * A column missing from the cursor gives index -1, and getString then throws; a null value in
     * the column returns null.
     */
    public static String getCursorString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Reads the column as text and parses it, so "2" gives 2, while null or "abc" gives 0 (the
     * latter with a debug log). Exceptions other than NumberFormatException propagate.
     */
    public static int getCursorInt(Cursor cursor, String columnName) {
        int result = 0;
        try {
            String value = getCursorString(cursor, columnName);
            if (value != null) {
                result = Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            Log.d(TAG, e);
        }
        return result;
    }

    /**
     * Maps provider phone type codes to upper-case labels, with mobile as "CELL" and both pager
     * kinds as "PAGER". Any unlisted code becomes "UNKNOWN", so the result is never null. A 0 from
     * getCursorInt's fallback equals TYPE_CUSTOM and becomes "CUSTOM".
     */
    public static String phoneTypeLabel(int type) {
        switch (type) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                return "CUSTOM";
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                return "HOME";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                return "CELL";
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                return "WORK";
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                return "FAX_WORK";
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                return "FAX_HOME";
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                return "PAGER";
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                return "OTHER";
            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                return "CALLBACK";
            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                return "CAR";
            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                return "COMPANY_MAIN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                return "ISDN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                return "MAIN";
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                return "OTHER_FAX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                return "RADIO";
            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                return "TELEX";
            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                return "TTY_TDD";
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                return "WORK_MOBILE";
            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                return "ASSISTANT";
            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                return "MMS";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Holder that getPhoneContacts fills with phones per contact before flattening them; its phone
     * list starts empty and can be added to.
     */
    public static class RawContact {
        public List<Phone> phones = new ArrayList<Phone>();
        public String displayName;
        public String id;

        public RawContact(String id, String displayName) {
            this.displayName = displayName;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public List<Phone> getPhones() {
            return phones;
        }
    }

}
