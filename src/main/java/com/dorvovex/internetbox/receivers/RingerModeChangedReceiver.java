/*
 * Keeps the app's ringing in line with the system ringer mode. On each ringer-mode broadcast it
 * compares the system mode with the mode stored in the status broadcaster, acts only when they
 * differ, and then stores the new mode. The handled flag is only read and written through
 * synchronized accessors.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.MobileUtils;

/**
 * Used to receive a broadcast intent from the system when the user changes the ringer mode.
 */
public class RingerModeChangedReceiver extends BroadcastReceiver {
  
  public InternetBoxApplication application;
  public boolean handled = false;

  public RingerModeChangedReceiver(InternetBoxApplication application) {
    this.application = application;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals(android.media.AudioManager.RINGER_MODE_CHANGED_ACTION)) {
      final AudioManager audioManager = (AudioManager) AppHolder
          .getSystemService(Context.AUDIO_SERVICE);
      int ringer = audioManager.getRingerMode();
      // Acting only on a difference means a repeated broadcast of the stored mode changes nothing.
      if (ringer != application.getStatusBroadcaster().getRingerMode()) {
        switch (ringer) {
        case AudioManager.RINGER_MODE_VIBRATE:
          application.getStatusBroadcaster().onVibrateModeSet();
          if(application.getStatusBroadcaster().isRinging()) {
            // Vibrate mode starts a vibration only while a ring is in progress.
            MobileUtils.vibrateIfNotSilent();
          }
          break;
        case AudioManager.RINGER_MODE_NORMAL:
          MobileUtils.cancelVibration();
          // Normal mode stores the mode before startRinging and then returns, so it skips the
          // shared store below.
          application.getStatusBroadcaster().setRingerMode(ringer);
          application.startRinging();
          return;
        case AudioManager.RINGER_MODE_SILENT:
          application.stopRinging();
          break;
        default:
          break;
        }
        // Vibrate, silent and unknown modes all reach this store.
        application.getStatusBroadcaster().setRingerMode(ringer);
      }
    }
  }

  public synchronized boolean getHandled() {
    return this.handled;
  }

  public synchronized void setHandled(boolean handled) {
    this.handled = handled;
  }
}
