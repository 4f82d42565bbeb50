/*
 * A list row that renders its own view and reports type and enabled state.
 */
package com.dorvovex.internetboxsettingslibrary.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface BaseListItem {

	boolean isEnabled();
	
	int getType();
	
	View getView(View convertView, ViewGroup parent, Context context);
}
