/*
 * Connects DebugInfoActivity's public view fields to the views in an inflated layout and attaches
 * click listeners to the clear-log and share buttons. unbind reverses this. The constructor looks
 * up each view by resource id and assigns it straight into the activity's fields. The two button
 * views are kept in their own fields so unbind can later remove their listeners. A binding can be
 * unbound only once.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.logger.LoggerTextView;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import app.ui.listeners.ClearDebugLogClickListener;
import app.ui.listeners.SendLogsClickListener;

public class DebugInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind uses it to detect a repeated call.
   */
  public DebugInfoActivity target;

  public View clearDebugLogView;

  public View shareDebugInfoView;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from the layout or the view has
   * the wrong type; the description string names the field in that error.
   */
  public DebugInfoActivity_ViewBinding(final DebugInfoActivity target, View source) {
    this.target = target;

    View view;
    target.exSwitchSimpleLogging = Utils.findRequiredViewAsType(source, R.id.ex_switch_debug_logging, "field 'exSwitchSimpleLogging'", ExSwitch.class);
    target.simpleLoggingState = Utils.findRequiredViewAsType(source, R.id.debug_logging_state, "field 'simpleLoggingState'", TextView.class);
    target.exSwitchAdvancedLogging = Utils.findRequiredViewAsType(source, R.id.ex_switch_debug_advancedlogging, "field 'exSwitchAdvancedLogging'", ExSwitch.class);
    target.advancedLoggingState = Utils.findRequiredViewAsType(source, R.id.advanced_logging_state, "field 'advancedLoggingState'", TextView.class);
    target.tvDebugLogContent = Utils.findRequiredViewAsType(source, R.id.tv_debug_log_content, "field 'tvDebugLogContent'", LoggerTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.loggerViewState = Utils.findRequiredViewAsType(source, R.id.group_logger_view_state, "field 'loggerViewState'", Group.class);
    target.advancedLoggerViewState = Utils.findRequiredViewAsType(source, R.id.group_advanced_logger_view_state, "field 'advancedLoggerViewState'", Group.class);
    target.tvRulesParserVersionContent = Utils.findRequiredViewAsType(source, R.id.rules_parser_version_content, "field 'tvRulesParserVersionContent'", TextView.class);
    target.tvFirebaseTokenContent = Utils.findRequiredViewAsType(source, R.id.tv_firebase_token_content, "field 'tvFirebaseTokenContent'", TextView.class);
    target.tvMidContent = Utils.findRequiredViewAsType(source, R.id.tv_mid_content, "field 'tvMidContent'", TextView.class);
    // The description names the activity method the button serves; the listener receives both this
    // binding and the activity.
    view = Utils.findRequiredView(source, R.id.ex_button_clear_debug_log, "method 'handleClearDebugLog'");
    clearDebugLogView = view;
    view.setOnClickListener(new ClearDebugLogClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ex_button_share_debug_info, "method 'handleSendLogs'");
    shareDebugInfoView = view;
    view.setOnClickListener(new SendLogsClickListener(this, target));
  }

  @Override
  public void unbind() {
    DebugInfoActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity method that touches these fields, such as setupViews or
    // updateLoggingViews, would meet null views.
    target.exSwitchSimpleLogging = null;
    target.simpleLoggingState = null;
    target.exSwitchAdvancedLogging = null;
    target.advancedLoggingState = null;
    target.tvDebugLogContent = null;
    target.scrollView = null;
    target.loggerViewState = null;
    target.advancedLoggerViewState = null;
    target.tvRulesParserVersionContent = null;
    target.tvFirebaseTokenContent = null;
    target.tvMidContent = null;

    // Detaching the click listeners before dropping the references keeps the buttons from calling
    // back into the activity.
    clearDebugLogView.setOnClickListener(null);
    clearDebugLogView = null;
    shareDebugInfoView.setOnClickListener(null);
    shareDebugInfoView = null;
  }
}
