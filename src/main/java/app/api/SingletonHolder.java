/*
 * Provides one shared ValueConverter, and the private constructor stops creation outside the
 * class.
 */
package app.api;

import app.animation.lottie.ValueConverter;

public final class SingletonHolder implements ValueConverter {
    private SingletonHolder() {

    }

    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
