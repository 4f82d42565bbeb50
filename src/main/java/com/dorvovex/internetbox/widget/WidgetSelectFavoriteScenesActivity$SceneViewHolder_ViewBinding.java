/*
 * Binds each scene row holder to its five views: the row container, icon, title, checkbox and the
 * overlay that marks locked rows. The constructor finds each view by id in the inflated row and
 * assigns it to the holder. unbind releases target first, then nulls every field, so the holder
 * keeps no reference to the row views.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WidgetSelectFavoriteScenesActivity$SceneViewHolder_ViewBinding implements Unbinder {
    public WidgetSelectFavoriteScenesActivity.SceneViewHolder target;

    public WidgetSelectFavoriteScenesActivity$SceneViewHolder_ViewBinding(WidgetSelectFavoriteScenesActivity.SceneViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the requested class, so a
        // row layout lacking any of these five ids cannot be bound.
        target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_scene_parent, "field 'parent'", ConstraintLayout.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_scene_title, "field 'title'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.view_home_scene_checkbox, "field 'checkBox'", CheckBox.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.view_home_scene_overlay, "field 'overlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        WidgetSelectFavoriteScenesActivity.SceneViewHolder target = this.target;
        // A second unbind throws here rather than silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all five fields matches the five assignments in the constructor one for one.
        target.parent = null;
        target.icon = null;
        target.title = null;
        target.checkBox = null;
        target.overlay = null;
    }
}
