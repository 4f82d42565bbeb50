package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for main menu
 */
public class MainMenuListAdapter extends BaseListAdapter
{

  /**
   * Constructor
   * 
   * @param devices items with labels
   * @param context under which the item will be displayed
   */
  public MainMenuListAdapter(List<BaseListItem> devices, Context context)
  {
    listItems = devices;
    this.context = context;
  }

  /* (non-Javadoc)
   * @see com.dorvovex.internetboxsettingslibrary.adapter.BaseListAdapter#areAllItemsEnabled()
   */
  @Override
  public boolean areAllItemsEnabled()
  {
    // With false, the list asks isEnabled for each position, so separator rows can be made
    // non-clickable.
    return false;
  }

  /* (non-Javadoc)
   * @see com.dorvovex.internetboxsettingslibrary.adapter.BaseListAdapter#getViewTypeCount()
   */
  @Override
  public int getViewTypeCount() {
    // This must cover every value getItemViewType returns; a larger type index breaks view
    // recycling.
    return 3;
  }
}
