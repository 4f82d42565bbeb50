/*
 * Describes one animation step as a serializable AnimationSpec whose getters all have defaults:
 * IDLE type, no asset name, composition or view callback, and both flags false. An implementing
 * state overrides only the getters it needs. The AnimationSpec methods below just forward to those
 * getters, so isLooping reports isKeepAlive and isAutoPlay reports isSkippable.
 */
package com.dorvovex.internetbox.animations.LottieChain;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import app.animation.lottie.ActionCallback;
import app.animation.lottie.AnimationSpec;
import app.animation.lottie.AnimationType;

import java.io.Serializable;

public interface LottieAnimationState extends Serializable, AnimationSpec {
    default AnimationType getType() {
        return AnimationType.IDLE;
    }
    default String getName() {
        return null;
    }
    default ActionCallback<LottieAnimationView> getViewConfigurator() {
        return null;
    }
    default boolean isKeepAlive() {
        return false;
    }
    default boolean isSkippable() {
        return false;
    }
    default LottieComposition getComposition() {
        return null;
    }

    // The chain view reads a state as an AnimationSpec: a kept-alive state plays back reversed,
    // a skippable one is not returned to.
    default AnimationType type() {
        // Overriding type() directly instead of getType() bypasses this forwarding and leaves
        // getType() at its IDLE default.
        return getType();
    }
    default String getAssetName() {
        return getName();
    }
    default LottieComposition getLottieComposition() {
        return getComposition();
    }
    default ActionCallback<LottieAnimationView> getViewInitializer() {
        return getViewConfigurator();
    }
    default boolean isLooping() {
        return isKeepAlive();
    }
    default boolean isAutoPlay() {
        return isSkippable();
    }
}
