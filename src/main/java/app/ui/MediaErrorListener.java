/*
 * Resets a MediaPlayer that reported an error, then logs the what and extra codes it received.
 */
package app.ui;

import android.media.MediaPlayer;

import com.weldenor.commonutilityandroid.log.Log;

public class MediaErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioController owner;

    public MediaErrorListener(AudioController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // reset the player after an error
        if (mp != null) {
            mp.reset();
        }
        Log.w(this, "<ENCODED>avFQ/hRu7jpE4qdQqtbWZ46v8y4ust8fJePP90kOXqEjbR3IW4sfo7Lq9LIO6bE6gixYeQpLQvu00TqsOydVcQ==</ENCODED>",
                what, "<ENCODED>DXDXuasfz9uj0vro4QvONS3jNuWxlZqhICV46QXrdC4=</ENCODED>",
                extra);
        // Returning false marks the error as unhandled, so MediaPlayer then calls its
        // OnCompletionListener if one is set.
        return false;
    }
}
