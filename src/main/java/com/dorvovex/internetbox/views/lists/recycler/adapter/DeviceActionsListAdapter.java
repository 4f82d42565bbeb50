/*
 * Builds the row views for a device action list. Each integer view type is read as an
 * ActionViewType ordinal and mapped to that action's holder factory. Item storage and binding come
 * from AbstractRecyclerAdapter, and this class only decides which holder each type gets. Two fade
 * types share one holder class and are told apart by a FadeType argument. A type with no case gets
 * the test button holder.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbBrightness;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbColorPicker;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbFadeEffect;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHAdvancedInfo;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHFavouriteItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSeekbarItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHShuffleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSimpleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSummaryHeaderAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHTestButtonAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class DeviceActionsListAdapter extends AbstractRecyclerAdapter {
    /**
     * The constructor takes an ArrayList specifically and passes it to the superclass.
     */
    public DeviceActionsListAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @NonNull
    @Override
    public AbstractRecyclerItemView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    /**
     * viewType indexes ActionViewType.values(), so it has to be a valid ordinal; an out-of-range
     * value throws ArrayIndexOutOfBoundsException before the switch runs. Reordering the enum
     * changes which holder a stored integer maps to.
     */
    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        final ActionViewType actionViewType = ActionViewType.values()[viewType];

        switch (actionViewType) {
            case TestButton:
                return VHTestButtonAction.create(parent);
            case Simple:
                return VHSimpleItemAction.create(parent);
            case Shuffle:
                return VHShuffleItemAction.create(parent);
            case Volume:
                return VHSeekbarItemAction.create(parent);
            case Favourite:
                return VHFavouriteItemAction.create(parent);
            case BulbBrightness:
                return VHActionBulbBrightness.create(parent);
            case ColorPicker:
                return VHActionBulbColorPicker.create(parent);
            // Fade in and fade out use the same holder class; only the FadeType passed in differs.
            case BulbFadeIn:
                return VHActionBulbFadeEffect.create(parent, VHActionBulbFadeEffect.FadeType.FADE_IN);
            case BulbFadeOut:
                return VHActionBulbFadeEffect.create(parent, VHActionBulbFadeEffect.FadeType.FADE_OUT);
            case SummaryHeader:
                return VHSummaryHeaderAction.create(parent);
            case AdvancedInfo:
                return VHAdvancedInfo.create(parent);
        }

        // This line is reached by any ActionViewType constant with no case above, and such a row
        // is shown with the test button holder.
        return VHTestButtonAction.create(parent);
    }
}
