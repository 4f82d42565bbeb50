package com.dorvovex.internetboxsettingslibrary.interfaces;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The main-list's list items are based on this interface. the purpose is to allow rendering of
 * row content in other classes than the BaseExpandableListAdapter so that the same list items can
 * be used in other list components
 */
public interface BaseExpandableListGroupItem {

	/**
	 * Returns the list item row's view
	 * 
	 * @see android.widget.BaseExpandableListAdapter#getGroupView(int, boolean, View, ViewGroup)
	 */
	public View getView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent, Context context);
}
