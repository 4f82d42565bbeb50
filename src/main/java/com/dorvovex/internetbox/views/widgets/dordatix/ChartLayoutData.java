/*
 * Computes chart rectangles from edge, height, margin and offset values held in static fields, so
 * every instance shares the last layout set.
 */
package com.dorvovex.internetbox.views.widgets.dordatix;

import android.graphics.Rect;

public class ChartLayoutData {

	public Rect fullRect;
	public Rect plotRect;
	public Rect labelRect;
	public Integer tickHeight;
	public Integer leftInset;
	public Integer availableWidth;
	private Integer leftPadding;
	public Integer labelX;
	public final static Integer heightDivisor = 3;
	public static Integer rightEdge, plotHeight, bottomMargin, topOffset;

	private ChartLayoutData() {
	}

	public static ChartLayoutData create() {
		return new ChartLayoutData();
	}

	public void setLayout(Integer rightEdge, Integer plotHeight, Integer bottomMargin, int topOffset) {
		ChartLayoutData.rightEdge = rightEdge;
		ChartLayoutData.plotHeight = plotHeight;
		ChartLayoutData.bottomMargin = bottomMargin;
		ChartLayoutData.topOffset = topOffset;
		computeRects();
	}

	/**
	 * Example: rightEdge 300, plotHeight 90, bottomMargin 20, topOffset 10 give fullRect top -10,
	 * bottom 110; plotRect 10 to 100; labelRect bottom 90; tickHeight 30.
	 */
	private void computeRects() {
		fullRect = new Rect();
		fullRect.top = 0 - topOffset;
		fullRect.bottom = plotHeight + bottomMargin;
		fullRect.right = rightEdge;

		plotRect = new Rect(fullRect);
		plotRect.top = topOffset;
		plotRect.bottom = plotHeight + topOffset;

		leftInset = 0;
		// Reapplies a padding set before layout, which setLeftPadding only stored because fullRect
		// was still null.
		setLeftPadding(leftPadding != null ? leftPadding : 0);

		labelRect = new Rect(plotRect);
		labelRect.bottom = plotHeight;

		tickHeight = plotRect.height() / heightDivisor;
	}

	public int getLeftPadding() {
		return leftPadding;
	}

	public void setLeftPadding(Integer leftPadding) {
		this.leftPadding = leftPadding;
		if (fullRect == null) {
			return;
		}
		// With width 300 and padding 20, availableWidth is 280, the offset is 160, and labelX is
		// 150 - 160 = -10.
		availableWidth = fullRect.width() - this.leftPadding - leftInset;
		int relativeToLeftPadding = (int) (this.leftPadding + availableWidth * 0.5);
		labelX = plotRect.centerX() - relativeToLeftPadding;
	}

}
