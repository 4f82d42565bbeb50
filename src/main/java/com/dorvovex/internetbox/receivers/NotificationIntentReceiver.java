/*
 * Maps the playback notification's custom actions to media player service calls and does nothing
 * while no service is available. Pause-play toggles playback, next and previous skip tracks, close
 * calls handlePlayPause, and any other action is ignored.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.services.MediaPlayerService;

import media.playback.MediaServiceConnection;

public class NotificationIntentReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    MediaPlayerService service = MediaServiceConnection.getService();
    if (service == null) {
      return;
    }
    if (intent.getAction().equals("com.dorvovex.internetbox.PAUSE_PLAY")) {
      service.togglePlayPause();
    }
    else if (intent.getAction().equals("com.dorvovex.internetbox.NEXT")) {
      service.playNext();
    }
    else if (intent.getAction().equals("com.dorvovex.internetbox.PREV")) {
      service.playPrevious();
    }
    else if (intent.getAction().equals("com.dorvovex.internetbox.CLOSE")) {
      service.handlePlayPause();
    }
  }
}
