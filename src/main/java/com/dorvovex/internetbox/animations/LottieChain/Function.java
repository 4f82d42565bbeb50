/*
 * Single-method generic mapping from a T to an R, usable as a lambda target.
 */
package com.dorvovex.internetbox.animations.LottieChain;

@FunctionalInterface
public interface Function<T, R> {
    R apply(T t);
}
