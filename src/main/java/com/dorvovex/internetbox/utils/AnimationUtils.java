/*
 * Extends the platform AnimationUtils, so its static helpers can also be called through this
 * class, and adds setGifAnimating to start or stop the animation of a GifImageView.
 */
package com.dorvovex.internetbox.utils;

import android.graphics.drawable.Drawable;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AnimationUtils extends android.view.animation.AnimationUtils {

    /**
     * Does nothing when the view or its drawable is null or the drawable is not a GifDrawable.
     * start and stop are called only when the playing state must change, so repeated calls with
     * the same flag have no effect.
     */
    public static void setGifAnimating(GifImageView view, boolean animate){
        if(view != null) {
            Drawable drawable = view.getDrawable();
            if(drawable != null){
                if(drawable instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) drawable;
                    if (animate) {
                        if(!gifDrawable.isPlaying()) {
                            gifDrawable.start();
                        }
                    }
                    else{
                        if(gifDrawable.isPlaying()){
                            gifDrawable.stop();
                        }
                    }
                }
            }
        }
    }
}
