/*
 * Reads the device's address book through the Android contacts provider and turns it into Contact
 * objects with typed Phone entries. getContacts runs three provider queries in order: first the
 * contacts that have a number, then every phone row, then every structured-name row. The last two
 * fill the Contact objects held in a map keyed by contact ID. getContact and getPhoneNumbers
 * instead work on one contact at a time, starting from a caller's cursor or ID. Only home, mobile
 * and work numbers are kept; getType turns every other phone type into null and the callers skip
 * it.
 */
package com.dorvovex.internetboxsettingslibrary.api;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;

import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.model.Phone;
import com.dorvovex.internetboxsettingslibrary.util.TextUtils;
import com.dorvovex.swisscomutils.utils.MobileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobileContactsAPI {
	/**
	 * Column that holds the contact's name: DISPLAY_NAME_PRIMARY when MobileUtils.isHoneyComb() is
	 * true, DISPLAY_NAME otherwise. PROJECTION and SORT_ORDER are built from it, so both follow
	 * the same choice.
	 */
	public static final String CONTACT_DISPLAY_NAME = MobileUtils.isHoneyComb() ? Contacts.DISPLAY_NAME_PRIMARY
			: Contacts.DISPLAY_NAME;

	private static final String TAG = "MobileContactsAPI";
	/**
	 * getContact reads _ID, the display name and HAS_PHONE_NUMBER by column name, so a cursor
	 * passed to it needs at least these columns.
	 */
	private static final String[] PROJECTION = { Contacts._ID, Contacts.LOOKUP_KEY, CONTACT_DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER };
	private static final String SELECTION_HAS_NUMBER = Contacts.HAS_PHONE_NUMBER + " > 0 ";
	private static final String SORT_ORDER = CONTACT_DISPLAY_NAME + " ASC ";

	public static List<Contact> getContacts(Context context) {
		// Keyed by contact _ID so the later phone and name passes can attach their rows with one
		// lookup each; a repeated ID replaces the earlier entry.
		Map<String, Contact> temp = new HashMap<String, Contact>();

		// run query
		Cursor cur = context.getContentResolver().query(Contacts.CONTENT_URI, PROJECTION, SELECTION_HAS_NUMBER, null, SORT_ORDER);

		while (cur.moveToNext()) {
			String id = getString(cur, Contacts._ID);
			String displayName = getString(cur, CONTACT_DISPLAY_NAME);
			// A contact whose name is empty or only whitespace is never added, so its phone and
			// name rows are ignored later.
			if (!TextUtils.isBlank(displayName.trim())) {
				Contact contact = new Contact(id, displayName);
				temp.put(id, contact);
			}
		}
		cur.close();

		// Both passes need the map filled first, because each one ignores rows whose contact ID is
		// not already a key.
		setPhoneNumbers(context, temp);
		setNames(context, temp);

		List<Contact> contacts = new ArrayList<Contact>();
		for (Contact contact : temp.values()) {
			// HAS_PHONE_NUMBER > 0 is not enough to get in. A contact whose only numbers have
			// types other than home, mobile or work ends up with an empty list and is left out
			// here.
			if (!contact.getPhone().isEmpty()) {
				contacts.add(contact);
			}
		}
		return contacts;
	}

	public static void setPhoneNumbers(Context context, Map<String, Contact> contacts) {
		// Runs one query over every phone row on the device and matches the rows in memory by
		// CONTACT_ID, instead of one query per contact as getPhoneNumbers does.
		Cursor phoneCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
		while (phoneCur.moveToNext()) {
			String type = getType(getInt(phoneCur, ContactsContract.CommonDataKinds.Phone.TYPE));
			String id = getString(phoneCur, ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
			if (type != null && contacts.containsKey(id)) {
				Phone phone = new Phone(getString(phoneCur, ContactsContract.CommonDataKinds.Phone.NUMBER), type);
				Contact contact = contacts.get(id);
				contact.getPhone().add(phone);
			}
		}
		phoneCur.close();
	}

	public static void setNames(Context context, Map<String, Contact> contacts) {
		// query for names
		String where = ContactsContract.Data.MIMETYPE + " = ? ";
		String[] selectionArgs = { ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE };
		String sortOrder = StructuredName.GIVEN_NAME;
		Cursor nameCur = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, where, selectionArgs, sortOrder);
		while (nameCur.moveToNext()) {
			String firstName = getString(nameCur, StructuredName.GIVEN_NAME);
			String lastName = getString(nameCur, StructuredName.FAMILY_NAME);
			String displayName = getString(nameCur, StructuredName.DISPLAY_NAME);
			String id = getString(nameCur, StructuredName.CONTACT_ID);
			// A contact with several name rows keeps the last non-blank value in GIVEN_NAME order,
			// and a blank field never clears a value set earlier.
			if (contacts.containsKey(id)) {
				if (!TextUtils.isBlank(lastName))
					contacts.get(id).setLastName(lastName.trim());
				if (!TextUtils.isBlank(firstName))
					contacts.get(id).setFirstName(firstName.trim());
			}
		}
		nameCur.close();
	}

	public static Contact getContact(Context context, Cursor cur, int position) {
		Contact contact = null;
		// Returns null when position is outside the cursor. Phone numbers are looked up only when
		// the row says the contact has some.
		if (cur.moveToPosition(position)) {
			contact = new Contact();
			String id = getString(cur, Contacts._ID);
			String displayName = getString(cur, CONTACT_DISPLAY_NAME);
			contact.setDisplayName(displayName);
			if (getInt(cur, Contacts.HAS_PHONE_NUMBER) > 0) {
				contact.setPhone(getPhoneNumbers(context, id));
			}
		}
		return contact;
	}

	public static boolean isSortByFirstName(Context context) {
		return true;
	}

	public static List<Phone> getPhoneNumbers(Context context, String contactId) {
		List<Phone> phone = new ArrayList<Phone>();

		// query for phone numbers
		String where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?";
		String[] selectionArgs = { contactId };
		Cursor phoneCur = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, where, selectionArgs, null);
		while (phoneCur.moveToNext()) {
			String type = getType(getInt(phoneCur, ContactsContract.CommonDataKinds.Phone.TYPE));
			if (type != null) {
				Phone p = new Phone(getString(phoneCur, ContactsContract.CommonDataKinds.Phone.NUMBER), type);
				phone.add(p);
			}
		}
		phoneCur.close();
		return phone;
	}

	/**
	 * Maps provider phone types to the labels HOME, CELL and WORK. Any other type gives null,
	 * which tells callers to skip that number.
	 */
	private static String getType(int type) {
		String sType = null;
		switch (type) {
		case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
			sType = "HOME";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
			sType = "CELL";
			break;
		case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
			sType = "WORK";
			break;
		default:
			break;
		}
		return sType;
	}

	private static String getString(Cursor cur, String columnName) {
		int idx = cur.getColumnIndex(columnName);
		return cur.getString(idx);
	}

	private static int getInt(Cursor cur, String columnName) {
		int idx = cur.getColumnIndex(columnName);
		// The column is read as text and then parsed, so a non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(cur.getString(idx));
	}
}
