package app.ui;

import com.weldenor.commonutilityandroid.log.Log;

import com.squareup.picasso.Callback;

/**
 * Callback used for just logging the error, if occurred during image loading.
 */
public final class ErrorLogCallback implements Callback {
    @Override
    public void onSuccess() {}

    @Override
    public void onError(Exception ex) {
        // Only logs; the exception is not passed on, and no state changes.
        Log.d("<ENCODED>NomhB7Dd589DGXggXg8MVQoLgBr8AvRL+83SGmzm0yA=</ENCODED>",
                "<ENCODED>ooN4bdcz8m3vRfB9ODEByG3EXqlzU+rfYGjJPNo3pxWAzSbxdUUqD2d3efWvxsgi</ENCODED>");
    }
}
