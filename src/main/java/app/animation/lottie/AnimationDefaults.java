/*
 * Declares a class with no fields or methods.
 */
package app.animation.lottie;

public class AnimationDefaults {
}
