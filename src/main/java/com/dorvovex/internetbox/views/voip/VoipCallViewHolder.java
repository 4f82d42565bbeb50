/*
 * Drives the data-bound call screen. createView inflates the layout, registers this holder and the
 * call listener on the ongoing toolbar, incoming toolbar and number pad, and must run first
 * because every other method works on the stored binding. Two flags, active and showFewer, yield
 * the derived idle and compact-idle states, and setters raise property changes so bound views
 * re-read them. The caller name's top margin moves between a default of 40 and a compact 5, scaled
 * by the root layout; avatar, compact and display-name changes pick one of the two.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewVoipCallBinding;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.components.ScalingRelativeLayout;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public class VoipCallViewHolder extends BaseObservable {

    private boolean active;
    private boolean speakerEnabled;
    private ViewVoipCallBinding mBinding;
    /**
     * Set by setCompact; with active false it decides between the compact-idle and idle states.
     */
    private boolean showFewer;

    public interface CallViewListener {

        void onKeypad();

        void onTransfer();

        void onHangUp();

        void onAnswer();

        void onMute();

        void onSpeaker();
    }

    public View createView(Context context, CallViewListener callviewlistener, NumberPadView.OnNumpadListener numPadListener)
    {
        // Replaces any earlier binding, so later calls only affect the most recently created view.
        mBinding = ViewVoipCallBinding.inflate(LayoutInflater.from(context));
        mBinding.setViewHolder(this);
        mBinding.ongoingToolbar.setListener(callviewlistener);
        mBinding.ongoingToolbar.setViewHolder(this);
        mBinding.incomingToolbar.setListener(callviewlistener);
        mBinding.incomingToolbar.setViewHolder(this);
        mBinding.numberPad.setListener(callviewlistener);
        mBinding.numberPad.setViewHolder(this);
        mBinding.numberPad.numberPadView.setOnNumpadListener(numPadListener);
        return mBinding.getRoot();
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(boolean active)
    {
        // Resets the caller name to the default margin on every call, whether activating or not.
        applyTopMargin(40);
        this.active = active;
        notifyPropertyChanged(35);
        notifyPropertyChanged(21);
        notifyPropertyChanged(32);
    }

    public boolean isCompactIdle()
    {
        return !active && showFewer;
    }

    public boolean isIdle()
    {
        return !active && !showFewer;
    }

    /**
     * Compact mode always hides the avatar; leaving it does not show the avatar again, setAvatar
     * must do that.
     */
    public void setCompact(boolean showFewer) {
        this.showFewer = showFewer;
        notifyPropertyChanged(41);
        notifyPropertyChanged(32);
        if (showFewer) {
            mBinding.avatar.setVisibility(View.GONE);
            applyCompactMargin();
        } else {
            applyDefaultMargin();
        }
    }

    public boolean isSpeakerEnabled()
    {
        return speakerEnabled;
    }

    public boolean isActiveWithoutSpeaker()
    {
        return active && !speakerEnabled;
    }

    public void setSpeakerEnabled(boolean speakerEnabled) {
        this.speakerEnabled = speakerEnabled;
        notifyPropertyChanged(29);
        notifyPropertyChanged(21);
    }

    /**
     * The avatar shows only with a bitmap and outside compact idle, and then takes the compact
     * margin; otherwise it is hidden and the default margin returns.
     */
    public void setAvatar(Bitmap contactAvatar) {
        if (contactAvatar != null && !isCompactIdle()) {
            mBinding.avatar.setVisibility(View.VISIBLE);
            mBinding.avatar.setImageBitmap(contactAvatar);
            applyCompactMargin();
        } else {
            mBinding.avatar.setVisibility(View.GONE);
            applyDefaultMargin();
        }
    }

    public void setMuteButtonState(boolean muted) {
        applyButtonLayers(mBinding.ongoingToolbar.muteButton, muted);
    }

    public void setSpeakerButtonState(boolean isSpeakerOn) {
        applyButtonLayers(mBinding.ongoingToolbar.speakerButton, isSpeakerOn);
    }

    /**
     * Swaps white and the selected color between the bottom and middle layers: on gives a selected
     * bottom with a white middle, off the reverse; a null button is ignored.
     */
    private void applyButtonLayers(MultiLayerImageButton button, boolean state) {
        if (button != null) {

            int colorPrimary = state ? R.color.selected : R.color.white;
            int colorSecondary = state ? R.color.white : R.color.selected;

            button.setLayer(AbstractMultiLayerImageButton.LayerLevel.BOTTOM, null, colorPrimary, colorPrimary, null)
                    .setLayer(AbstractMultiLayerImageButton.LayerLevel.MIDDLE, null, colorSecondary, colorSecondary, null)
                    .reload();
        }
    }

    private void applyCompactMargin() {
        applyTopMargin(5);
    }

    private void applyDefaultMargin() {
        applyTopMargin(40);
    }

    /**
     * Scales the unscaled padding by the root layout's scale, treating 0 as 1: scale 1.5 with 40
     * gives 60, scale 0 with 40 gives 40. Layout params are only reassigned when the margin
     * actually changes, which avoids needless relayouts.
     */
    private void applyTopMargin(int topPadding) {
        ViewGroup.MarginLayoutParams callerNameLP = (ViewGroup.MarginLayoutParams) mBinding.callerName.getLayoutParams();
        int current = callerNameLP.topMargin;
        float factor = ((ScalingRelativeLayout) mBinding.getRoot()).getScale();
        int newMargin = (int) ((factor == 0 ? 1 : factor) * topPadding);
        if (current != newMargin) {
            callerNameLP.topMargin = newMargin;
            mBinding.callerName.setLayoutParams(callerNameLP);
        }
    }

    /**
     * Truncates long names at the end; a null call type hides the status line rather than showing
     * an empty one.
     */
    public void setCallerInfo(String callerName, String callType) {
        mBinding.callerName.setEllipsize(TextUtils.TruncateAt.END);
        if (callType == null) {
            mBinding.callStatus.setVisibility(View.GONE);
        } else {
            mBinding.callStatus.setText(callType);
            mBinding.callStatus.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setTextAndAutoresize(mBinding.callerName, callerName);
    }

    /**
     * A null status leaves the text unchanged; a status whose resource id is not positive clears
     * the text to an empty string.
     */
    public void setStatus(CallInterface.CallStatus status) {
        if (status != null) {
            setStatusText(status.getStringResId() > 0 ? AppHolder.getString(status.getStringResId()) : "");
        }
    }

    /**
     * A null text is logged but leaves the details view unchanged.
     */
    public void setStatusText(CharSequence statusText) {
        Log.d(this, "<ENCODED>ldSlLeXeU+uf3BJ7RsYyLm+3iub6Rrnf/aS4zD+ZuzA=</ENCODED>", statusText);
        if (statusText != null) {
            mBinding.callDetails.setText(statusText);
        }
    }

    /**
     * Truncates at the start, which keeps the end of the name visible, clears the details unless
     * the caller says there are some, and always applies the compact margin.
     */
    public void setDisplayName(String displayName, boolean hasDetails) {
        mBinding.callerName.setEllipsize(TextUtils.TruncateAt.START);
        mBinding.callerName.setText(displayName);
        if (!hasDetails) {
            mBinding.callDetails.setText("");
        }
        applyCompactMargin();
    }
}
