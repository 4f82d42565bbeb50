/*
 * Holds the views of the fullscreen camera menu: the size-change icon, the root layout and five
 * command buttons (listen, record, siren, snapshot and talk), with siren as a toggle button. The
 * concrete subclass fills these fields from the inflated layout. Its setViewHolder supplies the
 * CameraWithMenuViewHolder whose state drives the buttons.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraDynamicMenuFullscreenBinding extends ViewDataBinding {

  public final ImageView changeSizeIcon;

  public final MultiLayerImageButton listenButton;

  public final ConstraintLayout rootLayout;

  public final MultiLayerImageButton recordButton;

  public final ToggleMultiLayerImageButton sirenButton;

  public final MultiLayerImageButton snapshotButton;

  public final MultiLayerImageButton talkButton;

  /**
   * Read by the subclass when it binds and when a button is clicked; null until setViewHolder is
   * called.
   */
  protected CameraWithMenuViewHolder mViewHolder;

  protected CameraDynamicMenuFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changeSizeIcon, MultiLayerImageButton listenButton,
      ConstraintLayout rootLayout, MultiLayerImageButton recordButton,
      ToggleMultiLayerImageButton sirenButton, MultiLayerImageButton snapshotButton,
      MultiLayerImageButton talkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSizeIcon = changeSizeIcon;
    this.listenButton = listenButton;
    this.rootLayout = rootLayout;
    this.recordButton = recordButton;
    this.sirenButton = sirenButton;
    this.snapshotButton = snapshotButton;
    this.talkButton = talkButton;
  }

  public abstract void setViewHolder(CameraWithMenuViewHolder viewHolder);
}
