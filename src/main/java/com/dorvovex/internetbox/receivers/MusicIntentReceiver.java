/*
 * Turns media-button, headset-plug and audio-becoming-noisy broadcasts into commands on the media
 * player service. Each broadcast first fetches the service from MediaServiceConnection and is
 * ignored while getService returns null. Media buttons act only on key-down events. Headset hook,
 * play, pause and play-pause all toggle playback, while next and previous skip tracks.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.dorvovex.internetbox.services.MediaPlayerService;
import com.weldenor.commonutilityandroid.log.Log;

import media.playback.MediaServiceConnection;

public class MusicIntentReceiver extends BroadcastReceiver {

  public MusicIntentReceiver() {
  }


  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();

    Log.i(this, "<ENCODED>OW1mVgZfFTIrIXP9hBAnjD+9XzErgctvePIYhH8rQy32PgBfVxCQ7TvkVLikrKsK</ENCODED>", action);
    final MediaPlayerService service = MediaServiceConnection.getService();
    if (service == null) {
      return;
    }
    if (action.equalsIgnoreCase(Intent.ACTION_MEDIA_BUTTON)) {
      KeyEvent keyEvent = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
      if (keyEvent == null) {
        return;
      }
      Log.i(this, "<ENCODED>EfTdQh2i8+JHX8gSXqPno5bNUP0NxBk4QcuM+GCgbj4=</ENCODED>", keyEvent.getKeyCode());
      // Key-up events are dropped, so each button press triggers exactly one action instead of
      // two.
      if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
        return;
      }
      switch (keyEvent.getKeyCode()) {
      case KeyEvent.KEYCODE_HEADSETHOOK:
      case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
      case KeyEvent.KEYCODE_MEDIA_PLAY:
      case KeyEvent.KEYCODE_MEDIA_PAUSE: {
        service.togglePlayPause();
        break;
      }
      case KeyEvent.KEYCODE_MEDIA_NEXT: {
        service.playNext();
        break;
      }
      case KeyEvent.KEYCODE_MEDIA_PREVIOUS: {
        service.playPrevious();
        break;
      }
      // Any other key code is ignored.
      default: {
        break;
      }
      }
    } else if (action.equalsIgnoreCase(Intent.ACTION_HEADSET_PLUG)) {
      
        // A headset plugged in (state extra nonzero) resumes playback when it is not already playing.
        if(intent.getIntExtra("state", 0) != 0 && !service.isPlaying()){
          service.resumePlayback();
        }
      
    }
    else if(action.equalsIgnoreCase(AudioManager.ACTION_AUDIO_BECOMING_NOISY)){
      
        // Fires when audio output is about to switch back to the speaker, for example when
        // headphones are pulled out; playback pauses only if it is running.
        if(service.isPlaying()){
          service.pausePlayback();
        }
      
    }
  }
}
