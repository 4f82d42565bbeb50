package com.dorvovex.internetbox.model;

import app.internetbox.main.ui.statistics.chart.model.MeasurementUnit;

import java.util.HashMap;
import java.util.Map;

public class ChartEntry {

	public long time;
	public Map<MeasurementUnit, Double> values;

	/**
	 * Returns a mutable map holding exactly one unit and its value.
	 */
	public static Map<MeasurementUnit, Double> createValues(MeasurementUnit measurementUnit, double value) {
		Map<MeasurementUnit, Double> values = new HashMap<>();

		values.put(measurementUnit, value);

		return values;
	}

	public ChartEntry(long time, Map<MeasurementUnit, Double> values) {
		// Stores the argument times 1000, e.g. 1700 becomes 1700000.
		this.time = time * 1000;
		this.values = values;
	}

	public ChartEntry(long time, MeasurementUnit measurementUnit, Double value) {
		this(time, createValues(measurementUnit, value));
	}
}
