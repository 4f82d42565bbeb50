/*
 * Binds the extra views of SyladexFavouritesListView on top of the song-list binding. The
 * constructor lets SyladexSongsListView_ViewBinding bind first, then finds the required empty view
 * and navigation bar by id. unbind clears these two fields and its own target, throwing
 * IllegalStateException on a second call, before handing on to super.unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;

public class SyladexFavouritesListView_ViewBinding extends SyladexSongsListView_ViewBinding {
    /**
     * Kept with the subclass type so unbind can reach the favourites-only fields.
     */
    public SyladexFavouritesListView favouritesTarget;

    public SyladexFavouritesListView_ViewBinding(SyladexFavouritesListView favouritesTarget, View source) {
        super(favouritesTarget, source);
        this.favouritesTarget = favouritesTarget;

        favouritesTarget.favouritesEmptyView = Utils.findRequiredViewAsType(source, R.id.view_syladex_favourites_empty, "field 'favouritesEmptyView'", SyladexFavouritesEmptyView.class);
        favouritesTarget.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    public void unbind() {
        SyladexFavouritesListView favouritesTarget = this.favouritesTarget;
        if (favouritesTarget == null) throw new IllegalStateException("Bindings already cleared.");
        this.favouritesTarget = null;

        favouritesTarget.favouritesEmptyView = null;
        favouritesTarget.navigationBar = null;

        super.unbind();
    }
}
