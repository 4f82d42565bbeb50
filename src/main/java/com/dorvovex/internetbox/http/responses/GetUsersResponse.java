package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.PCBUser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The box's user accounts (UserManagement:getUsers), listed under "status".
 */
@Data
public class GetUsersResponse {

	@SerializedName("status")
	public List<PCBUser> users;

	/**
	 * The users as received; never null.
	 */
	public List<PCBUser> getUsers() {
		return users == null ? new ArrayList<>() : users;
	}
}
