/*
 * Reads the device contacts provider through the app-wide content resolver and turns its rows into
 * the app's contact models. loadContacts runs three passes over one map keyed by contact id.
 * First, loadContactNames seeds it with contacts that have a phone flag and a non-blank display
 * name. Next, addPhonesToContacts attaches phone rows. Last, applyStructuredNames sets first and
 * last names and drops entries that have neither. The passes must keep this order because each
 * later pass only touches ids already in the map. loadSimpleContacts reuses the seeding step but
 * flattens the result to one entry per phone, and loadContactById and getPhotoUri look up a single
 * contact.
 */
package com.dorvovex.internetbox.http;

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
 * Mobile contacts API for fetching contacts data from mobile device.
 */
public class MobileContactsAPI {

    private static final String TAG = "MobileContactsAPI";

    /**
     * Columns read by loadContactNames; HAS_PHONE_NUMBER is also the column its selection filters
     * on.
     */
    private static final String[] CONTACT_PROJECTION = new String[]{
            ContactsContract.Contacts._ID,
            ContactsContract.Contacts.LOOKUP_KEY,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.Contacts.HAS_PHONE_NUMBER
    };

    /**
     * The result follows HashMap iteration order, so the name-sorted order of the first query is
     * not kept.
     */
    protected static List<Contact> loadContacts() {
        // Keyed by contact id so phone and name rows from separate queries can be joined to the
        // seeded contacts by a single lookup.
        Map<String, Contact> contactsMap = new HashMap<>();

        //Add contacts to map
        List<Pair<String, String>> contactNames = loadContactNames();

        for (Pair<String, String> contactName : contactNames) {
            String contactId = contactName.first;
            String displayName = contactName.second;
            contactsMap.put(contactId, new Contact(contactId, displayName));
        }

        //Add phones to contacts
        addPhonesToContacts(contactsMap);

        //Add structured Names to contacts and remove contacts without name
        applyStructuredNames(contactsMap);

        //Return contacts with phones and a name from map
        List<Contact> contacts = new ArrayList<>();

        for (Contact contact : contactsMap.values()) {
            // A contact survives only if at least one phone was attached and either name part is
            // non-empty; for example, a contact with a HOME phone and family name "Lee" but no
            // given name is kept.
            if (!contact.getPhones().isEmpty() && (!contact.getFirstName().isEmpty()
                    || !contact.getLastName().isEmpty())) {
                contacts.add(contact);
            }
        }

        return contacts;

    }

    /**
     * Produces one SimpleContact per phone: a contact with two phone rows yields two entries with
     * the same id and display name, and a contact with no matching phone rows yields none.
     * Structured names are not read here, so the trimmed display name from loadContactNames is
     * what gets used.
     */
    protected static List<SimpleContact> loadSimpleContacts() {
        Map<String, PhoneContact> contactsMap = new HashMap<>();

        //Add contacts to map
        List<Pair<String, String>> contactNames = loadContactNames();

        for (Pair<String, String> contactName : contactNames) {
            String contactId = contactName.first;
            String displayName = contactName.second;
            contactsMap.put(contactId, new PhoneContact(contactId, displayName));
        }

        // Scans every phone row on the device with no selection, then keeps only rows whose
        // contact was seeded above.
        Cursor phones = AppHolder.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                int phoneTypeId = readInt(phones, ContactsContract.CommonDataKinds.Phone.TYPE);
                String phoneType = getPhoneTypeLabel(phoneTypeId);
                String contactId = readString(phones, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

                // Rows belonging to contacts that were not seeded, because they had no phone flag
                // or a blank display name, are skipped.
                if (phoneType != null && contactsMap.containsKey(contactId)) {
                    String phoneNumber = readString(phones, ContactsContract.CommonDataKinds.Phone.NUMBER);
                    contactsMap.get(contactId).getPhones().add(new Phone(phoneNumber, phoneType));
                }
            }
            phones.close();
        }

        List<SimpleContact> contacts = new ArrayList<>();

        for (PhoneContact contact : contactsMap.values()) {
            for (Phone phone : contact.getPhones()) {
                contacts.add(new SimpleContact(contact.getContactId(), phone.getNumber(), contact.getDisplayName(), phone.getType(), true));
            }
        }

