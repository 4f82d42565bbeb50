/*
 * Static helpers that start activities from whatever activity AppHolder reports as current, doing
 * nothing when that is null. Variants add an action and data URI, an extras bundle, task-clearing
 * flags, or finishing the current activity after launch. Other helpers send the user to the home
 * screen, set ActionBar up and home buttons, build a view or send intent for a file URI from its
 * MIME type, and check first visits to a fragment tag through the BaseDataManager singleton.
 */
package com.weldenor.commonutilityandroid.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.appcompat.app.ActionBar;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;

public abstract class BaseNavigationUtils {

  public static final String TAG = "AbstractNavigationUtils";

  public static void changeActivity(String action) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      activity.startActivity(new Intent(action));
    }
  }

  public static void changeActivity(String action, Uri uri) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      Intent intent = new Intent(action);
      intent.setData(uri);
      activity.startActivity(intent);
    }
  }

  public static void changeActivity(Class<?> activityClass) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      activity.startActivity(new Intent(activity, activityClass));
    }
  }

  public static void changeActivity(Class<?> activityClass, Bundle bundle) {
    changeActivity(activityClass, bundle, false);
  }

  /**
   * The current activity is finished only after startActivity has been called, and only when
   * finishCurrent is set and it is not already finishing.
   */
  public static void changeActivity(Class<?> activityClass, Bundle bundle, boolean finishCurrent) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, activityClass);
      intent.putExtras(bundle);
      activity.startActivity(intent);
      if (finishCurrent && !activity.isFinishing())
        activity.finish();
    }
  }

  public static void changeActivityAndFinish(Class<?> activityClass) {
    changeActivityAndFinish(activityClass, false, false);
  }

  public static void changeActivityClearAll(Class<?> activityClass) {
    changeActivityAndFinish(activityClass, true, false);
  }

  public static void changeActivityClearTop(Class<?> activityClass) {
    changeActivityAndFinish(activityClass, false, true);
  }

  /**
   * Always finishes the current activity after launching. clearAll combines NEW_TASK, CLEAR_TOP
   * and CLEAR_TASK so the target starts in a cleared task; clearTop is only consulted when
   * clearAll is false, and with neither flag the intent is a plain launch.
   */
  public static void changeActivityAndFinish(Class<?> activityClass, boolean clearAll, boolean clearTop) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, activityClass);
      if (clearAll)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      else if (clearTop)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      activity.startActivity(intent);
      if (!activity.isFinishing())
        activity.finish();
    }
  }

  /**
   * Brings up the home screen as a new task instead of finishing activities, so the app is left in
   * the background.
   */
  public static void exit() {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      Intent startMain = new Intent(Intent.ACTION_MAIN);
      startMain.addCategory(Intent.CATEGORY_HOME);
      startNewTaskActivity(startMain, activity);
    }
  }

  public static void startNewTaskActivity(Intent intent, Activity activity) {
    // addFlags keeps any flags already on the intent; NEW_TASK is needed here because the home
    // intent belongs outside the caller's task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(intent);
  }

  public static void startActivityWithoutPutOnStack(Class<?> activityClass) {
    Activity activity = AppHolder.getCurrentActivity();
    if (activity != null) {
      Intent intentStartActivity = new Intent(activity, activityClass);
      // NO_HISTORY is OR'd into the existing flags so the started activity is not kept on the back
      // stack once the user leaves it.
      intentStartActivity.setFlags(intentStartActivity.getFlags() | Intent.FLAG_ACTIVITY_NO_HISTORY);
      activity.startActivity(intentStartActivity);
    }
  }

  /**
   * The flag is inverted: showHomeAsUp true disables the up and home buttons, false enables them.
   */
  public static void setActionBar(ActionBar actionBar, boolean showHomeAsUp) {
    if (actionBar != null)
      setActionBarHomeButtonEnabled(actionBar, !showHomeAsUp);
  }


  /**
   * Each setting is first set to false and then to enable. When enabling, the home icon is hidden
   * so only the up affordance shows.
   */
  public static void setActionBarHomeButtonEnabled(ActionBar actionBar, boolean enable) {
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(enable);
    actionBar.setHomeButtonEnabled(false);
    actionBar.setHomeButtonEnabled(enable);
    if (enable)
      actionBar.setDisplayShowHomeEnabled(false);
  }

  public static Intent getExternalAppIntent(Uri uri, String extension, String mimeType, boolean sendingFile) {
    Intent intent;
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    if (type == null)
      type = mimeType;

    if (type == null) {
      // This assignment only affects the logged value; the intent's type is set literally below.
      type = "*/*";
      intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType("*/*");
    } else if (sendingFile) {
      intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      intent.setType(type);
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(uri, type);
    }
    Log.d(TAG, "<ENCODED>5NoQ7iM6efyd5UDW2eSy+wYcVZ2vmrkILXZxkgv/1Zw=</ENCODED>" + type);
    // setFlags replaces any flags set earlier; READ_URI_PERMISSION lets the receiving app read the
    // content URI.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return intent;
  }

  /**
   * When the data manager reports a first visit, the tag is marked through
   * setFirstTimeNavigatingTo before returning true; otherwise nothing is written and false is
   * returned.
   */
  public static boolean isFirstTimeNavigatingTo(String fragmentTag) {
    if (BaseDataManager.getInstance().isFirstTimeNavigatingTo(fragmentTag)) {
      BaseDataManager.getInstance().setFirstTimeNavigatingTo(fragmentTag);
      return true;
    }
    return false;
  }

}
