/*
 * Device bar with an icon, a name, an optional room line, and either a close or a done button
 * chosen by a layout attribute. The base class fills the views. Room text toggles the room line
 * and the name's gravity, and the device's on state sets the icon's opacity. Both buttons end in
 * handleDone, which calls the listener set through setOnDoneListener or, without one, finishes the
 * current activity.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.icons.DeviceIcons;

public class DeviceNavBar extends AbstractDeviceNavBar {

  public ImageView icon;
  public TextView name;
  public TextView room;
  public ImageView close;
  public TextView done;

  /**
   * When null, handleDone finishes the current activity instead.
   */
  public View.OnClickListener onDoneListener;

  public DeviceNavBar(Context context) {
    super(context);
  }

  public DeviceNavBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DeviceNavBar(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void setupView(AttributeSet attrs) {
    // Reads the first attribute of the DeviceNavBar styleable, defaulting to 0 when the bar is
    // created in code or the attribute is absent. Any value other than 0 or 1 leaves both buttons
    // hidden.
    int state = 0;
    if (attrs != null) {
      TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DeviceNavBar);
      state = ta.getInt(0, 0);
      ta.recycle();
    }
    setCloseButton(state);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_device_nav_bar;
  }

  @Override
  public void setupIcon(Device device) {
    // A device that is off is drawn at 60 % opacity.
    icon.setAlpha(device.isOn() ? 1.0f : 0.6f);
    int resId = DeviceIcons.iconResource(device);
    icon.setImageResource(resId);
  }

  @Override
  public void setupName(String name) {
    this.name.setText(name);
  }

  @Override
  public void setupRoom(String room) {
    // Null and empty room strings both hide the room line.
    if (!TextUtils.isEmpty(room)) {
      showRoom(room);
    } else {
      hideRoom();
    }
  }

  public final void showRoom(String room) {
    this.room.setText(room);
    this.room.setVisibility(View.VISIBLE);
    // With the room line shown the name keeps no gravity; when the name stands alone, hideRoom
    // centers it vertically.
    name.setGravity(Gravity.NO_GRAVITY);
  }

  public final void hideRoom() {
    room.setVisibility(View.GONE);
    name.setGravity(Gravity.CENTER_VERTICAL);
  }

  public void closeClicked() {
    handleDone();
    // The close icon is disabled once the action has run, so it stays inactive if the bar outlives
    // the tap, for example when a listener keeps the activity open.
    close.setEnabled(false);
  }

  public void doneClicked() {
    handleDone();
  }

  public void handleDone() {
    if (onDoneListener != null) {
      onDoneListener.onClick(this);
    } else {
      AppHolder.getCurrentActivity().finish();
    }
  }

  // State 0 shows the close button, state 1 the done button.
  private void setCloseButton(int state) {
    // Both are reset first, so a repeated call never leaves an earlier button visible. INVISIBLE
    // keeps each hidden button's space in the layout.
    close.setVisibility(View.INVISIBLE);
    done.setVisibility(View.INVISIBLE);

    switch (state) {
      case 0:
        close.setVisibility(View.VISIBLE);
        break;
      case 1:
        done.setVisibility(View.VISIBLE);
        break;
    }
  }

  public void setOnDoneListener(View.OnClickListener onDoneListener) {
    this.onDoneListener = onDoneListener;
  }

  public void setDoneButtonLabel(String label) {
    done.setText(label);
  }
}
