/*
 * Declares the ongoing-call number pad binding: a call button, the digit text and a NumberPadView,
 * with a view holder and a click listener that a concrete subclass binds. The holder decides
 * whether these views are shown. The listener takes clicks on the digit text and the call button.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.components.ScalingTextView;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public abstract class VoipOngoingCallNumberPadBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton callButton;

  @NonNull
  public final ScalingTextView digitText;

  @NonNull
  public final NumberPadView numberPadView;

  /**
   * Source of the flag that shows or hides the pad; set through setViewHolder.
   */
  protected VoipCallViewHolder mViewHolder;

  /**
   * Receives the digit text and call button clicks; when null, those clicks are dropped.
   */
  protected VoipCallViewHolder.CallViewListener mListener;

  protected VoipOngoingCallNumberPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton callButton, ScalingTextView digitText,
      NumberPadView numberPadView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.digitText = digitText;
    this.numberPadView = numberPadView;
  }

  public abstract void setViewHolder(@Nullable VoipCallViewHolder viewHolder);

  public abstract void setListener(@Nullable VoipCallViewHolder.CallViewListener listener);
}
