package com.dorvovex.internetbox.animations.LottieChain;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.io.Serializable;

/**
 * Every property has a default, so a state overrides only what it needs; a bare state is IDLE,
 * unnamed and has no composition.
 */
public interface LottieAnimationState extends Serializable {
    default LottieAnimationType getType() {
        return LottieAnimationType.IDLE;
    }
    default String getName() {
        return null;
    }
    default Consumer<LottieAnimationView> getViewConfigurator() {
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
}
