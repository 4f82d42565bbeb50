package com.dorvovex.internetbox.model;

import app.chart.axis.scale.ChartValueFormat;
import app.dordatix.DordatixChartMapper;

import java.util.ArrayList;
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

	/**
	 * One row of a Dordatix chart body: the key is the time, the values follow the sensor types'
	 * order (as DordatixChartMapper reads them); non-numeric values become null.
	 */
	public static ChartEntry create(Map.Entry<Integer, ArrayList> bodyEntry) {
		Map<ChartValueFormat, Double> values = new HashMap<>();
		ArrayList body = bodyEntry.getValue();
		for (int index = 0; index < body.size(); index++) {
			Object value = body.get(index);
			values.put(DordatixChartMapper.toSensorMeasurement(DordatixSensorType.values()[index]),
					value instanceof Double ? (Double) value : null);
		}
		return new ChartEntry(bodyEntry.getKey().longValue(), values);
	}
}
