/*
 * Base dialog fragment that injects an analytics reporter in onCreate. It reports against a state
 * name stored in its arguments under "ANALYTICS_STATE": once when the view is created, and again
 * for each action passed to trackEvent. It also asks for a window without a title while the
 * inflater is obtained, and stretches the dialog to full width in onStart.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsReporter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseDialogFragment extends DialogFragment {

  @Inject
  public AnalyticsReporter analyticsTracker;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs in onCreate, before onViewCreated and trackEvent use analyticsTracker.
    AndroidSupportInjection.inject(this);
  }

  /**
   * Writes into the given bundle, which is later read back through getArguments. A null state
   * stores nothing, so getAnalyticsState then returns null.
   */
  public void setAnalyticsState(Bundle args, String state) {
    if (state != null) {
      args.putString("ANALYTICS_STATE", state);
    }
  }

  public final String getAnalyticsState() {
    // Throws NullPointerException if no arguments bundle was set.
    return getArguments().getString("ANALYTICS_STATE");
  }

  public void trackEvent(String action) {
    analyticsTracker.reportAction(getAnalyticsState(), action);
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // the dialog is made here; its window takes features only before the view becomes its content
    requestNoTitle();
    return inflater;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    analyticsTracker.reportState(getAnalyticsState());
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // The window gets the full parent width, and its height wraps the content.
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
  }

  public final void requestNoTitle() {
    Dialog dialog = getDialog();
    Window window = dialog.getWindow();
    if (window != null) {
      window.requestFeature(Window.FEATURE_NO_TITLE);
    }
  }

  public int getColorCompat(@ColorRes int color) {
    // The theme-aware getColor overload needs API 23; older versions use the one-argument form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return getResources().getColor(color, getContext().getTheme());
    } else {
      return getResources().getColor(color);
    }
  }
}
