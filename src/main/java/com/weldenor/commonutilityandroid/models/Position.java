/*
 * Pairs a view type (HEADER, ITEM or EMPTY) with an index, both public and mutable, with plain
 * getters for each.
 */
package com.weldenor.commonutilityandroid.models;

public class Position {
  public final static int HEADER = 0;
  public final static int ITEM = 1;
  public final static int EMPTY = 2;

  public int viewType;
  public int index;

  public Position(int viewType, int index) {
    this.viewType = viewType;
    this.index = index;
  }

  public int getIndex() {
    return index;
  }

  public int getViewType() {
    return viewType;
  }
}
