/*
 * Attaches the scene tile's container, title, preloader animation, scene icon, dots icon and
 * warning by id from the scene layout, and unbind clears all six fields. It sets no listeners: the
 * tile gets its touches through the overridden callbacks of its swipeable base.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class VHHomeSceneView_ViewBinding implements Unbinder {
  public VHHomeSceneView target;

  public VHHomeSceneView_ViewBinding(VHHomeSceneView target, View source) {
    this.target = target;

    // The parent view must be a ConstraintLayout, because getContainer returns it and the reveal
    // runs on it. findRequiredViewAsType fails when the layout's view has another class.
    target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_scene_parent, "field 'parent'", ConstraintLayout.class);
    target.sceneTitle = Utils.findRequiredViewAsType(source, R.id.view_home_scene_title, "field 'sceneTitle'", TextView.class);
    target.preloaderIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_preloader, "field 'preloaderIcon'", LottieAnimationView.class);
    target.sceneIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_icon, "field 'sceneIcon'", ImageView.class);
    target.dotsIcon = Utils.findRequiredViewAsType(source, R.id.view_home_scene_dots, "field 'dotsIcon'", ImageView.class);
    target.warning = Utils.findRequiredView(source, R.id.view_home_scene_warning, "field 'warning'");
  }

  @Override
  public void unbind() {
    VHHomeSceneView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.sceneTitle = null;
    target.preloaderIcon = null;
    target.sceneIcon = null;
    target.dotsIcon = null;
    target.warning = null;
  }
}
