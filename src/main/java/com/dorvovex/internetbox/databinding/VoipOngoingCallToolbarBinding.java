/*
 * Declares the ongoing-call toolbar binding with hang-up, speaker, mute and keypad buttons, plus a
 * view holder and a click listener that a concrete subclass binds. The holder drives one
 * visibility value shared by all four buttons. The listener receives a separate callback for each
 * button.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public abstract class VoipOngoingCallToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton hangUpButton;

  @NonNull
  public final MultiLayerImageButton speakerButton;

  @NonNull
  public final MultiLayerImageButton muteButton;

  @NonNull
  public final MultiLayerImageButton keypadButton;

  /**
   * Source of the shared visibility flag; set through setViewHolder.
   */
  protected VoipCallViewHolder mViewHolder;

  /**
   * Receives the four button callbacks; when null, clicks are dropped.
   */
  protected VoipCallViewHolder.CallViewListener mListener;

  protected VoipOngoingCallToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton hangUpButton, MultiLayerImageButton speakerButton,
      MultiLayerImageButton muteButton, MultiLayerImageButton keypadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hangUpButton = hangUpButton;
    this.speakerButton = speakerButton;
    this.muteButton = muteButton;
    this.keypadButton = keypadButton;
  }

  public abstract void setViewHolder(@Nullable VoipCallViewHolder viewHolder);

  public abstract void setListener(@Nullable VoipCallViewHolder.CallViewListener listener);
}
