/*
 * Data-binding view model for the call screen. createView inflates the layout and wires this panel
 * and the given listeners into the ongoing toolbar, the incoming toolbar and the number pad; it
 * must run before any method that touches binding. Three flags, isCallActive, isIncoming and
 * isMuted, are set by setIncoming, setKeypadVisible and setRingtest, and the derived getters
 * combine them for the layout bindings. The other setters write the caller name, number, status
 * text, avatar and button styles straight into the bound views, and they move the caller's top
 * margin between a default value and a small one.
 */
package app.ui.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.components.ScalingRelativeLayout;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

import app.ui.binding.ViewVoipCallBinding;
import androidx.databinding.BaseObservable;
import voip.call.CallListener;

public class VoipCallPanel extends BaseObservable {
    public boolean isCallActive;
    public boolean isIncoming;
    public boolean isMuted;
    /**
     * Null until createView runs.
     */
    public ViewVoipCallBinding binding;

    /**
     * One listener object receives confirm actions from the ongoing toolbar and the handlers of
     * the incoming toolbar and number pad, while key presses on the pad go to numpadListener.
     */
    public View createView(Context context, CallPanelListener listener, NumberPadView.NumpadListener numpadListener) {
        this.binding = ViewVoipCallBinding.inflate(LayoutInflater.from(context));
        this.binding.setViewModel(this);
        this.binding.ongoingToolbar.setConfirmListener(listener);
        this.binding.ongoingToolbar.setViewModel(this);
        this.binding.incomingToolbar.setHandlers(listener);
        this.binding.incomingToolbar.setViewModel(this);
        this.binding.numberPad.setHandlers(listener);
        this.binding.numberPad.setViewModel(this);
        this.binding.numberPad.numberPad.setOnNumpadListener(numpadListener);
        return this.binding.getRoot();
    }

    public void setKeypadVisible(boolean value) {
        // The flag written here is isIncoming, so it also switches isIncomingRinging and isIdle.
        this.isIncoming = value;
        // refresh the data-bound properties that depend on this flag
        this.notifyPropertyChanged(41);
        this.notifyPropertyChanged(32);
        // The shown number pad hides the avatar and uses the small caller margin; otherwise the
        // default margin is restored.
        if (value) {
            this.binding.avatar.setVisibility(View.GONE);
            this.shrinkTopMargin();
        } else {
            this.resetTopMargin();
        }
    }

    public void setRingtest(boolean value) {
        // Stored as isMuted, which feeds isActiveNotMuted and isMutedState.
        this.isMuted = value;
        // refresh the data-bound properties that depend on this flag
        this.notifyPropertyChanged(29);
        this.notifyPropertyChanged(21);
    }

    public void setMuteActive(boolean value) {
        // Mute and speaker are shown on the second and third ongoing-toolbar buttons, and
        // styleButton swaps their colors; no flag is kept for them.
        styleButton(this.binding.ongoingToolbar.secondButton, value);
    }

    public void setSpeakerActive(boolean value) {
        styleButton(this.binding.ongoingToolbar.thirdButton, value);
    }

    /**
     * When isCallActive is true the panel counts as active whatever isIncoming holds; when it is
     * false, isIncoming decides between ringing and idle. Example: active false and incoming true
     * give isIncomingRinging true and isIdle false.
     */
    public boolean isActive() {
        return this.isCallActive;
    }

    public boolean isActiveNotMuted() {
        return this.isCallActive && !this.isMuted;
    }

    public boolean isIncomingRinging() {
        return !this.isCallActive && this.isIncoming;
    }

    public boolean isIdle() {
        return !this.isCallActive && !this.isIncoming;
    }

    public boolean isMutedState() {
        return this.isMuted;
    }

    public final void resetTopMargin() {
        setTopMargin(40);
    }

    public final void shrinkTopMargin() {
        setTopMargin(5);
    }

