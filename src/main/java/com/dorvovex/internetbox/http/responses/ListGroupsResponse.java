package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The voice application's call groups, each with the endpoint names (directory numbers) it rings.
 */
@Data
public class ListGroupsResponse {

	@SerializedName("status")
	public List<Group> groups;

	/**
	 * The groups as received; never null.
	 */
	public List<Group> getGroups() {
		return groups == null ? new ArrayList<>() : groups;
	}

	@Data
	public static class Group {

		@SerializedName("groupId")
		public String groupId;

		@SerializedName("epNames")
		public List<String> epNames = new ArrayList<>();
	}
}
