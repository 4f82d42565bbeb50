package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Pairing state of data access on the move (rnas GetPairing): {"status": {"status": "success"}}.
 */
@Data
public class DataOnTheMovePairingResponse {

	@SerializedName("status")
	public PairingStatus status;

	/**
	 * True only when the inner status reads "success", in any case. A missing status means not
	 * paired.
	 */
	public boolean isOn() {
		return status != null && status.status != null && status.status.equalsIgnoreCase("success");
	}

	@Data
	public static class PairingStatus {

		@SerializedName("status")
		public String status;
	}
}
