package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * One page of camera events, as the camera server pages them ("content" holds the page's events).
 */
@Data
public class QBeeEventListsPageResponse {

	@SerializedName("content")
	public List<QBeeEvent> content;

	@SerializedName("totalPages")
	public int totalPages;

	@SerializedName("number")
	public int number;
}
