/*
 * Declares the typed view handles for the VoIP call screen: an avatar, name, status and details
 * text, plus three nested bindings for the incoming toolbar, the ongoing toolbar and the number
 * pad. A concrete subclass passes the views it has already located to the constructor. The
 * constructor registers each nested binding as contained. Callers get an instance through inflate,
 * then hand it a VoipCallViewHolder through setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.components.ScalingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewVoipCallBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ScalingTextView callDetails;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView callStatus;

  @NonNull
  public final VoipIncomingCallToolbarBinding incomingToolbar;

  @NonNull
  public final VoipOngoingCallNumberPadBinding numberPad;

  @NonNull
  public final VoipOngoingCallToolbarBinding ongoingToolbar;

  protected VoipCallViewHolder mViewHolder;

  protected ViewVoipCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ScalingTextView callDetails, TextView callerName,
      TextView callStatus, VoipIncomingCallToolbarBinding incomingToolbar,
      VoipOngoingCallNumberPadBinding numberPad, VoipOngoingCallToolbarBinding ongoingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.callDetails = callDetails;
    this.callerName = callerName;
    this.callStatus = callStatus;
    this.incomingToolbar = incomingToolbar;
    // Marking the nested binding as contained sends its rebind requests through this binding. The
    // three children are then refreshed in the same pass as the parent instead of on their own
    // schedule.
    setContainedBinding(this.incomingToolbar);
    this.numberPad = numberPad;
    setContainedBinding(this.numberPad);
    this.ongoingToolbar = ongoingToolbar;
    setContainedBinding(this.ongoingToolbar);
  }

  public abstract void setViewHolder(@Nullable VoipCallViewHolder viewHolder);

  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component held by DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent. The cast relies on this layout producing a ViewVoipCallBinding.
    return (ViewVoipCallBinding) ViewDataBinding.inflateInternal(inflater, 2131624487, null, false, component);
  }
}
