/*
 * Shows directory entries as square thumbnails in a fixed number of columns. The constructor works
 * out one cell edge from the screen width, the configured column count and the column spacing.
 * getView gives each new or recycled cell that square size. It then hands the entry, its thumbnail
 * URL, a fallback icon chosen by media type and a size bucket to MediaUtils for loading. Entries
 * compare by modification time.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;

import app.adapters.FileListAdapter;
import app.browse.FileBrowserFragment;
import app.ui.callback.SectionViewHolder;
import app.ui.MediaUtils;

/**
 * Base adapter that shows directory entries as square thumbnails laid out in columns.
 */
public abstract class ThumbsAdapter extends FileListAdapter {
    public int thumbSize;
    public int columnCount;

    public ThumbsAdapter(final FileBrowserFragment fileBrowserFragment, final Context context, final int viewMode) {
        super(fileBrowserFragment, viewMode);
        columnCount = getContext().getResources().getInteger(R.integer.thumbs_column_count);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.column_space);
        // Gaps fall only between columns, so there are columnCount - 1 of them; with 3 columns and
        // 8 px spacing that is 16 px.
        int gridSpace = (columnCount - 1) * spacing;
        // Example: 1080 px wide, 3 columns, 8 px spacing gives (1080 - 16) / 3 = 354.67, rounded
        // to 355. The float cast keeps the division from truncating before Math.round.
        thumbSize = Math.round(((float) screenWidth - gridSpace) / columnCount);
    }

    public final View newView(ViewGroup parent) {
        View granted = inflater.inflate(R.layout.thumb_item, parent, false);
        // The holder rides on the view's tag so getView can reuse it for recycled views without
        // finding the child views again.
        granted.setTag(new ViewHolder(granted));
        return granted;
    }

    @Override
    public int getThumbSize() {
        return thumbSize;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Display the thumbnail view

        if (position < 0 || position >= displayedItems.size()) {
            // Positions outside the displayed list return null instead of throwing.
            return null;
        }

        if (convertView == null) {
            convertView = newView(parent);
        }

        ViewHolder itemViewHolder = (ViewHolder) convertView.getTag();
        // Set on every bind, so each cell is a thumbSize square whether it is new or recycled.
        convertView.setLayoutParams(new AbsListView.LayoutParams(thumbSize, thumbSize));
        final DirEntry listItem = displayedItems.get(position);

        // Starts from the adapter's own icon; image, music and video entries replace it, tested in
        // that order, so an entry matching more than one type takes the first match.
        int fileTypeIcon = this.getIconRes();
        if (listItem.isImageType()) {
            fileTypeIcon = R.drawable.preview_pic_thumbnail;
        } else if (listItem.isMusicType()) {
            fileTypeIcon = R.drawable.list_music;
        } else if (listItem.isVideoType()) {
            fileTypeIcon = R.drawable.list_video;
        }

        MediaUtils.loadThumbnail(listItem, getThumbUrl(listItem), itemViewHolder.thumbnail, thumbSize, fileTypeIcon, InternetBoxApplication.getPrimaryPicassoManager(), getSizeBucket(listItem));
        return convertView;
    }

    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Ascending by mtime: an older entry sorts first, and equal times compare as equal.
     */
    @Override
    public int compare(DirEntry o1, DirEntry o2) {
        // Sort by last modified time, oldest first
        return o1.getMtime() < o2.getMtime() ? -1 : o1.getMtime() == o2.getMtime() ? 0 : 1;
    }

    /**
     * View holder for {@link com.dorvovex.internetbox.adapters.ThumbsAdapter} items.
     */
    protected class ViewHolder extends SectionViewHolder {

        public ImageView thumbnail;

        public ViewHolder(View granted) {
            super(granted);
            // Fills thumbnail from the inflated item view; until this runs the field is null.
            ButterKnife.bind(this, granted);
        }
    }
}
