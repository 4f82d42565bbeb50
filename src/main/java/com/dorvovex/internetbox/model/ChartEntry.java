package com.dorvovex.internetbox.model;

import app.chart.axis.scale.ChartValueFormat;

import java.util.HashMap;
import java.util.Map;

public class ChartEntry {

	public long time;
	public Map<ChartValueFormat, Double> values;

	/**
	 * Returns a mutable map holding exactly one unit and its value.
	 */
	public static Map<ChartValueFormat, Double> createValues(ChartValueFormat measurementUnit, double value) {
		Map<ChartValueFormat, Double> values = new HashMap<>();

		values.put(measurementUnit, value);

		return values;
	}

	public ChartEntry(long time, Map<ChartValueFormat, Double> values) {
		// Stores the argument times 1000, e.g. 1700 becomes 1700000.
		this.time = time * 1000;
		this.values = values;
	}

	public ChartEntry(long time, ChartValueFormat measurementUnit, Double value) {
		this(time, createValues(measurementUnit, value));
	}
}
