/*
 * Pairs a view type (HEADER, ITEM or EMPTY) with an index. Both are fixed at construction and are
 * package-visible.
 */
package com.dorvovex.swisscomutils.model;

public class Position {
	
	public static final int HEADER = 0;
	public static final int ITEM = 1;
	public static final int EMPTY = 2;
	
	int viewType;
	int index;
	
	public Position(int viewType, int index) {
		this.viewType = viewType;
		this.index = index;
	}
	
	public int getViewType() {
		return viewType;
	}
	
	public int getIndex() {
		return index;
	}
}
