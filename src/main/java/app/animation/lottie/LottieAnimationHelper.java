/*
 * Stateless static helpers that answer, per AnimationSpec, which composition to use and whether it
 * is ready.
 */
package app.animation.lottie;

public final class LottieAnimationHelper {
    public static com.airbnb.lottie.LottieComposition getComposition(final AnimationSpec animationSpec) {
        return null;
    }

    public static boolean isReady(final AnimationSpec animationSpec) {
        return false;
    }
}
