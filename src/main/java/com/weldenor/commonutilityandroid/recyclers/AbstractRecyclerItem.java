package com.weldenor.commonutilityandroid.recyclers;

/**
 * Reports the view type that the adapter returns from getItemViewType, plus a size in columns.
 */
public abstract class AbstractRecyclerItem {
  abstract public int getViewType();
  abstract public int getSizeInColumns();
}
