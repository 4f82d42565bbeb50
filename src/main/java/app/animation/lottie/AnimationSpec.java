/*
 * Describes one Lottie animation: its type, asset name or composition, a view setup callback, and
 * looping and autoplay flags; serializable.
 */
package app.animation.lottie;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;

public interface AnimationSpec extends Serializable {
    AnimationType type();

    String getAssetName();

    com.airbnb.lottie.LottieComposition getLottieComposition();

    ActionCallback<LottieAnimationView> getViewInitializer();

    boolean isLooping();

    boolean isAutoPlay();
}
