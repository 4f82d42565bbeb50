package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for the WLAN menus: menu, description and toggle rows between separators.
 */
public class WLANMainMenuListAdapter extends BaseListAdapter
{

  /**
   * Constructor
   * @param menuItems menu items
   * @param context context
   */
  public WLANMainMenuListAdapter(List<BaseListItem> menuItems, Context context)
  {
    listItems = menuItems;
    this.context = context;
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    // Separator rows are not clickable.
    return false;
  }

  @Override
  public int getViewTypeCount()
  {
    // Row types 0 to 4: empty, menu, separator, toggle and description rows.
    return 5;
  }
}
