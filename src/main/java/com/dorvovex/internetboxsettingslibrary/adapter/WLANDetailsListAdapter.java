package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for WLAN Details
 * 
 */
public class WLANDetailsListAdapter extends WLANMainMenuListAdapter
{
  
  /**
   * Constructor
   * @param menuItems Main menu items
   * @param context context
   */
  public WLANDetailsListAdapter(List<BaseListItem> menuItems, Context context)
  {
    // This reuses WLANMainMenuListAdapter unchanged, with only the constructor added.
    super(menuItems, context);
  }

}
