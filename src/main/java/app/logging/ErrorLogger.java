package app.logging;

import timber.log.Timber;

/**
 * Logs the errors that the view models catch.
 */
public class ErrorLogger {

    public static void log(Throwable throwable) {
        Timber.e(throwable);
    }
}
