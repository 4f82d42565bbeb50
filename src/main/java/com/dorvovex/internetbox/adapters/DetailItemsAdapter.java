/*
 * Base for file-browser list adapters that draw directory entries as rows with a thumbnail, name,
 * optional description, upload progress and selection checkbox. getView reuses or inflates a row
 * and lets updateItemState deal with section headers. It then lays the row out for multi-select or
 * normal mode and chooses a thumbnail or placeholder from the entry kind, browse category and file
 * extension. Subclasses add per-row work through bindExtra. Replacing entries through
 * setEntriesWithStats keeps previously checked items checked by matching their names in
 * restoreSelection.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Disk;

import app.adapters.FileListAdapter;
import app.adapters.ThumbnailCallback;
import app.browse.FileBrowserFragment;
import app.dlna.DlnaMediaManager;
import app.ui.callback.SectionViewHolder;

import java.util.List;

public abstract class DetailItemsAdapter extends FileListAdapter {

    /**
     * This is the row layout that createItemView inflates. The layoutRes passed to the constructor
     * goes to the base class instead.
     */
    public int itemLayoutRes;
    /**
     * The list_margin dimension, read once in pixels. In multi-select it becomes the name's left
     * margin and the description's right margin.
     */
    public int listMargin;
    /**
     * When true, file rows are drawn at alpha 127 out of 255, while folder and drive rows are
     * reset to full opacity with black text.
     */
    public boolean dimmed;
    /**
     * Controls only whether checkboxes show; entries being uploaded never show one.
     */
    public boolean selectionMode = false;

    public DetailItemsAdapter(FileBrowserFragment browserFragment, Context context, int layoutRes,
                              int detailItemLayoutRes, boolean dimmed) {
        super(browserFragment, layoutRes);

        this.dimmed = dimmed;
        this.itemLayoutRes = detailItemLayoutRes;
        this.listMargin = (int) context.getResources().getDimension(R.dimen.list_margin);
    }

    @Override
    public int getThumbSize() {
        // Thumbnail edge in pixels: the narrow size at the root folder and the normal size
        // elsewhere, as chosen by getThumbSizeRes.
        return (int) getContext().getResources().getDimension(getThumbSizeRes());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position < 0 || position >= this.displayedItems.size()) return null;

        if (convertView == null) {
            convertView = createItemView(parent);
        }

        // This runs before the holder is read, so the section-header state for this position is
        // settled first.
        updateItemState(position, convertView);

        final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        final DirEntry entry = this.displayedItems.get(position);

        int thumbSize = getThumbSize();
        // The square size is written into the container's existing LinearLayout params, so the
        // container's parent must be a LinearLayout.
        LinearLayout.LayoutParams imgLayout = (LinearLayout.LayoutParams) viewHolder.entryImages.getLayoutParams();
        imgLayout.width = thumbSize;
        imgLayout.height = thumbSize;
        // Clears any background colour left over from a recycled row.
        viewHolder.entryImages.setBackgroundColor(0);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.entryName.getLayoutParams();
        // Multi-select rows hide the image and use 13sp text indented by listMargin; normal rows
        // show the image at 18sp with no indent. Each branch sets every value so a recycled row
        // keeps nothing from the other mode.
        if (isMultiSelect()) {
            viewHolder.entryImages.setVisibility(View.GONE);
            viewHolder.entryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            params.leftMargin = listMargin;
        } else {
            viewHolder.entryImages.setVisibility(View.VISIBLE);
            viewHolder.entryName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            params.leftMargin = 0;
        }
        viewHolder.entryName.setText(entry.getLabel());
        if (!entry.isDirectory() && !entry.isDrive()) {
            // Non-directory entry
            Integer resourceId = DirEntry.getImageResourceFromExtension(entry.getExtension());
            // A known extension gets its own icon; anything else falls back to the subclass's
            // getIconRes.
            int placeholderRes = (resourceId != null) ? resourceId : getIconRes();
            loadThumbnail(entry, viewHolder, thumbSize, placeholderRes);
            if (dimmed) {
                viewHolder.thumbnail.setImageAlpha(127);
            }
            // An uploading file shows the progress bar instead of a description line.
            if (entry.isUploading()) {
                viewHolder.entryDescription.setVisibility(View.GONE);
            } else {
                updateDescription(entry, viewHolder);
            }
        } else {
            // Directory or drive entry
            int placeholderRes;
            // In album or artist browsing, folders get album or artist placeholders instead of the
            // folder icon.
            if (sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS)) {
                placeholderRes = R.drawable.list_music_album;
            } else if (sortMode.equals(DlnaMediaManager.BrowseCategory.ARTISTS)) {
                placeholderRes = R.drawable.list_music_artist;
            } else {
                // At the root, a folder whose label matches a known disk takes that disk's icon
                // and type value 6. This changes the shared DirEntry, not just the row.
                if (controller.isAtRootFolder() && entry.isDirectory()) {
                    InternetBoxApplication applicationContext = (InternetBoxApplication) getContext().getApplicationContext();
                    Disk disk = applicationContext.getDeviceController().findDiskByLabel(entry.getLabel());
                    if (disk != null) {
                        entry.setTypeIcon(disk.getIcon());
                        entry.setType(6);
                    }
                }
                if (entry.isDrive()) {
                    // Only an icon equal to SD (ignoring case) gives list_sd; USB or any other
                    // value gives list_usb. For example, "sd" gives list_sd and "HDD" gives
                    // list_usb.
                    placeholderRes = entry.getTypeIcon().equalsIgnoreCase("USB") || !entry.getTypeIcon().equalsIgnoreCase("SD") ?
                            R.drawable.list_usb : R.drawable.list_sd;
                } else {
                    placeholderRes = R.drawable.list_folder;
                }
            }
            setPlaceholderImage(viewHolder, placeholderRes);

            // Only album listings describe folders; all other folder rows hide the description.
            if (sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS)) {
                updateDescription(entry, viewHolder);
            } else {
                viewHolder.entryDescription.setVisibility(View.GONE);
            }
            // Folders undo any dimming that a recycled file row may have applied to the thumbnail
            // and text colours.
            if (dimmed) {
                viewHolder.thumbnail.setImageAlpha(255);
                viewHolder.entryDescription.setTextColor(Color.argb(255, 0, 0, 0));
                viewHolder.entryName.setTextColor(Color.argb(255, 0, 0, 0));
            }
        }
        if (viewHolder.progress != null) {
            if (entry.isUploading()) {
                viewHolder.progress.setVisibility(View.VISIBLE);
                // Max and progress are the byte sizes cast to int. For example, size 1000 with 250
                // uploaded shows a quarter-filled bar.
                viewHolder.progress.setMax((int) entry.getSize());
                viewHolder.progress.setProgress((int) entry.getUploadedSize());
            } else {
                viewHolder.progress.setVisibility(View.GONE);
            }
        }
        if (viewHolder.checkBox != null) {
            viewHolder.checkBox.setChecked(checkedItems.contains(entry));
            // The listener records a change only while the checkbox is on screen, so toggles that
            // happen while the row is hidden are not stored.
            viewHolder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (buttonView.isShown()) {
                    setChecked(entry, isChecked);
                }
            });
            // Visible only in selection mode, and never for an entry that is still uploading.
            viewHolder.checkBox.setVisibility(!selectionMode || entry.isUploading() ? View.GONE : View.VISIBLE);
        }
        // This subclass hook runs last, so it can override anything set above.
        bindExtra(viewHolder, entry);

        return convertView;
    }

    public int getThumbSizeRes() {
        return controller.isAtRootFolder() ? R.dimen.narrow_thumb_size : R.dimen.thumb_size;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Loads the remote thumbnail when the entry has a thumb and either supports thumbnails or is a
     * folder in artist or album browsing. Otherwise it shows the placeholder, except in
     * multi-select, where the image area is hidden anyway.
     */
    public final void loadThumbnail(DirEntry entry, ViewHolder viewHolder, Integer thumbSize, int placeholderRes) {
        if ((entry.getThumb() != null) &&
                (entry.supportsThumbnails() ||
                        (entry.isDirectory() &&
                                (sortMode.equals(DlnaMediaManager.BrowseCategory.ARTISTS) || sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS))))) {

            InternetBoxApplication.getPrimaryPicassoManager()
                    .load(getThumbUrl(entry), viewHolder.thumbnail, thumbSize, thumbSize, placeholderRes, new ThumbnailCallback(this, entry), getSizeBucket(entry));
        } else if (!isMultiSelect()) {
            setPlaceholderImage(viewHolder, placeholderRes);
        }
    }

    public final void setPlaceholderImage(ViewHolder viewHolder, int placeholderRes) {
        // Cancelling first stops a pending load for this recycled view from replacing the
        // placeholder later.
        InternetBoxApplication.getPrimaryPicassoManager().cancel(viewHolder.thumbnail);
        viewHolder.thumbnail.setImageResource(placeholderRes);
    }

    public void updateDescription(DirEntry entry, ViewHolder holder) {
        final String description = getDescription(entry, sortMode);

        // A null or empty description hides the line; otherwise the layout rules below are rebuilt
        // for the current mode.
        if (!TextUtils.isEmpty(description)) {
            RelativeLayout.LayoutParams detailsParams = (RelativeLayout.LayoutParams) holder.entryName.getLayoutParams();
            holder.entryDescription.setVisibility(View.VISIBLE);
            holder.entryDescription.setText(description);

            if (dimmed) {
                holder.entryDescription.setTextColor(Color.argb(127, 0, 0, 0));
                holder.entryName.setTextColor(Color.argb(127, 0, 0, 0));
            }

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.entryDescription.getLayoutParams();
            // Multi-select puts the description on the same line, right-aligned with listMargin,
            // and the name fills the space to its left; normal mode stacks the description under
            // the name. Each branch clears the other's rules with 0, because a recycled holder may
            // have been laid out in the other mode.
            if (isMultiSelect()) {
                holder.entryDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                params.addRule(RelativeLayout.BELOW, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.rightMargin = listMargin;
                detailsParams.addRule(RelativeLayout.LEFT_OF, holder.entryDescription.getId());

                detailsParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                detailsParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            } else {
                holder.entryDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                params.addRule(RelativeLayout.BELOW, holder.entryName.getId());
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.rightMargin = 0;
                detailsParams.addRule(RelativeLayout.LEFT_OF, 0);

                detailsParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                detailsParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }
        } else holder.entryDescription.setVisibility(View.GONE);
    }

    public View createItemView(ViewGroup parent) {
        // attachToRoot is false so the list view adds the row itself; the holder is kept as the
        // tag for getView to reuse.
        final View view = this.inflater.inflate(itemLayoutRes, parent, false);

        final ViewHolder itemViewHolder = new ViewHolder(view);
        view.setTag(itemViewHolder);

        return view;
    }

    public void updateItemState(int position, View convertView) {
        final DirEntry entry = this.displayedItems.get(position);
        DetailItemsAdapter.ViewHolder holder = (DetailItemsAdapter.ViewHolder) convertView.getTag();

        // Drive entries and every row at the root hide the holder's itemView; any other row binds
        // the section header for its position.
        if (entry.isDrive() || controller.isAtRootFolder()) {
            holder.itemView.setVisibility(View.GONE);
        } else {
            bindSectionHeader(position, holder);
        }
    }

    /**
     * Empty by default; subclasses override it to bind extra views after the common fields are
     * set.
     */
    public void bindExtra(ViewHolder viewHolder, DirEntry entry) {
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    @Override
    public synchronized void setEntriesWithStats(List<DirEntry> entries, DlnaMediaManager.BrowseCategory category) {
        // Checked items are captured before the base class replaces the entries, and only in
        // selection mode; outside selection mode nothing is restored.
        List<DirEntry> oldChecked = isSelectionMode() ? getCheckedItems() : null;

        super.setEntriesWithStats(entries, category);

        restoreSelection(entries, oldChecked);
    }

    // Re-checks the new entries whose names match previously checked ones
    public final synchronized void restoreSelection(List<DirEntry> newValues, List<DirEntry> oldChecked) {
        // Matching uses getName, and only the first new entry with each old name is added. Entries
        // are added straight to the checked list without going through setChecked. An empty new
        // list restores nothing.
        if (oldChecked != null && newValues.size() > 0) {
            for (DirEntry oldEntry : oldChecked) {
                for (DirEntry e : newValues) {
                    if (oldEntry.getName().equals(e.getName())) {
                        getCheckedItems().add(e);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends SectionViewHolder {

        public RelativeLayout entryImages;
        public ImageView thumbnail;
        public TextView entryName;
        public TextView entryDescription;
        public ProgressBar progress;
        public View overlay;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
