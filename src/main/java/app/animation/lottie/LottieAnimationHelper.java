package app.animation.lottie;

public final class LottieAnimationHelper {
    /**
     * Returns null for every spec, so callers must handle a missing composition.
     */
    public static d.c.b.h_2 getComposition(final AnimationSpec animationSpec) {
        return null;
    }

    public static boolean isReady(final AnimationSpec animationSpec) {
        return false;
    }
}
