/*
 * Creates the rows of a Syladex track list, mapping each SyladexViewType ordinal to a song row, a
 * shuffle row or a header. The view mode and PicassoManager given to the constructor stay fixed
 * for the adapter's life and go only to song rows; shuffle and header rows are built from the
 * parent alone. onCreateViewHolder forwards to createItemView, and the item list goes straight to
 * AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.home.items.SyladexViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexShuffle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

/**
 * Builds song, shuffle and header rows for Syladex track lists.
 */
public class SyladexSongsRecyclerViewAdapter extends AbstractRecyclerAdapter {

    private PicassoManager picassoManager;
    /**
     * Has no setter, so the value passed to the constructor goes unchanged into every
     * VHSyladexSong; showing another mode needs a new adapter.
     */
    private int viewMode;

    public SyladexSongsRecyclerViewAdapter(ArrayList<AbstractRecyclerItem> listItems, int viewMode,
                                         PicassoManager picassoManager) {
        super(listItems);
        this.viewMode = viewMode;
        this.picassoManager = picassoManager;
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // viewType is read as a SyladexViewType ordinal. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        SyladexViewType syladexViewType = SyladexViewType.values()[viewType];

        switch (syladexViewType) {

            case Song:
                return VHSyladexSong.create(parent, viewMode, picassoManager);
            case Shuffle:
                return VHSyladexShuffle.create(parent);

            // Every type other than Song and Shuffle produces a VHHomeHeader row, so an added type
            // shows as a header until it gets its own case.
            default:
                return VHHomeHeader.create(parent);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
