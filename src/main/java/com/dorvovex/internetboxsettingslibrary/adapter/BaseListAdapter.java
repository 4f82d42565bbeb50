package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter over rows that build their own views. Subclasses set listItems and context; the view
 * type of a row is its BaseListItem type.
 */
public class BaseListAdapter extends BaseAdapter
{
  protected List<BaseListItem> listItems;
  protected Context context;

  @Override
  public int getCount()
  {
    return listItems.size();
  }

  @Override
  public Object getItem(int position)
  {
    return listItems.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public int getItemViewType(int position)
  {
    return listItems.get(position).getType();
  }

  @Override
  public boolean isEnabled(int position)
  {
    return listItems.get(position).isEnabled();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return listItems.get(position).getView(convertView, parent, context);
  }
}
