/*
 * Reads the JSON "status" list as trunks and turns the first trunk's lines into a map from line
 * name to directory number, keeping only enabled lines.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Trunk;
import com.dorvovex.internetbox.model.TrunkLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class SIPStatusResponse {

	@SerializedName("status")
	public List<Trunk> trunks;

	/**
	 * Only the first trunk is read; a null or empty list yields an empty list rather than null.
	 */
	private List<TrunkLine> getTrunkLines() {
		if (trunks != null && trunks.size() > 0) {
			return trunks.get(0).getTrunkLines();
		}

		return new ArrayList<>();
	}

	public Map<String, String> getEnabledTrunkLines() {
		Map<String, String> trunkLines = new HashMap<>();
		for (TrunkLine trunkLine : getTrunkLines()) {
			if (trunkLine.isEnabled()) {
				// A repeated line name overwrites the earlier entry.
				trunkLines.put(trunkLine.getName(), trunkLine.getDirectoryNumber());
			}
		}

		return trunkLines;
	}

}
