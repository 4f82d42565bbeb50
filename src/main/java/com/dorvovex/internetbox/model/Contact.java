/*
 * Address-book contact mapped to JSON through Gson, with phones, an id and names. The name field
 * holds a structured form "N:" + last + ";" + first, with backslash and semicolon escaped;
 * firstName and lastName are filled from it on demand whenever either is null, and setNames writes
 * all four name fields together. Equality and hashing use only the parsed first and last names.
 * Phone handling maps numbers and types to the gateway's format before export.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

public class Contact {
	@SerializedName("uniqueID")
	public String id = null;

	@Setter
	@Getter
	@SerializedName("telephoneNumbers")
	public List<Phone> phones = new ArrayList<>();


	@Getter
	@SerializedName("name")
	public String name;

	@Getter
	@SerializedName("formattedName")
	public String formattedName;

	public String firstName;
	public String lastName;

	public Contact() {

	}

	/**
	 * Splits formattedName on spaces: the first word becomes the first name, the remaining words
	 * the last name, so "Anna Maria Keller" gives first "Anna" and last "Maria Keller"; name is
	 * left unset.
	 */
	public Contact(String id, String formattedName) {
		this.id = id;
		this.formattedName = formattedName;

		this.firstName = "";
		this.lastName = "";

		if (formattedName != null) {
			String[] names = formattedName.split(" ");
			if (names.length > 0) {
				firstName = names[0];
			}
			if (names.length > 1) {
				StringBuilder stringBuilder = new StringBuilder();

				for (int i = 1; i < names.length; i++) {
					stringBuilder.append(i > 1 ? " " : "");
					stringBuilder.append(names[i]);
				}
				lastName = stringBuilder.toString();
			}
		}
	}

	public Contact(Contact contact) {

		this.id = contact.id;
		this.name = contact.name;
		this.formattedName = contact.formattedName;
		this.firstName = contact.firstName;
		this.lastName = contact.lastName;

		// The copy gets its own list, but the Phone objects in it are the same instances as in the
		// source.
		phones.addAll(contact.phones);
	}

	public String getFirstName() {
		checkAndParseFormattedName();
		return firstName;
	}

	public void setFirstName(String firstName) {
		// Reads the last name first, which parses name if needed, so the other half survives the
		// rewrite.
		setNames(firstName, getLastName());
	}

	public String getFormattedName() {
		return formattedName;
	}

	public String getFullName() {
		checkAndParseFormattedName();
		final StringBuilder full = new StringBuilder();
		if (this.firstName != null && !this.firstName.isEmpty()) {
			full.append(this.firstName).append(" ");
		}
		if (this.lastName != null && !this.lastName.isEmpty()) {
			full.append(this.lastName);
		}
		return full.toString().trim();
	}

	public String getId() {
		return id;
	}

	public String getInitials() {
		checkAndParseFormattedName();
		StringBuilder str = new StringBuilder();

		if (firstName != null && !firstName.isEmpty()) {
			str.append(firstName.charAt(0));
		}

		if (lastName != null && !lastName.isEmpty()) {
			str.append(lastName.charAt(0));
		}

		return str.toString().trim();
	}

	public String getLastName() {
		checkAndParseFormattedName();
		return lastName;
	}

	public void setLastName(String lastName) {
		setNames(getFirstName(), lastName);
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Escapes backslashes before semicolons; the other order would double the backslash just added
	 * for each semicolon. "a;b\c" becomes "a\;b\\c".
	 */
	public static String formatNameFromSG(String name) {
		name = name.replace("\\", "\\\\");
		name = name.replace(";", "\\;");
		return name;
	}

	private void setNames(String firstName, String lastName) {
		this.firstName = firstName != null ? firstName.trim() : "";
		this.lastName = lastName != null ? lastName.trim() : "";

		// For first "Anna" and last "Keller" this gives name "N:Keller;Anna"; with an empty first
		// name the semicolon is left out, giving "N:Keller".
		this.name = "N:" + formatNameFromSG(this.lastName) + (!this.firstName.isEmpty() ? ";" + formatNameFromSG(this.firstName) : "");

		// Stores last name first, so the example above gives formattedName "Keller Anna".
		this.formattedName = (formatNameFromSG(this.lastName) + " " + formatNameFromSG(this.firstName)).trim();
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return formattedName != null ? formattedName.trim() : null;
	}

	private void checkAndParseFormattedName() {
		// Parsing runs only while either name is null, and then overwrites both.
		if (this.firstName != null && this.lastName != null) {
			return;
		}

		// Drops the first two characters, the "N:" prefix; a name shorter than three characters
		// parses as empty.
		String n = (!StringUtils.isNullOrEmpty(this.name) && this.name.length() >= 3) ? this.name.substring(2) : "";

		List<String> names = new ArrayList<>();

		int startPos = 0;

		for (int i = 0; i < n.length() - 1; i++) {
			if (n.charAt(i) == '\\' && (n.charAt(i + 1) == '\\' || n.charAt(i + 1) == ';')) {
				// Removes the escaping backslash; the continue and the loop's i++ then step over
				// the escaped character, so an escaped ';' is not treated as a separator.
				n = n.substring(0, i) + n.substring(i + 1);
				continue;
			}
			if (n.charAt(i) == ';') {
				names.add(i > startPos ? n.substring(startPos, i) : "");
				startPos = i + 1;
			}
		}

		int endPos = n.length();
		if (startPos < endPos) {
			// The loop stops before the last character, so a trailing separator is removed here
			// instead.
			if (n.endsWith(";")) {
				endPos--;
			}
			if (startPos < endPos) {
				names.add(n.substring(startPos, endPos));
			}
		}

		if (names.isEmpty()) {
			this.lastName = "";
			this.firstName = "";
		} else {
			// The first field is the last name and all later fields join into the first name:
			// "N:Keller;Anna;Maria" gives last "Keller" and first "Anna Maria", "N:;Anna" gives
			// last "" and first "Anna".
			this.lastName = names.get(0);

			StringBuilder first = new StringBuilder();

			for (int i = 1; i < names.size(); i++) {
				first.append(names.get(i)).append(" ");
			}

			this.firstName = first.toString().trim();
		}
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Requires the exact class, so instances of subclasses never equal a Contact.
		if (Contact.class != obj.getClass()) {
			return false;
		}
		Contact contact = (Contact) obj;
		// a contact read from the box holds its names in name until they are parsed
		checkAndParseFormattedName();
		contact.checkAndParseFormattedName();
		// Only the names are compared; id, formattedName and phones play no part.
		if (firstName == null) {
			if (contact.firstName != null) {
				return false;
			}
		} else if (!firstName.equals(contact.firstName)) {
			return false;
		}
		if (lastName == null) {
			if (contact.lastName != null) {
				return false;
			}
		} else if (!lastName.equals(contact.lastName)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		checkAndParseFormattedName();
		// Parses before hashing so equal contacts give equal hashes, matching equals.
		return Objects.hash(firstName, lastName);
	}

	/**
	 * Returns whether every phone of this contact has a matching stargate phone in the other contact.
	 *
	 * @param otherContact Contact to compare to this one
	 * @return Boolean whether or not all phones match
	 */
	public boolean equalsStargatePhones(Contact otherContact) {
		// One-directional: every phone here needs some match in the other contact, not the
		// reverse; with no phones here the result is true.
		for (Phone phone1 : this.phones) {
			boolean phoneEquals = false;
			for (Phone phone2 : otherContact.phones) {
				if (phone1.equalsStargatePhone(phone2)) {
					phoneEquals = true;
				}
			}

			if (!phoneEquals) {
				return false;
			}
		}

		return true;
	}


	public static int NAME_BYTE_SIZE_SERVER_LIMIT = 59;

	public boolean namesAreCorrectForServerFormat() {
		// Counts UTF-8 bytes of the whole name, including the "N:" prefix and escape backslashes,
		// so letters outside ASCII take two or more bytes each; name must not be null.
		int sizeInBytes = this.name.getBytes(StandardCharsets.UTF_8).length;
		return (sizeInBytes <= NAME_BYTE_SIZE_SERVER_LIMIT);
	}

	/**
	 * Gateway format for phone numbers is restricted to: HOME, CELL or WORK
	 */
	public void convertPhoneNumbersToStargate() {
		List<String> types = new ArrayList<>(Arrays.asList("HOME", "CELL", "WORK"));
		List<Phone> notInStargate = new ArrayList<>();

		// Each phone already of a gateway type takes its type off the free list; a second phone
		// with the same type finds nothing left to remove.
		for (Phone p : this.phones) {
			if (Phone.isStargateType(p)) {
				types.remove(p.getType());
			} else {
				notInStargate.add(p);
			}
		}

		if (!types.isEmpty()) {
			// Free types go in HOME, CELL, WORK order to the other phones; once they run out the
			// remaining phones keep their types. With CELL, FAX, PAGER, OTHER: FAX becomes HOME,
			// PAGER becomes WORK, OTHER stays.
			for (Phone p : notInStargate) {
				String type = types.get(0);
				types.remove(0);
				p.setType(type);
				if (types.isEmpty()) {
					break;
				}
			}
		}
	}

	public Contact prepareForExport() {
		// The export runs on a copy, so this contact's own list is not touched by the loop.
		Contact c = new Contact(this);

		for (Phone p : c.phones) {
			p.setNumber(p.numberToStargateFormat());
		}

		return c;
	}
}
