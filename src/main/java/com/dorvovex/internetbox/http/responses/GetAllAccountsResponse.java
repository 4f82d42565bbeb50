package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Every contact of the box's phone book (Phonebook:getAllContacts), listed under "status".
 */
@Data
public class GetAllAccountsResponse {

	@SerializedName("status")
	public List<Contact> contacts;

	/**
	 * The contacts as received; never null.
	 */
	public List<Contact> getContactList() {
		return contacts == null ? new ArrayList<>() : contacts;
	}
}
