package com.dorvovex.internetboxsettingslibrary.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A phone book contact, of the smartphone or of the Internet-Box. On the box a contact is JSON with
 * "uniqueID", "name" ("N:last;first", with ';' and '\' escaped by '\'), "formattedName" (the
 * display name) and "telephoneNumbers". Contacts are equal when their first and last names are.
 */
public class Contact implements Comparable<Contact> {

	private String id;
	private String displayName = "";
	private String firstName = "";
	private String lastName = "";
	private List<Phone> phone = new ArrayList<Phone>();

	public Contact() {
	}

	public Contact(String id, String displayName) {
		this.id = id;
		this.displayName = displayName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public List<Phone> getPhone() {
		return phone;
	}

	public void setPhone(List<Phone> phone) {
		this.phone = phone;
	}

	/**
	 * A copy whose phone list holds copies of the phones, so editing it leaves this contact as it is.
	 */
	@Override
	public Contact clone() {
		Contact copy = new Contact(id, displayName);
		copy.firstName = firstName;
		copy.lastName = lastName;
		for (Phone p : phone) {
			copy.phone.add(p.clone());
		}
		return copy;
	}

	/**
	 * Whether every phone of this contact has a matching box phone in the other contact.
	 */
	public boolean equalsStargatePhones(Contact other) {
		for (Phone p : phone) {
			boolean found = false;
			for (Phone otherPhone : other.phone) {
				if (p.equalsStargatePhone(otherPhone)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		return displayName;
	}

	@Override
	public int compareTo(Contact other) {
		return String.valueOf(displayName).compareToIgnoreCase(String.valueOf(other.displayName));
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Contact other = (Contact) obj;
		return String.valueOf(firstName).equals(String.valueOf(other.firstName))
				&& String.valueOf(lastName).equals(String.valueOf(other.lastName));
	}

	@Override
	public int hashCode() {
		return 31 * String.valueOf(firstName).hashCode() + String.valueOf(lastName).hashCode();
	}

	public static Contact fromJson(JSONObject json) throws JSONException {
		Contact contact = new Contact(json.optString("uniqueID", null), json.optString("formattedName", ""));
		List<String> names = parseName(json.optString("name", ""));
		// The first part is the last name; the others, joined by spaces, the first name.
		if (!names.isEmpty()) {
			contact.lastName = names.get(0);
			StringBuilder first = new StringBuilder();
			for (int i = 1; i < names.size(); i++) {
				first.append(names.get(i)).append(' ');
			}
			contact.firstName = first.toString().trim();
		}
		JSONArray numbers = json.optJSONArray("telephoneNumbers");
		if (numbers != null) {
			for (int i = 0; i < numbers.length(); i++) {
				contact.phone.add(Phone.fromJson(numbers.getJSONObject(i)));
			}
		}
		return contact;
	}

	/**
	 * The box's JSON for the contact; the uniqueID is left out while the contact has no id.
	 */
	public static JSONObject toJson(Contact contact) throws JSONException, Phone.MappingException {
		JSONObject json = new JSONObject();
		if (contact.id != null) {
			json.put("uniqueID", contact.id);
		}
		String last = escapeName(contact.lastName);
		String first = escapeName(contact.firstName);
		json.put("name", "N:" + last + (first.isEmpty() ? "" : ";" + first));
		json.put("formattedName", contact.displayName);
		JSONArray numbers = new JSONArray();
		for (Phone p : contact.phone) {
			numbers.put(Phone.toJson(p));
		}
		json.put("telephoneNumbers", numbers);
		return json;
	}

	private static String escapeName(String name) {
		return name == null ? "" : name.trim().replace("\\", "\\\\").replace(";", "\\;");
	}

	/**
	 * The ';'-separated parts after "N:", unescaped; an escaped ';' does not separate.
	 */
	private static List<String> parseName(String name) {
		List<String> parts = new ArrayList<String>();
		if (!name.startsWith("N:")) {
			return parts;
		}
		StringBuilder part = new StringBuilder();
		for (int i = 2; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == '\\' && i + 1 < name.length()) {
				part.append(name.charAt(++i));
			} else if (c == ';') {
				parts.add(part.toString());
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		if (part.length() > 0) {
			parts.add(part.toString());
		}
		return parts;
	}
}
