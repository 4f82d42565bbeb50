/*
 * Feeds a GridView with GalleryItem cells held in the adapter's own list, which setItems replaces.
 * Each cell's ViewHolder is kept as the view's tag and remembers the item it shows. Pictures load
 * through Picasso, and a video without a ready thumbnail starts a VideoThumbnailThread whose
 * result goes through bindThumbnail. Check state lives on the items, so toggleSelection,
 * setAllSelected and the three queries all read and write item.checked.
 */
package com.dorvovex.internetbox.utils.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.squareup.picasso.Picasso;

import app.gallery.helpers.GalleryItem;
import app.gallery.helpers.LoggingCallback;
import app.gallery.helpers.VideoThumbnailThread;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures and videos. Pictures load through Picasso; a video's thumbnail is
 * made once on a thread of its own and kept on its item. In multi-pick mode each cell shows its
 * check state.
 */
public class GalleryAdapter extends BaseAdapter {

    public final LayoutInflater inflater;
    /**
     * Fixed at construction; decides whether every cell shows its check box.
     */
    public final boolean multiPick;
    public final List<GalleryItem> items = new ArrayList<>();

    public GalleryAdapter(Context context, boolean multiPick) {
        this.inflater = LayoutInflater.from(context);
        this.multiPick = multiPick;
    }

    public static class ViewHolder {
        public ImageView thumbnail;
        public ImageView videoIcon;
        public CheckBox check;
        /** The item the cell shows now; a late video thumbnail is dropped when the cell was reused. */
        public GalleryItem item;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the newItems list don't
     * reach the grid. A null argument leaves the grid empty.
     */
    public void setItems(List<GalleryItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public GalleryItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item across setItems.
        return position;
    }

    /** Flips the item's check and shows it on the cell; returns the new state. */
    public boolean toggleSelection(View view, int position) {
        GalleryItem item = getItem(position);
        item.checked = !item.checked;
        Object tag = view.getTag();
        // Only a cell made by getView carries a ViewHolder tag. For any other view, only the
        // item's flag changes.
        if (tag instanceof ViewHolder) {
            ((ViewHolder) tag).check.setChecked(item.checked);
        }
        return item.checked;
    }

    public void setAllSelected(boolean selected) {
        for (GalleryItem item : items) {
            item.checked = selected;
        }
        notifyDataSetChanged();
    }

    public boolean areAllSelected() {
        for (GalleryItem item : items) {
            if (!item.checked) {
                return false;
            }
        }
        // An empty list counts as not all selected, so select-all stays unchecked when there is
        // nothing to pick. Three items that are all checked give true, and no items give false.
        return !items.isEmpty();
    }

    public boolean hasSelection() {
        for (GalleryItem item : items) {
            if (item.checked) {
                return true;
            }
        }
        return false;
    }

    public String[] getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (GalleryItem item : items) {
            if (item.checked) {
                paths.add(item.path);
            }
        }
        return paths.toArray(new String[0]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gallery, parent, false);
            holder = new ViewHolder();
            holder.thumbnail = convertView.findViewById(R.id.galleryThumbnail);
            holder.videoIcon = convertView.findViewById(R.id.galleryVideoIcon);
            holder.check = convertView.findViewById(R.id.galleryCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GalleryItem item = getItem(position);
        // Set before any loading starts, so bindThumbnail can tell whether this cell still shows
        // the item.
        holder.item = item;
        holder.check.setVisibility(multiPick ? View.VISIBLE : View.GONE);
        holder.check.setChecked(item.checked);
        holder.videoIcon.setVisibility(item.isVideo ? View.VISIBLE : View.GONE);

        if (item.isVideo) {
            // A reused cell may still have a Picasso picture load pending that would later
            // overwrite the video's image.
            Picasso.get().cancelRequest(holder.thumbnail);
            if (item.thumbnailReady) {
                bindThumbnail(this, item, holder);
            } else {
                // Cleared so the reused cell shows nothing, instead of the previous item's image,
                // while the thumbnail is made.
                holder.thumbnail.setImageDrawable(null);
                new VideoThumbnailThread(this, item, holder).start();
            }
        } else {
            // fit() sizes the load to the ImageView, which centerCrop needs in Picasso.
            Picasso.get()
                    .load(new File(item.path))
                    .fit()
                    .centerCrop()
                    .into(holder.thumbnail, new LoggingCallback(this));
        }
        return convertView;
    }

    public static void bindThumbnail(GalleryAdapter adapter, GalleryItem item, ViewHolder holder) {
        // Identity check: if the cell was rebound while the thumbnail was made, holder.item
        // differs and the bitmap is dropped. The method sets an ImageView, so it must be called on
        // the main thread.
        if (holder.item == item) {
            holder.thumbnail.setImageBitmap(item.thumbnail);
        }
    }
}
