/*
 * Music list adapter over DirEntry rows: it inflates rows with a MusicViewHolder and picks a
 * description per browse category. In album or artist mode with more than one grid column, it
 * sorts rows by album and shows an album header with a thumbnail and a shuffle button above the
 * first row of each album. isMultiSelect is the single switch read by compare, updateItemState and
 * the header binding, so sorting and display stay consistent.
 */
package com.dorvovex.internetbox.activities.media.music;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.model.DirEntry;

import com.squareup.picasso.Picasso;
import app.dlna.DlnaMediaManager;
import app.ui.callback.SectionViewHolder;
import app.browse.FileBrowserFragment;
import app.ui.MediaUtils;

import java.util.Random;

public class MusicAdapter extends DetailItemsAdapter {


    public MusicAdapter(FileBrowserFragment controller, Context context) {
        super(controller, context, R.layout.list_tab, R.layout.music_list_item, false);
    }

    protected class MusicViewHolder extends ViewHolder {
        public RelativeLayout albumHeader;
        public ImageView albumThumbnail;
        public TextView albumEntryName;
        public TextView albumEntryDescription;
        public TextView shuffle;

        public MusicViewHolder(View v) {
            super(v);
        }
    }

    @Override
    public View createItemView(ViewGroup parent) {
        // The holder is stored as the view's tag, and updateItemState casts it back, so rows must
        // come from this method.
        View v = inflater.inflate(itemLayoutRes, parent, false);
        v.setTag(new MusicViewHolder(v));
        return v;
    }

    @Override
    public boolean isMultiSelect() {
        return sortMode != null && isSectioned(sortMode);
    }

        @Override
    public int getThumbSizeRes() {
        if (sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS) || sortMode.equals(DlnaMediaManager.BrowseCategory.ARTISTS)) {
            return R.dimen.music_thumb_size;
        } else {
            return super.getThumbSizeRes();
        }
    }

    public final int getSpanCount() {
        // Read from the application's device controller on every call, not cached.
        InternetBoxApplication application = (InternetBoxApplication) getContext().getApplicationContext();
        return application.getDeviceController().getGridColumnCount();
    }

    @Override
    public void updateItemState(int position, View v) {
        DirEntry item = displayedItems.get(position);
        MusicViewHolder holder = (MusicViewHolder) v.getTag();
        // Drive entries and the root folder show neither a check box nor an album header;
        // elsewhere, sectioned mode shows album headers instead of check boxes, and other modes
        // use the generic section header with the album header hidden.
        if (!item.isDrive() && !controller.isAtRootFolder()) {
            if (isMultiSelect()) {
                holder.checkBox.setVisibility(View.GONE);
                bindAlbumSection(position, holder);
            } else {
                bindSectionHeader(position, (SectionViewHolder) holder);
                holder.albumHeader.setVisibility(View.GONE);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.albumHeader.setVisibility(View.GONE);
        }
    }

    public void bindAlbumSection(int position, MusicViewHolder holder) {

        DirEntry item = getItem(position);
        // A header is shown for the first row and wherever the album differs from the previous
        // row, with null treated as "", so consecutive rows with no album share one header; the
        // check is case-sensitive like compare's tie-break, so "Live" followed by "live" gets two
        // headers.
        boolean bindAlbumHeader = false;
        if (position == 0) {
            bindAlbumHeader = true;
        } else {
            DirEntry lastItem = getItem(position - 1);

            String itemAlbum = item.getAlbum() != null ? item.getAlbum() : "";
            String lastItemAlbum = lastItem.getAlbum() != null ?  lastItem.getAlbum() : "";

            if (!itemAlbum.equals(lastItemAlbum)) {
                bindAlbumHeader = true;
            }
        }

        if (bindAlbumHeader) {
            bindAlbumHeader(item, holder);
        } else {
            // Rows are recycled, so the header has to be hidden explicitly rather than left as a
            // previous binding set it.
            holder.albumHeader.setVisibility(View.GONE);
        }
    }

    public void bindAlbumHeader(DirEntry item, MusicViewHolder holder) {
        holder.albumHeader.setVisibility(View.VISIBLE);
        // consumes clicks so they don't reach the list item below
        holder.albumHeader.setOnClickListener(v -> {
        });

        holder.albumEntryName.setText(item.getAlbum());
        // The artist appears only in album mode; in artist mode the description is blank.
        holder.albumEntryDescription.setText(sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS) ? item.getArtist() : "");
        MediaUtils.loadThumbnail(item, getThumbUrl(item), holder.albumThumbnail, null, R.drawable.music_album_playsong,
                 InternetBoxApplication.getPrimaryPicassoManager(),
                Picasso.Priority.NORMAL);

        // Picks a random index in [0, allItems.size()) and passes it to the controller with true;
        // for example, 12 items give an index from 0 to 11, drawn from all items rather than only
        // this album.
        holder.shuffle.setOnClickListener(v-> {
            int totalItems = allItems.size();
            Random rand = new Random();
            int selectedItem = rand.nextInt(totalItems);
            controller.selectPosition(selectedItem, true);
        });
    }


    @Override
    public String getDescription(DirEntry entry, DlnaMediaManager.BrowseCategory mode) {
        switch (mode) {
            case ALL_MUSIC:
                return entry.getSongDescription();
            case ARTISTS:
                return entry.getArtistDescription();
            case ALBUMS:
                return entry.getAlbumDescription();
            default:
                return "";
        }
    }

    @Override
    public boolean isSectioned(DlnaMediaManager.BrowseCategory sortMode) {
        int spanCount = getSpanCount();
        // Both an album or artist mode and more than one grid column are needed, so a
        // single-column layout never shows album headers.
        return (sortMode.equals(DlnaMediaManager.BrowseCategory.ALBUMS) || sortMode.equals(DlnaMediaManager.BrowseCategory.ARTISTS)) && spanCount > 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.list_music;
    }

    @Override
    public int compare(DirEntry lhs, DirEntry rhs) {

        // Album order is case-insensitive with null as "", names equal ignoring case are then
        // ordered case-sensitively so each exact album stays together. Within one album, rows follow their
        // original track number, ascending.
        if (isMultiSelect()) {

            String lhsAlbum = lhs.getAlbum() != null ? lhs.getAlbum() : "";
            String rhsAlbum = rhs.getAlbum() != null ? rhs.getAlbum() : "";

            int result = lhsAlbum.compareToIgnoreCase(rhsAlbum);
            // For example, "ABBA" and "abba" tie without case, then "ABBA" comes first because
            // uppercase letters have lower code points.
            if (result == 0) result = lhsAlbum.compareTo(rhsAlbum);
            if (result != 0) {
                return result;
            } else {
                return (lhs.getOriginalTrackNumber() < rhs.getOriginalTrackNumber() ? -1
                        : (lhs.getOriginalTrackNumber() > rhs.getOriginalTrackNumber() ? 1 : 0));
            }
        } else {
            return super.compare(lhs, rhs);
        }
    }
}
