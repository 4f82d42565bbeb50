package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeSceneItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class HomeSceneAdapter extends AbstractRecyclerAdapter {
    public Runnable primaryAction;
    public Runnable secondaryAction;

    /**
     * Both actions are passed to each scene holder when it is created. Reassigning the public
     * fields later reaches only holders created afterwards, not ones already built or recycled.
     */
    public HomeSceneAdapter(ArrayList<AbstractRecyclerItem> items, Runnable primaryAction, Runnable secondaryAction) {
        super(items);
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        // A refresh binds each scene to the holder it had, so a tap's run goes on in the tile shown.
        setHasStableIds(true);
    }

    /**
     * A scene's id, by its scene id; the other rows lie outside the range of those.
     */
    @Override
    public long getItemId(int position) {
        AbstractRecyclerItem item = items.get(position);
        return item instanceof HomeSceneItem ? ((HomeSceneItem) item).getScene().getSceneId().hashCode() : Integer.MAX_VALUE + 1L + position;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is taken as a HomeViewType ordinal, and out-of-range values throw. Every type
        // but Scene and Button, Rule included, falls back to a separator.
        switch (HomeViewType.values()[viewType]) {
            case Scene:
                return VHHomeSceneView.create(parent, primaryAction, secondaryAction);
            case Button:
                return VHHomeButton.create(parent);
            default:
                return HomeSeparatorViewHolder.create(parent);
        }
    }
}
