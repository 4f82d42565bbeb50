/*
 * Operations a chart view exposes so its controller can attach touch handling, resize it and show
 * the time and value readouts.
 */
package com.dorvovex.internetbox.views.widgets.dordatix;

import android.content.Context;
import android.view.View;

public interface IChartsView {

	void setTouchListener(View.OnTouchListener touchListener);

	boolean isTouchActive();

	void setHeight(int i);

	void setCurrentTimeText(String currentTimeTextBuilder);

	void setCurrentValueText(String currentValueTextBuilder);

	Context getContext();
}