        return contacts;

    }

    /**
     * Returns null when no row matches, when the display name is null or blank, or when any
     * exception occurs; the exception is only logged.
     */
    protected static Contact loadContactById(String contactId) {
        Contact contact = null;
        // Declared outside the try so the finally block can close the cursor even when reading a
        // column throws.
        Cursor cursor = null;
        try {

            // The id is bound as a selection argument instead of being concatenated into the where
            // clause.
            cursor = AppHolder.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts._ID + "= ?",
                    new String[]{contactId}, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    String cId = readString(cursor, ContactsContract.Contacts._ID);
                    String name = readString(cursor, ContactsContract.Contacts.DISPLAY_NAME);
                    if (name != null && !TextUtils.isEmpty(name.trim())) {
                        contact = new Contact(cId, name);
                        // Phones are fetched with a second query only when the provider flags the
                        // contact as having a number; a missing or unparsable flag reads as 0
                        // through readInt, so no phones are fetched.
                        if (readInt(cursor, ContactsContract.Contacts.HAS_PHONE_NUMBER) > 0) {
                            contact.setPhones(getPhonesForContact(contactId));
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
     * Returns an URI of contact photo.
     *
     * @param contactId id of the contact which photo URI is requested
     * @return URI of contact photo or null if contact doesn't have a photo
     */
    protected static Uri getPhotoUri(String contactId) {
        // This only checks that a photo data row exists, and returns the contact's own content URI
        // with the id appended. A non-numeric id makes Long.parseLong throw; that is caught below,
        // logged, and null is returned.
        Uri resourceUri = null;
        if (contactId != null) {
            try {
                Cursor cursor = AppHolder.getContentResolver().query(ContactsContract.Data.CONTENT_URI,
                        null,
                        ContactsContract.Data.CONTACT_ID + "= ? AND " +
                                ContactsContract.Data.MIMETYPE + "= ?",
                        new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE},
                        null);
                if (cursor != null) {
                    // Only the existence of a matching row matters; none of its columns are read.
                    if (cursor.moveToFirst()) {
                        resourceUri = ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.w(TAG, e);
            }
        } else {
            // A null id skips the query entirely and only logs a warning, so null is returned.
            Log.w(TAG, "<ENCODED>1ma9SOwS+uuYWEP/1dlcF5vXZqm5pW7/TxZnJwcUlKY=</ENCODED>");
        }
        return resourceUri;
    }

    /**
     * Returns (id, trimmed display name) pairs in ascending display-name order, limited to
     * contacts with HAS_PHONE_NUMBER > 0. For example, "  Ann " becomes "Ann", and a name made
     * only of spaces is dropped. A null cursor gives an empty list.
     */
    private static List<Pair<String, String>> loadContactNames() {
        List<Pair<String, String>> contactNames = new ArrayList<>();
        Cursor contactNameCursor = AppHolder.getContentResolver().query(
                ContactsContract.Contacts.CONTENT_URI, CONTACT_PROJECTION,
                ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 ",
                null, ContactsContract.Contacts.DISPLAY_NAME + " ASC ");
        if (contactNameCursor != null) {
            while (contactNameCursor.moveToNext()) {
                String contactId = readString(contactNameCursor, ContactsContract.Contacts._ID);
                String name = readString(contactNameCursor, ContactsContract.Contacts.DISPLAY_NAME);
                if (name != null && !TextUtils.isEmpty(name.trim())) {
                    contactNames.add(new Pair<>(contactId, name.trim()));
                }
            }
            contactNameCursor.close();
        }
        return contactNames;
    }

    /**
     * Appends each matching phone row, in cursor order, to the live phone list of the seeded
     * Contact. Repeated numbers are not merged.
     */
    private static void addPhonesToContacts(Map<String, Contact> contactsMap) {
        Cursor phones = AppHolder.getContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        if (phones != null) {
            while (phones.moveToNext()) {
                int phoneTypeId = readInt(phones, ContactsContract.CommonDataKinds.Phone.TYPE);
                String phoneType = getPhoneTypeLabel(phoneTypeId);
                String contactId = readString(phones, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

                if (phoneType != null && contactsMap.containsKey(contactId)) {
                    String phoneNumber = readString(phones, ContactsContract.CommonDataKinds.Phone.NUMBER);
                    contactsMap.get(contactId).getPhones().add(new Phone(phoneNumber, phoneType));
                }
            }
            phones.close();
        }
    }

    /**
     * Given and middle names are joined by a space into the first name, and the family name
     * becomes the last name. For example, given "Mary", middle "Ann" and family " Smith " give
     * first "Mary Ann" and last "Smith". A contact is removed as soon as one of its name rows has
     * neither part, and any later rows for that id are then ignored because containsKey fails.
     * Contacts with no name row stay in the map and are filtered out later in loadContacts.
     */
    private static void applyStructuredNames(Map<String, Contact> contactsMap) {
        String where = ContactsContract.Data.MIMETYPE + " = ? ";
        String[] whereParams = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        String orderBy = ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME;
        Cursor nameCursor = AppHolder.getContentResolver()
                .query(ContactsContract.Data.CONTENT_URI, null, where, whereParams, orderBy);
        if (nameCursor != null) {
            while (nameCursor.moveToNext()) {
                String firstName = readString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
                String middleName = readString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME);
                String lastName = readString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
                String contactId = readString(nameCursor, ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID);
                if (contactsMap.containsKey(contactId)) {
                    boolean removeContact = true;
                    if (lastName != null && !TextUtils.isEmpty(lastName.trim())) {
                        contactsMap.get(contactId).setLastName(lastName.trim());
                        removeContact = false;
                    }
                    if ((firstName != null && !TextUtils.isEmpty(firstName.trim())) ||
                            (middleName != null && !TextUtils.isEmpty(middleName.trim()))) {
                        // When only a middle name exists, the given name may be null; it becomes
                        // "" so the builder starts empty, and the trim below strips the leading
                        // space, so middle "Jo" gives "Jo".
                        if (firstName == null) {
                            firstName = "";
                        }
                        StringBuilder nameBuilder = new StringBuilder(firstName);
                        // A blank middle name is still appended, for example "Mary" plus " "
                        // builds "Mary  ", which trim turns back into "Mary".
                        if (middleName != null) {
                            nameBuilder.append(" ").append(middleName);
                        }
                        contactsMap.get(contactId).setFirstName(nameBuilder.toString().trim());
                        removeContact = false;
                    }
                    if (removeContact) {
                        //Contact without last or first name, remove from list
                        contactsMap.remove(contactId);
                    }
                }
            }
            nameCursor.close();
        }
    }

    /**
     * Single query filtered by CONTACT_ID; phones are returned in provider row order, and a null
     * cursor gives an empty list.
     */
    private static List<Phone> getPhonesForContact(String contactId) {
        List<Phone> phoneNumberList = new ArrayList<>();
        Cursor pCur = AppHolder.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
        if (pCur != null) {
            while (pCur.moveToNext()) {
                int phoneTypeId = readInt(pCur, ContactsContract.CommonDataKinds.Phone.TYPE);
                String phoneType = getPhoneTypeLabel(phoneTypeId);
                if (phoneType != null) {
                    String number = readString(pCur, ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phoneNumberList.add(new Phone(number, phoneType));
                }
            }
            pCur.close();
        }
        return phoneNumberList;
    }

    /**
     * The column index is resolved by name on each call, which works with queries that pass a null
     * projection and so return every column.
     */
    private static String readString(Cursor c, String columnName) {
        return c.getString(c.getColumnIndex(columnName));
    }

    /**
     * The value is read as a string and parsed, so both a null value and a non-numeric one give 0;
     * the non-numeric case is also logged. Because TYPE_CUSTOM is 0, a phone row with an
     * unreadable TYPE is labelled "CUSTOM".
     */
    private static int readInt(Cursor c, String columnName) {
        try {
            String intString = readString(c, columnName);
            if (intString != null) {
                return Integer.parseInt(intString);
            }
        } catch (NumberFormatException ex) {
            Log.d(TAG, ex);
        }
        return 0;
    }

    /**
     * Maps the provider's numeric phone type to a fixed label. TYPE_MOBILE becomes "CELL",
     * TYPE_PAGER and TYPE_WORK_PAGER both become "PAGER", and any value not listed falls through
     * to "UNKNOWN".
     */
    private static String getPhoneTypeLabel(int typeId) {
        String type = "UNKNOWN";
        switch (typeId) {
            case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
                type = "ASSISTANT";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
                type = "CALLBACK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
                type = "CAR";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
                type = "COMPANY_MAIN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
                type = "CUSTOM";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
                type = "FAX_HOME";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
                type = "FAX_WORK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                type = "HOME";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
                type = "ISDN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
                type = "MAIN";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
                type = "MMS";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                type = "CELL";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
                type = "OTHER";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
                type = "OTHER_FAX";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
                type = "PAGER";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
                type = "RADIO";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
                type = "TELEX";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
                type = "TTY_TDD";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                type = "WORK";
                break;
            case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
                type = "WORK_MOBILE";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Holder used while grouping phone rows by contact. getPhones returns the live list, which
     * callers add to directly.
     */
    public static class PhoneContact {

        private String displayName;
        private String contactId;
        /**
         * Created empty in the constructor and filled in place by loadSimpleContacts through
         * getPhones.
         */
        private List<Phone> phones;


        public String getDisplayName() {
            return displayName;
        }

        public String getContactId() {
            return contactId;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        /**
         * Arguments come id first, then display name, matching the order of the pairs from
         * loadContactNames.
         */
        public PhoneContact(String contactId, String displayName) {
            this.phones = new ArrayList<>();
            this.displayName = displayName;
            this.contactId = contactId;
        }


    }
}
