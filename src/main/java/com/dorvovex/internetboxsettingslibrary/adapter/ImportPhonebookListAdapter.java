package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for the phone book menu: title rows with their description separators.
 */
public class ImportPhonebookListAdapter extends BaseListAdapter
{

  /**
   * Constructor
   * @param menuItems menu items
   * @param context context
   */
  public ImportPhonebookListAdapter(List<BaseListItem> menuItems, Context context)
  {
    listItems = menuItems;
    this.context = context;
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    // The description separators are not clickable.
    return false;
  }

  @Override
  public int getViewTypeCount()
  {
    // Title rows are type 1 and separators type 2.
    return 3;
  }
}
