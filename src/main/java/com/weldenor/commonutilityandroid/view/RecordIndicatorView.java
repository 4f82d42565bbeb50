/*
 * A blinking indicator whose background is a large or small recording circle, chosen by the isBig
 * attribute and large by default. The BlinkingView constructor sets up the animation first, then
 * this class's own init reads the size and sets the image. setIsBig switches the image later.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.weldenor.commonutilityandroid.R;

public class RecordIndicatorView extends BlinkingView {

    public boolean isBig;

    /**
     * Private, so it does not replace BlinkingView's init; both run, the parent's first.
     */
    private void init(AttributeSet attrs) {
        setSizeFromAttrs(attrs);
        setImage();
    }

    private void setImage() {
        setBackgroundResource(isBig ? R.drawable.recording_circle : R.drawable.recording_circle_small);
    }

    private void setSizeFromAttrs(AttributeSet attrs) {
        isBig = true;
        if (attrs != null) {
            TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.RecordingIndicatorView);
            isBig = attr.getBoolean(R.styleable.RecordingIndicatorView_isBig, true);
            attr.recycle();
        }
    }

    public RecordIndicatorView(Context context) {
        super(context);
        init(null);
    }

    public RecordIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecordIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setIsBig(boolean isBig) {
        this.isBig = isBig;
        setImage();
    }
}
