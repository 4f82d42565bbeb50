/*
 * Creates row views for a list of home scenes, mapping each HomeViewType ordinal to a scene row, a
 * button row or a separator. The two Runnable actions given to the constructor are stored once and
 * handed to every scene row created, while button and separator rows get neither.
 * onCreateViewHolder forwards to createItemView, and the item list goes unchanged to
 * AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeScenesAdapter extends AbstractRecyclerAdapter {

    /**
     * Both actions are shared by all scene rows, and because Runnable.run takes no arguments they
     * are not told which scene was used.
     */
    private Runnable sceneAction;
    private Runnable secondaryAction;

    public HomeScenesAdapter(ArrayList<AbstractRecyclerItem> listItems, Runnable sceneAction, Runnable secondaryAction) {
        super(listItems);
        this.sceneAction = sceneAction;
        this.secondaryAction = secondaryAction;
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        HomeViewType homeViewType = HomeViewType.values()[viewType];

        switch (homeViewType) {

            case Scene:
                return VHHomeSceneView.create(parent,sceneAction,secondaryAction);
            case Button:
                return VHHomeButton.create(parent);
            // Rule and any other type not listed get the separator view, so a rule item placed in
            // this list shows as a separator.
            default:
                return HomeSeparatorView.create(parent);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
