package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import lombok.Data;

/**
 * DSL channel counters of dsl0, as a map under "status". The CRC errors seen by the box are the
 * downstream ones ("CRCErrors"); those the exchange reports back are upstream ("ATUCCRCErrors").
 */
@Data
public class DSLChannelStatsResponse {

	@SerializedName("status")
	public Map<String, Double> status;

	public Double getCrcUpstream() {
		return counter("ATUCCRCErrors");
	}

	public Double getCrcDownstream() {
		return counter("CRCErrors");
	}

	private Double counter(String key) {
		Double value = status == null ? null : status.get(key);
		return value == null ? 0.0 : value;
	}
}
