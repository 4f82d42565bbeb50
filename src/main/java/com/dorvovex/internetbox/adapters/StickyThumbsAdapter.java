/*
 * Adds sticky section headers to the thumbnail grid, with sections keyed by each entry's
 * modification month instead of a first letter. Header sizes and titles are read from the section
 * index that SimpleListAdapter builds through the overridden getSortKey. Drive entries get an
 * empty, hidden header.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.interfaces.SectionViewHolder;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;
import com.weldenor.stickyheaders.StickyGridHeadersBaseAdapter;

public abstract class StickyThumbsAdapter extends ThumbsAdapter implements StickyGridHeadersBaseAdapter {

    public StickyThumbsAdapter(SimpleEntryListPresenter presenter, Context context, int resource) {
        super(presenter, context, resource);
    }

    // StickyGridHeadersBaseAdapter methods

    @Override
    public int getCountForHeader(int header) {
        int headerItemCount;

        // A header's count is the next section's first position minus its own, and the last
        // section runs to the end. With sections starting at 0, 4 and 9 among 12 items, header 0
        // holds 4 and header 2 holds 3; this needs each month's items to be contiguous.
        int startingPosition = sectionIndexMap.get(sectionNames.get(header)).intValue();
        int nextSectionHeaderIndex = header + 1;
        int indexOfLastRowItem;
        if (nextSectionHeaderIndex < sectionNames.size()) {
            indexOfLastRowItem = sectionIndexMap.get(sectionNames.get(header + 1)).intValue();
        } else {
            indexOfLastRowItem = displayedItems.size();
        }
        headerItemCount = indexOfLastRowItem - startingPosition;
        return headerItemCount;
    }

    private View createHeaderView(ViewGroup parent) {
        View v = inflater.inflate(R.layout.view_section_gridview, parent, false);
        v.setTag(new SectionViewHolder(v));
        return v;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view;

        // Ignore request if position is not within range
        if (position < 0 || position >= displayedItems.size()) {
            return null;
        }

        if (convertView == null) {
            view = createHeaderView(parent);
        } else {
            view = convertView;
        }

        final SectionViewHolder viewHolder = (SectionViewHolder) view.getTag();
        // Drive entries show no title or line; every other entry shows the section name at this
        // index.
        if (!displayedItems.get(position).isDrive()) {
            viewHolder.sectionTitle.setText(sectionNames.get(position));
            viewHolder.sectionLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.sectionTitle.setText("");
            viewHolder.sectionLine.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public int getHeaderCount() {
        if (sectionNames != null) {
            return sectionNames.size();
        } else {
            return 0;
        }
    }

    @Override
    protected String getSortKey(int position) {
        // getItem returns null outside the displayed range, so indexing must stay within
        // displayedItems.
        return getItem(position).getModificationMonth();
    }
}
