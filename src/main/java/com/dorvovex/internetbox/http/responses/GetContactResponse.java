package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Contact;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * One phone book contact looked up by its unique id; the contact comes under "status".
 */
@Data
public class GetContactResponse {

	@SerializedName("status")
	public Contact contact;
}
