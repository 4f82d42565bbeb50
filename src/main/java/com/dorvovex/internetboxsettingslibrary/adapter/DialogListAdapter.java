package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;
import com.dorvovex.internetboxsettingslibrary.model.listitems.DialogListItem;

import java.util.List;

/**
 * Adapter for the single-choice list of a ListDialog.
 */
public class DialogListAdapter extends BaseListAdapter
{

  /**
   * Constructor
   * @param items one DialogListItem per choice
   * @param context context
   */
  public DialogListAdapter(List<BaseListItem> items, Context context)
  {
    listItems = items;
    this.context = context;
  }

  /**
   * Moves the mark from the row at oldPosition (none when it is not a row) to the row at
   * newPosition.
   */
  public void setSelected(int oldPosition, int newPosition)
  {
    if (oldPosition >= 0 && oldPosition < listItems.size())
    {
      ((DialogListItem) listItems.get(oldPosition)).setSelected(false);
    }
    ((DialogListItem) listItems.get(newPosition)).setSelected(true);
  }
}
