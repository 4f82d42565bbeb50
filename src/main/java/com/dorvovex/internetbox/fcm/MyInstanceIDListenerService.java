/*
 * Reacts to a Firebase instance-ID token refresh. It reads the current token and logs only whether
 * one exists. It then asks the app to register its push token and, when the camera store's vendor
 * is ready, sets the mute state from whether the token is present.
 */
package com.dorvovex.internetbox.fcm;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.weldenor.commonutilityandroid.log.Log;

import app.fcm.FcmManager;
import app.ui.AppAccessor;
import app.voip.call.VoipCallManager;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

  @Override
  public void onTokenRefresh() {
    // Get updated InstanceID token.
    String refreshedToken = FcmManager.getToken();
    // The token itself is not written to the log.
    Log.d(this, "<ENCODED>x657Vnv8SucNrqoycBWWLmrmPnMbIX2+OyZ1nbc2Ad+PPKg0o8K2W1PJM3YeUfzg</ENCODED>", refreshedToken == null ? null : "***");
    sendToken(refreshedToken);
  }

  public final void sendToken(String token) {
    // This runs for every refresh, even when the token is null.
    AppAccessor.getApp().registerPushToken();
    VoipCallManager cc = AppAccessor.getCameraStore();
    if (cc.isVendorReady()) {
      Log.d(this, "<ENCODED>RLZVJDHKFFqqBR/+oWQJb0BN6O5Sc3qtZasjjM0vC7592hHpnhQZMoKh5kWH1kbc/MPMQXCm8PcH/r0Tkb9FyQ==</ENCODED>");
      // The store is muted exactly when a non-empty token exists. TextUtils.isEmpty treats null as
      // empty, so a missing token unmutes it.
      cc.setMuteState(!TextUtils.isEmpty(token));
    }
  }
}