    /**
     * Scales a margin by the root layout's scale, truncating the result. For example, 40 at scale
     * 1.5 gives 60, and 5 at 1.5 gives 7.
     */
    public final void setTopMargin(int value) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.binding.caller.getLayoutParams();
        int currentMargin = params.topMargin;
        float scale = ((ScalingRelativeLayout) this.binding.getRoot()).getScale();
        // A zero scale is treated as 1, so the margin never collapses to 0.
        if (scale == 0.0f) {
            scale = 1.0f;
        }
        int newMargin = (int) (((float) value) * scale);
        // Layout params are reassigned only when the pixel value changes, so repeated calls with
        // the same value request no new layout.
        if (currentMargin != newMargin) {
            params.topMargin = newMargin;
            this.binding.caller.setLayoutParams(params);
        }
    }

    public void setIncoming(boolean value) {
        // The margin is reset before the flag changes, and the flag set here is isCallActive, not
        // isIncoming.
        resetTopMargin();
        this.isCallActive = value;
        // refresh the data-bound properties that depend on this flag
        this.notifyPropertyChanged(35);
        this.notifyPropertyChanged(21);
        this.notifyPropertyChanged(32);
    }

    public void setAvatar(Bitmap avatarBitmap) {
        // No avatar is shown while a call is ringing in, even when a bitmap is given. Hiding the
        // avatar always returns the margin to the default 40.
        if (avatarBitmap == null || isIncomingRinging()) {
            this.binding.avatar.setVisibility(View.GONE);
            resetTopMargin();
            return;
        }
        this.binding.avatar.setVisibility(View.VISIBLE);
        this.binding.avatar.setImageBitmap(avatarBitmap);
        shrinkTopMargin();
    }

    public final void styleButton(MultiLayerImageButton view, boolean toggled) {
        if (view != null) {
            // A toggled button gets a navy bottom layer and a white middle layer, and an untoggled
            // one gets the reverse. A null button is ignored.
            int normalColor = toggled ? R.color.navy_blue : R.color.white;
            int touchColor = toggled ? R.color.white : R.color.navy_blue;
            view.setLayer(AbstractMultiLayerImageButton.LayerLevel.BOTTOM, null, normalColor, normalColor, null)
                    .setLayer(AbstractMultiLayerImageButton.LayerLevel.MIDDLE, null, touchColor, touchColor, null)
                    .reload();
        }
    }

    public void setNameAndNumber(String name, String number) {
        // Ellipsizing at the end keeps the start of the name visible; setCallerName ellipsizes at
        // the start instead.
        this.binding.caller.setEllipsize(TextUtils.TruncateAt.END);
        // A null number hides the status line, while an empty string still shows it.
        if (number == null) {
            this.binding.status.setVisibility(View.GONE);
        } else {
            this.binding.status.setText(number);
            this.binding.status.setVisibility(View.VISIBLE);
        }
        TextViewUtils.setTextAndAutoresize(this.binding.caller, name);
    }

    public void setCallState(CallListener.CallState outgoing) {
        CharSequence callStatus = null;
        // A positive status code is used as a string resource id, and zero or a negative code sets
        // the text to empty. A null state leaves the current text untouched.
        if (outgoing != null) {
            if (outgoing.getStatusCode().intValue() > 0) {
                callStatus = AppHolder.getString(outgoing.getStatusCode().intValue());
            } else {
                callStatus = "";
            }
            setStatusText(callStatus);
        }
    }

    public void setStatusText(CharSequence statusText) {
        Log.d(this, "<ENCODED>KAK24XBFdf1pPhypwe2S/TmmznWWlxtq1bOXnaWf/pk=</ENCODED>", statusText);
        // Null leaves the current details text as it is.
        if (statusText != null) {
            this.binding.callDetails.setText(statusText);
        }
    }

    public void setCallerName(String name, boolean keepDetails) {
        // Truncating at the start keeps the end of the text visible. Unless keepDetails is set,
        // the details line is emptied, and the margin always shrinks to 5.
        this.binding.caller.setEllipsize(TextUtils.TruncateAt.START);
        this.binding.caller.setText(name);
        if (!keepDetails) {
            this.binding.callDetails.setText("");
        }
        shrinkTopMargin();
    }

    /**
     * Implemented by the listener passed to createView, which hands it to both toolbars and the
     * number pad.
     */
    public interface CallPanelListener {
        void onAcceptClick();

        void onDecline();

        void onDeclineClick();

        void onHoldClick();

        void onMuteClick();

        void onSpeakerClick();
    }
}
