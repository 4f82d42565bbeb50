/*
 * Routes taps and swipe-dismissals of call notifications. onReceive first reads the notification's
 * type and number extras; if that number differs from the call manager's active call, it starts a
 * call with it, so later steps act on that number. A content action then opens either the call
 * screen or the call history. A delete action hangs up, closes the call screen or drops the number
 * from the missed calls, depending on the type and on whether the application's current context is
 * a CallActivity. closeCallScreen, dismissCall and the two intent builders are the helpers these
 * branches share.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.voip.CallActivity;
import com.dorvovex.internetbox.model.ActiveCall;
import com.weldenor.commonutilityandroid.log.Log;

import app.voip.call.VoipCallManager;
import app.ui.AppAccessor;

public class CallNotificationReceiver extends BroadcastReceiver {
  /**
   * Read and written only through the synchronized getHandled and setHandled; onReceive never
   * reads or sets it.
   */
  public boolean handled = false;

  public InternetBoxApplication application;

  public CallNotificationReceiver() {
    // The application is fetched once, when the receiver is instantiated, and reused by every
    // onReceive call.
    application = AppAccessor.getApp();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String type = intent.getStringExtra("com.dorvovex.internetbox.CALL_NOTIFICATION_TYPE");
    String name = intent.getStringExtra("com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER");
    // Only the incoming type counts as ringing; a null type gives false because equals is called
    // on the constant.
    final boolean ringing = "com.dorvovex.internetbox.INCOMING".equals(type);
    
    VoipCallManager callManager = application.getCallController();
    ActiveCall call = callManager.getActiveCall();
    // the notification refers to another number than the active call: switch to that number
    if (name != null && (call == null || !name.equals(call.getNumber()))) {
      Log.w(this, "<ENCODED>K2lbhMK8spmTdMJdsT6sdV5JV7K3Pe2NAcXRAZaJwgY=</ENCODED>", name,
          "<ENCODED>A6xhDeIJaAUI1xCTzch5eO19rpwdx06xaAPL9Zg0MwtFdL1DYyU5zUKntl/woJxP</ENCODED>", call);
      // The number is passed as both arguments, with the ringing flag telling whether the call is
      // incoming.
      callManager.startCallWithName(name, name, ringing);
    }

    String action = intent.getAction();
    
    if (action.equals("com.dorvovex.internetbox.CONTENT_NOTIF")) {
      Intent callIntent = null;
      if (ringing) {
        callIntent = createCallIntent(context);
        // When the call screen is already current, the intent goes out without the ringing extra;
        // otherwise ringing=true is added.
        if(application.getCurrentContext() != null && 
           application.getCurrentContext() instanceof CallActivity){
          //do nothing
        }else{
          callIntent.putExtra("ringing", true);
        
        }
         
      }else if (type.equals("com.dorvovex.internetbox.DISCONNECTED")){
        // Tapping a disconnected-call notification clears the missed calls and opens the history
        // instead of a call screen.
        application.getCallManager().cancelMissedCalls();
        callIntent = createHistoryIntent(context);
       
      } else {
       // For other types the call screen opens only if some context is current; otherwise the
       // history opens.
       if(application.getCurrentContext() != null ){
        callIntent = createCallIntent(context);
        
        }else{
         callIntent = createHistoryIntent(context);
        }
      }
      // Both builders add FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity is started
      // from a receiver's non-activity context.
      context.startActivity(callIntent);      
    } else if (action.equals("com.dorvovex.internetbox.DELETE_NOTIF")) {
      if (type.equals("com.dorvovex.internetbox.INCOMING")) {
        try {
          if (application.getCurrentContext() != null && 
              application.getCurrentContext() instanceof CallActivity) {
            closeCallScreen();

          } else {
            dismissCall();
          }
        }
        catch (ClassCastException e) {
          Log.w(this, e);
          dismissCall();
        }
      } else {
        if (type.equals("com.dorvovex.internetbox.DISCONNECTED")) {
          // Dismissing a disconnected-call notification only removes that number from the missed
          // calls.
          application.getCallController().getMissedCalls().remove(intent.getStringExtra(
              "com.dorvovex.internetbox.CONTENT_NOTIF_NUMBER"));

        } else if (application.getCurrentContext() != null){
          try {
            if (application.getCurrentContext() instanceof CallActivity) {
              closeCallScreen();
            }
          }
          catch (ClassCastException e) {
            Log.w(this, e);
            dismissCall();
          }
        }
      }
    }
  }


  public final void closeCallScreen() {
    // The cast relies on callers having checked instanceof CallActivity first; the call is hung up
    // before the screen is finished.
    CallActivity ca = (CallActivity)application.getCurrentContext();
    ca.hangUp();
    ca.finish();
  }


  public final void dismissCall() {
    application.getCallController().endCall();
  }


  public final Intent createHistoryIntent(Context context) {
    Intent history = new Intent(context, MainNavigationActivity.class);
    history.putExtra("SHOW_CALLS_HISTORY", true);
    // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task, removing any
    // activities above it, such as a call screen.
    history.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return history;
  }


  public final Intent createCallIntent(Context context) {
    Intent call = new Intent(context, CallActivity.class);
    call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return call;
  }

  public synchronized boolean getHandled() {
    return handled;
  }


  public synchronized void setHandled(boolean handled) {
    this.handled = handled;
  }
}
