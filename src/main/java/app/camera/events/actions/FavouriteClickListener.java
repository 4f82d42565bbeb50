/*
 * Debounced click listener that sends a tap on a favourite action row to that holder's favourite
 * handler, and keeps the holder and its generated view binding as final fields.
 */
package app.camera.events.actions;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHFavouriteItemAction;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHFavouriteItemAction_ViewBinding;

public class FavouriteClickListener extends DebouncingOnClickListener {

    final public VHFavouriteItemAction action;
    final public VHFavouriteItemAction_ViewBinding binding;

    public FavouriteClickListener(VHFavouriteItemAction_ViewBinding binding, VHFavouriteItemAction action ) {
        this.binding = binding;
        this.action  = action;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass the base class's debounce reach this call, so a quick double tap
        // toggles the favourite handler once.
        action.onFavoriteClicked();
    }
}
