/*
 * Holds a chart's line and background colors. Instances come only from the factories;
 * createDefault gives red lines on black.
 */
package com.dorvovex.internetbox.views.widgets.dordatix;

import android.graphics.Color;

public class ChartConfig {

	public int lineColor;
	public int backgroundColor;

	private ChartConfig() {
	};

	public static ChartConfig createDefault() {
		return create(Color.RED, Color.BLACK);
	}

	public static ChartConfig create(int lineColor, int backgroundColor) {
		ChartConfig config = new ChartConfig();
		config.lineColor = lineColor;
		config.backgroundColor = backgroundColor;
		return config;
	}

}
