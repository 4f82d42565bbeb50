/*
 * Delivers request results to the UI. The task calls onSuccess or onFailure from its background
 * thread, and both post their work to the UI thread of the application's current activity. On
 * success the status is checked first, then whether JSON is present, before the subclass gets the
 * JSON; every other outcome is logged and the current activity is asked to handle a communication
 * problem. If no activity is current, the outcome is dropped.
 */
package com.dorvovex.swisscomutils.http;

import android.app.Activity;

import com.dorvovex.swisscomutils.DorvovexApplication;
import com.dorvovex.swisscomutils.interfaces.DialogActivityInterface;
import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONObject;

public abstract class InternetBoxResponseCallback
{
  protected InternetBoxAsyncTask asyncTask;
  protected String classsName;
  private DorvovexApplication app;

  public InternetBoxResponseCallback(DorvovexApplication app)
  {
    // getClass() returns the runtime subclass, so the name reflects the concrete, often anonymous,
    // callback.
    this.classsName = prepareClassName();
    this.app = app;
  }

  /**
   * Takes the part after the last '$', or else after the last '.': "class a.b.Outer$Inner" gives
   * "Inner", "class a.b.Outer$1" gives "1", and "class a.b.Plain" gives "Plain".
   */
  private String prepareClassName()
  {
    String className = getClass().toString();
    int index = className.lastIndexOf('$');
    if (index == -1 || index + 1 >= className.length()) {
      index = className.lastIndexOf('.');
      if (index != -1 && index + 1 < className.length()) {
        className = className.substring(index+1);
      }
    } else {
      className = className.substring(index+1);
    }
    return className;
  }

  public void onSuccess(final InternetBoxResponse response)
  {
    Activity context = app.getCurrentContext();
    if (context != null) {
      final Activity activity = context;
      activity.runOnUiThread(new Runnable() {
        public void run() {
          // A non-OK status takes precedence over any JSON that was parsed.
          if (!response.isOk()) {
            handleError("Response with status " + response.getStatusCode());
          } else {
            JSONObject json = response.getJson();
            if (json == null) {
              handleError(classsName + " result json null");
            } else {
              handleResponseOk(response.getJson());
            }
          }
        }
      });
    }
  }

  public void onFailure(Throwable e)
  {
    Activity context = app.getCurrentContext();
    if (context != null) {
      Activity activity = context;
      activity.runOnUiThread(new Runnable() {
        public void run() {
          handleError(classsName + " failure");
        }
      });
    }
  }

  protected void handleError(String errorMessage)
  {
    Log.e(classsName, "Error: " + errorMessage);
    // The current activity must implement DialogActivityInterface, otherwise this cast throws
    // ClassCastException.
    DialogActivityInterface activity = (DialogActivityInterface)app.getCurrentContext();
    activity.handleCommunicationProblem();
  }

  protected abstract void handleResponseOk(JSONObject json);

  public void setAsyncTask(InternetBoxAsyncTask asyncTask)
  {
    this.asyncTask = asyncTask;
  }
}
