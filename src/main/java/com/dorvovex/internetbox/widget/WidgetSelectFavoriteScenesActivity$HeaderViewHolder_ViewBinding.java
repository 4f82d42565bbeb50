/*
 * Looks up the header row's TextView by id inside the given row view and stores it in the holder's
 * text field; unbind clears that field again.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WidgetSelectFavoriteScenesActivity$HeaderViewHolder_ViewBinding implements Unbinder {
    public WidgetSelectFavoriteScenesActivity.HeaderViewHolder target;

    public WidgetSelectFavoriteScenesActivity$HeaderViewHolder_ViewBinding(WidgetSelectFavoriteScenesActivity.HeaderViewHolder target, View source) {
        this.target = target;

        // The quoted field name only appears in the error that findRequiredViewAsType throws when
        // the id is missing or the view has another type.
        target.text = Utils.findRequiredViewAsType(source, R.id.view_home_grid_footer_title, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        WidgetSelectFavoriteScenesActivity.HeaderViewHolder target = this.target;
        // Unbinding may happen once only, because the first call nulls target and any later call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
