package com.weldenor.stickyheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter of a grid whose items are grouped under headers: it tells how many headers there are,
 * how many items each header holds (in item order) and gives the view of a header.
 */
public interface StickyGridHeadersBaseAdapter extends ListAdapter {

    int getCountForHeader(int header);

    int getHeaderCount();

    View getHeaderView(int position, View convertView, ViewGroup parent);
}
