/*
 * Binds the queue screen's navigation bar on top of the parent binding's recycler view, and clears
 * both on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;

public class SyladexQueueListView_ViewBinding extends SyladexSongsListView_ViewBinding {
    /**
     * Kept apart from the parent's target so that this class's unbind can detect a repeated call.
     */
    public SyladexQueueListView target64;

    public SyladexQueueListView_ViewBinding(SyladexQueueListView target64, View source) {
        // The parent binds recyclerView first, so both views are set when construction ends.
        super(target64, source);

        this.target64 = target64;

        target64.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    }

    @Override
    public void unbind() {
        SyladexQueueListView target64 = this.target64;
        // A second unbind throws here before anything is cleared.
        if (target64 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target64 = null;

        target64.navigationBar = null;

        // The parent clears recyclerView last and runs its own null check.
        super.unbind();
    }
}
