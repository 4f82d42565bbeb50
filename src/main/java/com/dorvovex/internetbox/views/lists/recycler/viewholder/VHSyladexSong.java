package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.callbacks.IntUpdateCallback;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.SyladexSongItem;
import com.dorvovex.internetbox.views.MediaCellView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

/**
 * Provides a ViewHolder to display a song, which can be selected.
 */
public class VHSyladexSong extends AbstractRecyclerItemView {
    public MediaCellView mediaCellView;

    /**
     * Fixed at creation and added to every bound position before it is reported to the select
     * listener.
     */
    public int offset;
    public PicassoManager picasso;
    public SyladexSongItem item;
    public IntUpdateCallback selectListener;
    public int position;

    public VHSyladexSong(View view, int offset, PicassoManager picadPicassoManagersso) {
        super(view);
        this.offset = offset;
        this.picasso = picadPicassoManagersso;
    }

    /**
     * Creates a ViewHolder for the current song cell
     *
     * @param parent parent, in which the view holder will be create
     * @param offset offset added to the position reported to the selection listener
     * @param picasso picasso to use for image displays
     * @return a new ViewHolder
     */
    public static VHSyladexSong create(ViewGroup parent, int offset, PicassoManager picasso) {
        View v = AppHolder.getLayoutInflater().inflate(R.layout.list_item_syladex_song, parent, false);
        return new VHSyladexSong(v, offset, picasso);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem parent) {
        this.item = (SyladexSongItem) parent;
        // Shifts the position by the offset, e.g. position 2 with offset 3 reports 5.
        this.position = position + offset;
        selectListener = item.getSongSelectListener();
        mediaCellView.bind(item.getTrack(), picasso);
        updateSelectionColor();
    }

    /**
     * Tells the listener about the cell click
     */
    public void onCellClicked() {
        // Uses the listener and position from the last bindView, so a bind is required first.
        selectListener.onUpdate(position);
    }

    /**
     * Updates the text color of the text fields of this cell.
     */
    public final void updateSelectionColor() {
        // Highlighted only when the item is selected and selection is possible. A selected item
        // with selection not possible stays gray.
        boolean isSelected = item.isSelected() && item.isSelectionPossible();
        int textColor = isSelected ? AppHolder.getColor(R.color.water_blue) : AppHolder.getColor(R.color.main_gray_color);
        mediaCellView.setTextColor(textColor);
    }
}
