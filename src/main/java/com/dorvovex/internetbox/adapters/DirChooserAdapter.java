/*
 * Lists directories to choose a move target from, disabling and dimming any entry flagged as
 * hidden for moving.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.view.View;

import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.presenter.SimpleEntryListPresenter;

public class DirChooserAdapter extends DirAdapter {

    public DirChooserAdapter(SimpleEntryListPresenter presenter, Context context, boolean selectable) {
        super(presenter, context, selectable);
    }

    @Override
    public boolean isEnabled(int position) {
        // A disabled row cannot be clicked, so a flagged entry cannot be picked.
        return !entries.get(position).isHiddenForMoving();
    }

    @Override
    protected void decorateItem(ViewHolder holder, DirEntry entry) {
        holder.overlay.setVisibility(entry.isHiddenForMoving() ? View.VISIBLE : View.INVISIBLE);
        // An alpha of 60 out of 255 dims the thumbnail to about a quarter of full opacity, with
        // the overlay shown over it.
        holder.thumbnail.setImageAlpha(entry.isHiddenForMoving() ? 60 : 255);
    }

}
