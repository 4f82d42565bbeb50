/*
 * Reads the device address book through the Android contacts provider and turns its rows into
 * model objects. getContacts and getContactsByNumber first load contacts that have a phone number
 * and a non-blank display name into a map keyed by contact id. They then scan every phone row and
 * attach the numbers whose contact id is in that map, and getContacts also fills in given and
 * family names from structured-name rows. Single-contact lookups such as getContact and
 * getContactById instead fetch numbers for one id through getPhoneNumbers. Every phone row gets
 * its label from getType, and the helpers getString and getInt read cursor columns by name.
 */
package com.dorvovex.internetboxsettingslibrary.phonebook;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.internetbox.model.SimpleContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileContactsAPI {

	private static final String TAG = "MobileContactsAPI";

	/**
	 * Selection for the Contacts query, so only contacts flagged with at least one phone number
	 * come back.
	 */
	private final static String SELECTION_HAS_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER + " > 0 ";
	private final static String SORT_ORDER = ContactsContract.Contacts.DISPLAY_NAME + " ASC ";
	public static final String CONTACT_DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;

	/**
	 * Columns read from the Contacts table by getContacts and getContactsByNumber; getContactById
	 * passes null instead, which returns all columns.
	 */
	private static final String[] PROJECTION = new String[]{
		ContactsContract.Contacts._ID,
		ContactsContract.Contacts.LOOKUP_KEY,
		CONTACT_DISPLAY_NAME,
		ContactsContract.Contacts.HAS_PHONE_NUMBER
	};

	/**
	 * Builds the result in three passes that share contactsMap: ids and display names first, then
	 * phone numbers, then first and last names. Because the contacts are collected in a HashMap,
	 * the returned list follows the map's iteration order, not the DISPLAY_NAME sort order of the
	 * query.
	 */
	public static List<Contact> getContacts(Context context) {
		Map<String, Contact> contactsMap = new HashMap<String, Contact>();

		final ContentResolver contentResolver = context.getContentResolver();
		final Cursor cursorId = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
						PROJECTION, SELECTION_HAS_NUMBER, null, SORT_ORDER);
		while (cursorId.moveToNext()) {
			String id = getString(cursorId, ContactsContract.Contacts._ID);
			String name = getString(cursorId, CONTACT_DISPLAY_NAME);
			// Contacts whose display name is blank after trimming are never put in the map, so the
			// later passes attach nothing to them.
			if (!TextUtils.isBlank(name.trim())) {
				contactsMap.put(id, new Contact(id, name));
			}
		}
		cursorId.close();

		// These two passes only update contacts already in the map; they never add new ones, so
		// they must run after the first query has filled it.
		setPhoneNumbers(context, contactsMap);
		setNames(context, contactsMap);

		List<Contact> contacts = new ArrayList<Contact>();
		for (Contact c : contactsMap.values()) {
			// Keeps only contacts that received at least one phone in setPhoneNumbers; a contact
			// flagged by HAS_PHONE_NUMBER but with no matching phone row is left out.
			if (!c.getPhone().isEmpty()) {
				contacts.add(c);
			}
		}

		return contacts;
	}

	/**
	 * Queries the phone rows of all contacts with no selection and matches each row to the map by
	 * CONTACT_ID, ignoring rows whose contact is not in the map. Numbers are appended in place
	 * through each contact's getPhone().add.
	 */
	public static void setPhoneNumbers(Context context, Map<String, Contact> contactsMap) {
		final ContentResolver contentResolver = context.getContentResolver();
		final Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						null,
						null,
						null);
		while (cursor.moveToNext()) {
			String type = getType(getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE));
			String id = getString(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
			if (type != null && contactsMap.containsKey(id)) {
				Phone phone = new Phone(getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER), type);
				contactsMap.get(id).getPhone().add(phone);
			}
		}
		cursor.close();

	}

	/**
	 * Reads structured-name data rows ordered by given name. For each row whose contact id is in
	 * the map, non-blank family and given names are trimmed and set; if a contact has several name
	 * rows, the last one read sets each field.
	 */
	public static void setNames(Context context, Map<String, Contact> contactsMap) {
		final String whereName = ContactsContract.Data.MIMETYPE + " = ? ";
		final String[] whereNameParams = new String[]{ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
		final ContentResolver contentResolver = context.getContentResolver();
		final Cursor names = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
						whereName, whereNameParams,
						ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
		while (names.moveToNext()) {
			String firstName = getString(names, ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME);
			String lastName = getString(names, ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME);
			String displayName = getString(names, ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME);
			String id = getString(names, ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID);

			if (contactsMap.containsKey(id)) {
				if (!TextUtils.isBlank(lastName)) {
					contactsMap.get(id).setLastName(lastName.trim());
				}
				if (!TextUtils.isBlank(firstName)) {
					contactsMap.get(id).setFirstName(firstName.trim());
				}
			}

		}
		names.close();
	}

    /**
     * Reads the row at position from a cursor supplied by the caller, which must include the _ID,
     * DISPLAY_NAME and HAS_PHONE_NUMBER columns. Returns null when moveToPosition fails, for
     * example when position is past the last row. The contact gets only its display name and, when
     * HAS_PHONE_NUMBER is above zero, numbers from a separate per-id query.
     */
    public static Contact getContact(Context context, Cursor item, int position) {
        Contact contact = null;

        if (item.moveToPosition(position)) {
            contact = new Contact();
            
            String id = getString(item, ContactsContract.Contacts._ID);
            String name = getString(item, CONTACT_DISPLAY_NAME);
            contact.setDisplayName(name);
            
            int hasPhone = getInt(item, ContactsContract.Contacts.HAS_PHONE_NUMBER);

            if (hasPhone > 0) {
                List<Phone> phoneNumbers = getPhoneNumbers(context, id);
                contact.setPhone(phoneNumbers);
            }
        }

        return contact;
    }

	/**
	 * Runs the same first two passes as getContacts but with PhoneContact, then flattens the
	 * result into one SimpleContact per number. Example: a contact with a HOME and a CELL number
	 * yields two entries with the same id and name, one for each number and type. Contacts without
	 * numbers contribute nothing.
	 */
	public static List<SimpleContact> getContactsByNumber(Context context) {
		Map<String, PhoneContact> contactsMap = new HashMap<String, PhoneContact>();

		final ContentResolver contentResolver = context.getContentResolver();
		final Cursor cursorId = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
						PROJECTION, SELECTION_HAS_NUMBER, null, SORT_ORDER);
		while (cursorId.moveToNext()) {
			String id = getString(cursorId, ContactsContract.Contacts._ID);
			String name = getString(cursorId, CONTACT_DISPLAY_NAME);
			if (!TextUtils.isBlank(name.trim())) {

				contactsMap.put(id, new PhoneContact(id, name));
			}
		}
		cursorId.close();

		final Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						null,
						null,
						null);
		while (cursor.moveToNext()) {
			String type = getType(getInt(cursor, ContactsContract.CommonDataKinds.Phone.TYPE));
			String id = getString(cursor, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
			if (type != null && contactsMap.containsKey(id)) {
				Phone phone = new Phone(getString(cursor, ContactsContract.CommonDataKinds.Phone.NUMBER), type);
				contactsMap.get(id).getPhone().add(phone);
			}
		}
		cursor.close();

		List<SimpleContact> phoneContacts = new ArrayList<SimpleContact>();

		for (PhoneContact c : contactsMap.values()) {
			if (!c.getPhone().isEmpty()) {
				for (Phone p : c.getPhone()) {
					SimpleContact ssic = new SimpleContact(c.getId(), p.getNumber(), c.getName(), p.getType());
					phoneContacts.add(ssic);
				}
			}
		}

		return phoneContacts;
	}

	/**
	 * Holder that getContactsByNumber uses to gather the numbers of one contact before flattening
	 * them.
	 */
	public static class PhoneContact {

		private String id;
		private String name;
		/**
		 * Starts empty so numbers can be appended without a null check; setPhone replaces the list
		 * reference.
		 */
		private List<Phone> phones = new ArrayList<Phone>();
		private Uri photo;

		public PhoneContact(String id, String name) {
			super();
			this.name = name;
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public List<Phone> getPhone() {
			return phones;
		}

		public void setPhone(List<Phone> phone) {
			this.phones = phone;
		}

		public void addPhone(Phone phone) {
			this.phones.add(phone);
		}

		public String getId() {
			return id;
		}

		public Uri getPhoto() {
			return photo;
		}

		public void setPhoto(Uri photo) {
			this.photo = photo;
		}
	}

	public static Uri getPhotoUri(String contactId, Context context) {
		try {
			if (contactId != null) {
				Cursor photoCursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
								ContactsContract.Data.CONTACT_ID + "= ? AND " + ContactsContract.Data.MIMETYPE + "= ?",
								new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);

				if (photoCursor != null) {
					if (!photoCursor.moveToFirst()) {
						photoCursor.close();
						return null; // no photo
					}
				} else {
					return null; // error in cursor process
				}
				photoCursor.close();
				// Long.parseLong throws NumberFormatException for a non-numeric id; the exception
				// is caught below and the method returns null.
				Uri person = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, Long.parseLong(contactId));
				return Uri.withAppendedPath(person, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
			} else {
				Log.w(TAG, "Id null");
			}
		} catch (Exception e) {
			Log.w(TAG, e.getMessage());
		}
		return null;
	}

	/**
	 * Queries only the phone rows of one contact id and returns an empty list when it has none.
	 */
	public static List<Phone> getPhoneNumbers(Context context, String contactId) {
		List<Phone> phones = new ArrayList<Phone>();
		final Cursor numbers = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
						new String[]{contactId},
						null);
		while (numbers.moveToNext()) {
			String type = getType(getInt(numbers, ContactsContract.CommonDataKinds.Phone.TYPE));
			if (type != null) {
				Phone phone = new Phone(getString(numbers, ContactsContract.CommonDataKinds.Phone.NUMBER), type);
				phones.add(phone);
			}
		}
		numbers.close();
		return phones;
	}

	/**
	 * Maps the provider's phone TYPE code to a label string. TYPE_PAGER and TYPE_WORK_PAGER both
	 * become "PAGER", and TYPE_MOBILE becomes "CELL". Any code not listed becomes "UNKNOWN", so
	 * the result is never null.
	 */
	private static String getType(int type) {
		String sType;

		switch (type) {
			case ContactsContract.CommonDataKinds.Phone.TYPE_ASSISTANT:
				sType = "ASSISTANT";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_CALLBACK:
				sType = "CALLBACK";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_CAR:
				sType = "CAR";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN:
				sType = "COMPANY_MAIN";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME:
				sType = "FAX_HOME";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK:
				sType = "FAX_WORK";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
				sType = "HOME";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_ISDN:
				sType = "ISDN";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_MAIN:
				sType = "MAIN";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_MMS:
				sType = "MMS";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER:
				sType = "OTHER";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_OTHER_FAX:
				sType = "OTHER_FAX";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_PAGER:
				sType = "PAGER";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM:
				sType = "CUSTOM";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
				sType = "CELL";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_RADIO:
				sType = "RADIO";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_TTY_TDD:
				sType = "TTY_TDD";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_TELEX:
				sType = "TELEX";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_PAGER:
				sType = "PAGER";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE:
				sType = "WORK_MOBILE";
				break;
			case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
				sType = "WORK";
				break;
			default:
				sType = "UNKNOWN";
		}
		return sType;
	}

	/**
	 * The cursor must contain the named column; its index is looked up again on every call.
	 */
	private static String getString(Cursor item, String name) {
		return item.getString(item.getColumnIndex(name));
	}

	/**
	 * Reads the column as text and parses it as a number; a null value gives 0, so a missing
	 * HAS_PHONE_NUMBER counts as having no phone.
	 */
	private static int getInt(Cursor item, String name) {
		String value = getString(item, name);
		return value != null ? Integer.parseInt(value) : 0;
	}

	public static boolean isSortByFirstName(Context context) {
		return true;
	}

    /**
     * Looks up one contact by _ID with all columns. Returns null if no row matches, the display
     * name is blank, or any exception is raised, which is logged at debug level. Numbers are
     * fetched only when HAS_PHONE_NUMBER is above zero.
     */
    public static Contact getContactById(String contactId, Context context) {
        Contact contact = null;
        try {
            final String selection = ContactsContract.Contacts._ID + "= ?";
            final Cursor cursorId =
                    context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                            null, selection, new String[]{contactId}, null);
            try {
                if (cursorId.moveToFirst()) {
                    String id = getString(cursorId, ContactsContract.Contacts._ID);
                    String name = getString(cursorId, CONTACT_DISPLAY_NAME);
                    if (!TextUtils.isBlank(name.trim())) {
                        contact = new Contact(id, name);
                        int hasPhone = getInt(cursorId, ContactsContract.Contacts.HAS_PHONE_NUMBER);
                        if (hasPhone > 0) {
                            contact.setPhone(getPhoneNumbers(context, contactId));
                        }
                    }
                }
            } finally {
                // Closes the cursor even when reading a row throws, before the outer catch logs
                // the exception.
                cursorId.close();
            }
        } catch (Exception e) {
            Log.d(TAG, "Exception in getContactById: " + e.getMessage());
        }
        return contact;
    }
}
