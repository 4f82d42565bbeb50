package com.dorvovex.internetboxsettingslibrary.adapter;

import android.content.Context;

import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

import java.util.List;

/**
 * Adapter for GuestWLAN details activity
 * 
 */
public class GuestWLANDetailsListAdapter extends WLANMainMenuListAdapter
    {
      /**
       * Constructor
       * 
       * @param menuItems items with labels
       * @param context under which the item will be displayed
       */
      public GuestWLANDetailsListAdapter(List<BaseListItem> menuItems, Context context)
          {
            // This reuses WLANMainMenuListAdapter unchanged and adds only the constructor.
            super(menuItems, context);
          }

    }
