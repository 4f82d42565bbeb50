/*
 * Gson model of a chart reply: a status plus a body mapping integer keys to value lists. Lombok
 * generates equals, hashCode and toString from the fields.
 */
package com.dorvovex.internetbox.views.widgets.dordatix;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.DordatixSensorType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class DordatixChartsResponse {
	@SerializedName("status")
	public String status;
	@SerializedName("body")
	public LinkedTreeMap<Integer, ArrayList> body;

	private DordatixSensorType sensorType;
	public List<ChartEntry> entries;

	public String getStatus() {
		return status;
	}

	public LinkedTreeMap<Integer, ArrayList> getBody() {
		return body;
	}

	public DordatixSensorType getSensorType() {
		return sensorType;
	}

	public List<ChartEntry> getEntries() {
		return entries;
	}

	/**
	 * Must run after deserialization, since entries is null until then. It rebuilds the list each
	 * call, with one ChartEntry per body entry in the map's iteration order.
	 */
	public void buildEntries() {
		entries = new ArrayList<ChartEntry>();
		for (Map.Entry<Integer, ArrayList> entry : body.entrySet()) {
			entries.add(ChartEntry.create(entry));
		}
	}
}
