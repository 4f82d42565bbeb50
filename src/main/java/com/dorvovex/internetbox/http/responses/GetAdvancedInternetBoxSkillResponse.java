package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Whether the advanced voice assistant skill is active for the box (by its LAN device id).
 */
@Data
public class GetAdvancedInternetBoxSkillResponse {

	@SerializedName("active")
	public boolean active;
}
