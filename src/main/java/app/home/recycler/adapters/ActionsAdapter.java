/*
 * Creates the view holder for each action row from its view type. Storing, counting and binding
 * items are left to AbstractRecyclerAdapter, which receives the list through the constructor. The
 * view type is read as an ActionViewType ordinal, so whatever supplies view types must use the
 * same enum order.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.actions.ActionViewType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbBrightness;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbColorPicker;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionFadeEffect;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHAdvancedInfo;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHFavouriteItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSeekbarItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSimpleItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSummaryHeaderAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHTestButtonAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.camera.events.actions.SwitchableAnimatedItemHolder;

import java.util.ArrayList;

public class ActionsAdapter extends AbstractRecyclerAdapter {

    /**
     * The list goes straight to the superclass; this class keeps no state of its own.
     */
    public ActionsAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is used as an index into ActionViewType.values(), so a value outside 0 to size
        // - 1 throws ArrayIndexOutOfBoundsException before any holder is built.
        ActionViewType actionViewType = ActionViewType.values()[viewType];
        switch (actionViewType) {
            case TestButton:
                return VHTestButtonAction.create(viewGroup);
            case Simple:
                return VHSimpleItemAction.create(viewGroup);
            case Shuffle:
                return SwitchableAnimatedItemHolder.create(viewGroup);
            case Volume:
                return VHSeekbarItemAction.create(viewGroup);
            case Favourite:
                return VHFavouriteItemAction.create(viewGroup);
            case BulbBrightness:
                return VHActionBulbBrightness.create(viewGroup);
            case ColorPicker:
                return VHActionBulbColorPicker.create(viewGroup);
            // FadeOut and FadeIn use one holder class and differ only in the FadeDirection passed
            // to create.
            case FadeOut:
                return VHActionFadeEffect.create(viewGroup, VHActionFadeEffect.FadeDirection.FADE_OUT);
            case FadeIn:
                return VHActionFadeEffect.create(viewGroup, VHActionFadeEffect.FadeDirection.FADE_IN);
            case SummaryHeader:
                return VHSummaryHeaderAction.create(viewGroup);
            case AdvancedInfo:
                return VHAdvancedInfo.create(viewGroup);
            // Any ActionViewType constant without its own case falls back to the test button
            // holder, so a new constant is shown that way until a case is added for it.
            default:
                return VHTestButtonAction.create(viewGroup);

        }
    }
}
