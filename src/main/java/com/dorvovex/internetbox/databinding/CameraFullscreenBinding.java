/*
 * Declares the fullscreen camera layout: a FrameLayout plus six included layouts for the name,
 * bottom name, dynamic menu, offline, privacy and record overlays, each exposed as its own
 * binding. The constructor stores each included binding and registers it with setContainedBinding,
 * which ties it to this binding so it is rebound together with this one. setViewHolder,
 * implemented by a subclass, supplies the CameraFullscreenViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraFullscreenViewHolder;

public abstract class CameraFullscreenBinding extends ViewDataBinding {

  public final CameraNameBottomBinding nameBottomBinding;

  public final FrameLayout frameLayout;

  public final CameraNameBinding nameBinding;

  public final CameraDynamicMenuFullscreenBinding dynamicMenuBinding;

  public final CameraOfflineBinding offlineBinding;

  public final CameraPrivacyBinding privacyBinding;

  public final CameraRecordBinding recordBinding;

  protected CameraFullscreenViewHolder mViewHolder;

  protected CameraFullscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraNameBottomBinding nameBottomBinding, FrameLayout frameLayout,
      CameraNameBinding nameBinding, CameraDynamicMenuFullscreenBinding dynamicMenuBinding,
      CameraOfflineBinding offlineBinding, CameraPrivacyBinding privacyBinding,
      CameraRecordBinding recordBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameBottomBinding = nameBottomBinding;
    // Each included binding is registered right after it is stored; adding an overlay needs both a
    // field and this call.
    setContainedBinding(this.nameBottomBinding);
    this.frameLayout = frameLayout;
    this.nameBinding = nameBinding;
    setContainedBinding(this.nameBinding);
    this.dynamicMenuBinding = dynamicMenuBinding;
    setContainedBinding(this.dynamicMenuBinding);
    this.offlineBinding = offlineBinding;
    setContainedBinding(this.offlineBinding);
    this.privacyBinding = privacyBinding;
    setContainedBinding(this.privacyBinding);
    this.recordBinding = recordBinding;
    setContainedBinding(this.recordBinding);
  }

  public abstract void setViewHolder(CameraFullscreenViewHolder viewHolder);
}
