/*
 * Two kinds of animation a spec can declare: idle or transition.
 */
package app.animation.lottie;

public enum AnimationType {IDLE, TRANSITION}
