/*
 * Lottie animation view that records the name last passed to setAnimation(String) before loading
 * it, and exposes that name through the Lombok getter. Outside the layout editor it points image
 * assets at the images/ assets folder. Lombok's equals and hashCode compare only that field and
 * ignore the superclass.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import lombok.EqualsAndHashCode;
import lombok.Getter;

@Getter
@EqualsAndHashCode(callSuper = false)
public class ExtendedLottieAnimationView extends LottieAnimationView {

    /**
     * Stays null until setAnimation(String) is called; the other setAnimation overloads are not
     * overridden here and leave it unchanged.
     */
    public String animationName;

    /******************************************** CONSTRUCTOR *********************************************/
    public ExtendedLottieAnimationView(Context context) {
        super(context);
        init();
    }

    public ExtendedLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtendedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /******************************************** CONSTRUCTOR HELPERS *********************************************/
    public final void init() {
        if (!isInEditMode()) {
            setImageAssetsFolder("images/");
        }
    }

    /******************************************** VIEW METHODS *********************************************/
    @Override
    public void setAnimation(String animationName) {
        this.animationName = animationName;
        super.setAnimation(animationName);
    }
}
