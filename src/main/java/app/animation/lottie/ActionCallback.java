/*
 * Single-method callback receiving one value of type T, so lambdas fit.
 */
package app.animation.lottie;

@FunctionalInterface
public interface ActionCallback<T> {
    void accept(final T t);
}
