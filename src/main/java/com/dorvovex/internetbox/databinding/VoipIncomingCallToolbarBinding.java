/*
 * Declares the incoming-call toolbar binding: decline and accept buttons, plus a view holder and a
 * click listener that a concrete subclass binds. The holder drives the buttons' visibility, and
 * the listener receives their clicks.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public abstract class VoipIncomingCallToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton declineButton;

  @NonNull
  public final MultiLayerImageButton acceptButton;

  /**
   * Source of the button visibility flags; set through setViewHolder.
   */
  protected VoipCallViewHolder mViewHolder;

  /**
   * Receives the accept and decline clicks; null is accepted.
   */
  protected VoipCallViewHolder.CallViewListener mListener;

  protected VoipIncomingCallToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton declineButton,
      MultiLayerImageButton acceptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.declineButton = declineButton;
    this.acceptButton = acceptButton;
  }

  public abstract void setViewHolder(@Nullable VoipCallViewHolder viewHolder);

  public abstract void setListener(@Nullable VoipCallViewHolder.CallViewListener listener);
}
