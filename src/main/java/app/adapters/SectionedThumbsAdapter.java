/*
 * Thumbnail grid grouped under sticky headers by modification month. getSectionKey gives each
 * item's month, and the base's sectionTitles and sectionIndex (title to first item position) drive
 * the header count, the per-header item count and header binding. Header views are inflated once
 * and reuse a SectionViewHolder kept in the view tag.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import app.browse.FileBrowserFragment;
import app.dlna.DlnaMediaManager.BrowseCategory;
import app.ui.callback.SectionViewHolder;

import com.weldenor.stickyheaders.StickyGridHeadersBaseAdapter;

public abstract class SectionedThumbsAdapter extends ThumbsAdapter implements StickyGridHeadersBaseAdapter {

    public SectionedThumbsAdapter(FileBrowserFragment fileBrowserFragment, Context context, int selectionMode) {
        super(fileBrowserFragment, context, selectionMode);
    }

    public final View createSectionView(ViewGroup parent) {
        View view = inflater.inflate(R.layout.section_grid, parent, false);
        // The tag lets getHeaderView reuse a convertView's holder without looking its child views
        // up again.
        view.setTag(new SectionViewHolder(view));
        return view;
    }

    @Override
    public int getCountForHeader(int section) {
        // The count is the gap between this section's first index and the next section's, or the
        // end of displayedItems for the last section. Example: sections starting at 0, 4 and 9
        // with 12 items give counts 4, 5 and 3. The gap is positive only when sectionTitles is in
        // the same order as the items.
        int posInDatebooks = sectionIndex.get(sectionTitles.get(section));

        int nextPosInDatebooks = section + 1 < sectionTitles.size() ?
                sectionIndex.get(sectionTitles.get(section + 1)) :
                displayedItems.size();

        return nextPosInDatebooks - posInDatebooks;
    }

    /**
     * Thumbnails show no description line, whatever the category.
     */
    @Override
    public String getDescription(DirEntry entry, BrowseCategory category) {
        return "";
    }

    @Override
    public String getSectionKey(int position) {
        return getItem(position).getModificationMonth();
    }

    @Override
    public int getHeaderCount() {
        return sectionTitles != null ? sectionTitles.size() : 0;
    }

    /**
     * Returns null when section is outside 0 to displayedItems.size()−1. Drive entries hide the
     * icon and show no title.
     */
    @Override
    public View getHeaderView(int section, View convertView, ViewGroup parent) {
        if (section >= 0 && section < displayedItems.size()) {
            View view = convertView == null ? createSectionView(parent) : convertView;
            SectionViewHolder holder = (SectionViewHolder) view.getTag();

            // The section's first item decides how its header looks.
            DirEntry first = displayedItems.get(sectionIndex.get(sectionTitles.get(section)));
            holder.title.setText(first.isDrive() ? "" : sectionTitles.get(section));
            holder.icon.setVisibility(first.isDrive() ? View.GONE : View.VISIBLE);

            return view;
        }

        return null;
    }
}
