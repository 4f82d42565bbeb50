/*
 * A text view that blinks whenever it is shown. The animation is loaded once at construction, from
 * the view's animation attribute or a default blink resource. setVisibility starts it on a switch
 * to VISIBLE or INVISIBLE and clears it on a switch to GONE. Setting the same visibility again
 * does nothing, so a running blink is not restarted.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class BlinkingView extends AppCompatTextView {
    public Animation blinkAnimation;

    private void init(AttributeSet attrs) {
        setSizeFromAttrs(attrs);
    }

    private void setSizeFromAttrs(AttributeSet attrs) {
        int animationById = R.anim.blink;
        if (attrs != null) {
            // Without attributes, as with views built in code, the default blink resource is used.
            TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.BlinkingView);
            animationById = attr.getResourceId(R.styleable.BlinkingView_animation, R.anim.blink);
            attr.recycle();
        }
        blinkAnimation = AnimationUtils.loadAnimation(AppHolder.getContext(), animationById);
    }

    public BlinkingView(Context context) {
        super(context);
        init(null);
    }

    public BlinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BlinkingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // Compared before the change is applied, because afterwards the old value is gone.
        boolean notify = getVisibility() != visibility;
        super.setVisibility(visibility);
        if (notify) {
            if (visibility == GONE) {
                clearAnimation();
            } else {
                startAnimation(blinkAnimation);
            }
        }
    }
}
