/*
 * Generic interface over an input type T and a result type R, without methods.
 */
package app.animation.lottie;

public interface ValueConverter<T, R> {
}
