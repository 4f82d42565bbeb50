/*
 * Device header built on an AppCompat Toolbar. The base class's updateViews puts the device name
 * in the title and the room in the subtitle, the room tinted navy blue at half alpha through
 * CharSequenceUtils. No icon is shown because setupIcon is not overridden.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;

public class DeviceToolbar extends AbstractDeviceNavBar {

  public Toolbar toolbar;

  public DeviceToolbar(Context context) {
    super(context);
  }

  public DeviceToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DeviceToolbar(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.view_device_toolbar;
  }

  @Override
  public void setupName(String name) {
    toolbar.setTitle(name);
  }

  @Override
  public void setupRoom(String room) {
    toolbar.setSubtitle(CharSequenceUtils.applyAlphaForegroundColorSpan(room, R.color.navy_blue, 0.5f));
  }

  public Toolbar getToolbar() {
    return toolbar;
  }
}
