package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for GridView
 */
public class IconsGridAdapter extends BaseListAdapter
{

  /**
   * Constructor
   * 
   * @param icons items with contents and icons
   * @param context under which the item will be displayed
   */
  public IconsGridAdapter(List<BaseListItem> icons, Context context)
  {
    // The caller's list is assigned to the inherited fields directly.
    listItems = icons;
    this.context = context;
  }

  /* (non-Javadoc)
   * @see com.dorvovex.internetboxsettingslibrary.adapter.BaseListAdapter#getViewTypeCount()
   */
  @Override
  public int getViewTypeCount()
      {
        // All grid cells share a single view type.
        return 1;
      }

  /* (non-Javadoc)
   * @see com.dorvovex.internetboxsettingslibrary.adapter.BaseListAdapter#areAllItemsEnabled()
   */
  @Override
  public boolean areAllItemsEnabled()
  {
    // Every cell is clickable; no position is disabled.
    return true;
  }
}
