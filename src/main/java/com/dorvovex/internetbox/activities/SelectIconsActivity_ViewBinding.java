/*
 * Sets the widgetSelectIcons field of SelectIconsActivity from the view by id, with a class check,
 * and nulls it in unbind. A missing or mistyped view fails the lookup, and a second unbind throws.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetSelectIcons;

public class SelectIconsActivity_ViewBinding implements Unbinder {
    private SelectIconsActivity target;

    public SelectIconsActivity_ViewBinding(SelectIconsActivity target, View source) {
        this.target = target;

        target.widgetSelectIcons = Utils.findRequiredViewAsType(source, R.id.widget_select_icons, "field 'widgetSelectIcons'", WidgetSelectIcons.class);
    }

    @Override
    public void unbind() {
        SelectIconsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widgetSelectIcons = null;
    }
}
