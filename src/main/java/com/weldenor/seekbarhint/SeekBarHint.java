package com.weldenor.seekbarhint;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.seekbar.hint.HintTextProvider;
import app.seekbar.hint.SeekBarHintListener;

/**
 * A seek bar that shows its value in a small popup above the thumb while it is dragged. The text
 * comes from the listener when it is a HintTextProvider, else it is the progress itself.
 */
public class SeekBarHint extends AppCompatSeekBar {

    /** The popup follows the thumb. */
    public static final int POPUP_FOLLOW = 0;

    private HintTextProvider hintTextProvider;
    private final TextView hintTextView;
    private final PopupWindow hintPopup;
    private int popupStyle = POPUP_FOLLOW;
    private int hintYOffset;
    private Drawable trackingThumb;
    private Drawable defaultThumb;

    public SeekBarHint(Context context) {
        this(context, null);
    }

    public SeekBarHint(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintTextView = new TextView(context);
        hintTextView.setGravity(Gravity.CENTER);
        hintPopup = new PopupWindow(hintTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        super.setOnSeekBarChangeListener(new SeekBarHintListener(this));
    }

    /**
     * A HintTextProvider also supplies the hint text; any other listener replaces the hint
     * handling.
     */
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        if (listener == null || listener instanceof HintTextProvider) {
            hintTextProvider = (HintTextProvider) listener;
            super.setOnSeekBarChangeListener(new SeekBarHintListener(this));
        } else {
            hintTextProvider = null;
            super.setOnSeekBarChangeListener(listener);
        }
    }

    /** The thumb shown while the bar is dragged; null keeps the normal one. */
    public void setTrackingThumb(Drawable trackingThumb) {
        this.trackingThumb = trackingThumb;
    }

    public static HintTextProvider getHintTextProvider(SeekBarHint seekBarHint) {
        return seekBarHint.hintTextProvider;
    }

    public static TextView getHintTextView(SeekBarHint seekBarHint) {
        return seekBarHint.hintTextView;
    }

    public static PopupWindow getHintPopup(SeekBarHint seekBarHint) {
        return seekBarHint.hintPopup;
    }

    public static int getPopupStyle(SeekBarHint seekBarHint) {
        return seekBarHint.popupStyle;
    }

    public static int getHintYOffset(SeekBarHint seekBarHint) {
        return seekBarHint.hintYOffset;
    }

    public static Drawable getTrackingThumb(SeekBarHint seekBarHint) {
        return seekBarHint.trackingThumb;
    }

    public static Drawable getDefaultThumb(SeekBarHint seekBarHint) {
        return seekBarHint.defaultThumb;
    }

    public static void setDefaultThumb(SeekBarHint seekBarHint, Drawable thumb) {
        seekBarHint.defaultThumb = thumb;
    }

    /** The measured height of the popup's text. */
    public static int getHintHeight(SeekBarHint seekBarHint) {
        TextView textView = seekBarHint.hintTextView;
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return textView.getMeasuredHeight();
    }

    /**
     * The x of the popup relative to the bar, so that it is centred over the thumb.
     */
    public static float getHintXPosition(SeekBarHint seekBarHint, SeekBar seekBar) {
        TextView textView = seekBarHint.hintTextView;
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int trackWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float fraction = seekBar.getMax() > 0 ? (float) seekBar.getProgress() / seekBar.getMax() : 0f;
        return seekBar.getPaddingLeft() + trackWidth * fraction - textView.getMeasuredWidth() / 2f;
    }

    /**
     * Shows the popup above the bar; nothing happens while the bar is not attached to a window.
     */
    public static void showHintPopup(SeekBarHint seekBarHint) {
        if (seekBarHint.getWindowToken() == null) {
            return;
        }
        Rect rect = new Rect();
        seekBarHint.getGlobalVisibleRect(rect);
        int x = (int) (rect.left + getHintXPosition(seekBarHint, seekBarHint));
        int y = rect.top - getHintHeight(seekBarHint) - seekBarHint.hintYOffset;
        seekBarHint.hintPopup.showAtLocation(seekBarHint, Gravity.NO_GRAVITY, x, y);
    }

    public static void hideHintPopup(SeekBarHint seekBarHint) {
        if (seekBarHint.hintPopup.isShowing()) {
            seekBarHint.hintPopup.dismiss();
        }
    }
}
