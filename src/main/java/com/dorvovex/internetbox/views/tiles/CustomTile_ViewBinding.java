/*
 * Binds CustomTile's settings button and both overlays from the tile's root view and clears them
 * on unbind.
 */
package com.dorvovex.internetbox.views.tiles;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CustomTile_ViewBinding implements Unbinder {
  public CustomTile target;

  public CustomTile_ViewBinding(CustomTile target, View source) {
    this.target = target;

    // The settings button is an optional lookup and stays null when the layout has no such view.
    // Both overlays are required lookups, which throw if their id is missing.
    target.settingsButton = Utils.findOptionalViewAsType(source, R.id.settings_button, "field 'settingsButton'", ImageButton.class);
    target.disabledOverlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'disabledOverlay'");
    target.settingsOverlay = Utils.findRequiredView(source, R.id.settings_overlay, "field 'settingsOverlay'");
  }

  @Override
  public void unbind() {
    CustomTile target = this.target;
    // Clearing twice throws, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.settingsButton = null;
    target.disabledOverlay = null;
    target.settingsOverlay = null;
  }
}
