package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

/**
 * The booster placement recommendations for a band: a JSON array, one entry per direction, each
 * with the expected speed and its rank ("order").
 */
public class InternetBoosterRecommendationsResponse extends ArrayList<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> {

	@Data
	public static class InternetBoosterRecommendation {

		@SerializedName("direction")
		public String direction;

		@SerializedName("speed")
		public int speed;

		@SerializedName("order")
		public Integer order;
	}
}
