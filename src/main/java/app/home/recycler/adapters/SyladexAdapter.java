/*
 * Creates the rows of a song list: song rows, a shuffle row, and header rows for any other view
 * type, with the text color and image loader handed to each song row.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.SyladexViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexShuffle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class SyladexAdapter extends AbstractRecyclerAdapter {
    /**
     * Read only when a song holder is created, so a new color reaches holders made after the
     * change, not ones already built.
     */
    public int textColor;
    /**
     * Passed by reference to each new song holder; assigning another loader here leaves existing
     * holders with the old one.
     */
    public PicassoManager imageLoader;

    public SyladexAdapter(ArrayList<AbstractRecyclerItem> items, int textColor, PicassoManager imageLoader) {
        super(items);
        this.textColor = textColor;
        this.imageLoader = imageLoader;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is read as a SyladexViewType ordinal. Out-of-range values throw
        // ArrayIndexOutOfBoundsException.
        switch (SyladexViewType.values()[viewType]) {
            case Song:
                return VHSyladexSong.create(parent, textColor, imageLoader);
            case Shuffle:
                return VHSyladexShuffle.create(parent);
            default:
                return VHHomeHeader.create(parent);
        }
    }
}
