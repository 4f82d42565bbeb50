/*
 * Declares the view fields and the abstract view-holder setter for a camera menu layout that holds
 * a size-change icon inside a root ConstraintLayout; the concrete subclass fills the fields from
 * the inflated views.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;

public abstract class CameraDynamicMenuBinding extends ViewDataBinding {

  public final ImageView changeSizeIcon;

  public final ConstraintLayout rootLayout;

  protected CameraWithMenuViewHolder mViewHolder;

  protected CameraDynamicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeSizeIcon, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSizeIcon = changeSizeIcon;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewHolder(CameraWithMenuViewHolder viewHolder);
}
