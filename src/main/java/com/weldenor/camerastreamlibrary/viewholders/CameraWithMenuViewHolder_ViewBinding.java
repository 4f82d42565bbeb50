/*
 * Wires CameraWithMenuViewHolder's menu views and click listeners from the inflated source, after
 * the parent binding has set up the frame layout, label and progress. The menu image wrapper and
 * the frame layout are required lookups; every other view is looked up optionally and gets a
 * listener only when present. Each view that gets a listener is also kept in a field of this
 * binding, so unbind removes exactly the listeners it installed before clearing the target's menu
 * fields and running the parent unbind. Each listener receives both this binding and the target.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

import camera.ui.ChangeSizeClick;
import camera.ui.ChangeSizeTap;
import camera.ui.GridViewSwitchClick;
import camera.ui.MenuLayoutClick;
import camera.ui.MenuMoreClick;
import camera.ui.MenuMoreTap;
import camera.ui.NextCameraClick;
import camera.ui.OpenSettingsClick;
import camera.ui.PrevCameraClick;
import camera.ui.StartCameraAction;
import camera.ui.StartCameraClick;
import camera.ui.StartCameraOpen;
import camera.ui.StartCameraPress;
import camera.ui.StartCameraSelect;
import camera.ui.StartCameraTap;
import camera.ui.StartCameraToggle;

public class CameraWithMenuViewHolder_ViewBinding extends CameraViewHolder_ViewBinding {
  /**
   * Separate from the parent binding's target field; each binding sets and clears its own.
   */
  public CameraWithMenuViewHolder target;

  /**
   * Each of these holds a view that received a click listener, and stays null when that view is
   * absent.
   */
  public View recordImage;
  public View snapshotImage;
  public View sirenImage;
  public View privacyImage;
  public View talkImage;
  public View listenImage;
  public View changeSizeIcon;
  public View privacyButton;
  public View settingsImage;
  public View moreFirstImage;
  public View moreSecondImage;
  public View gridImage;
  public View nextAction;
  public View prevAction;
  public View layoutView;
  public View changeSizeClickArea;

  public CameraWithMenuViewHolder_ViewBinding(final CameraWithMenuViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Required because bringOverlaysToFront uses the wrapper without a null check.
    target.menuImageWrapper = Utils.findRequiredViewAsType(source, R.id.menu_image_wrapper, "field 'menuImageWrapper'", ViewGroup.class);
    View view;
    view = source.findViewById(R.id.rec_image);
    // The target's field is set even when the lookup gives null, which the holder's null checks
    // rely on.
    target.recordView = view;
    if (view != null) {
      recordImage = view;
      view.setOnClickListener(new StartCameraClick(this, target));
    }
    view = source.findViewById(R.id.snapshot_image);
    target.snapshotView = view;
    if (view != null) {
      snapshotImage = view;
      view.setOnClickListener(new StartCameraTap(this, target));
    }
    view = source.findViewById(R.id.siren_image);
    target.sirenView = view;
    if (view != null) {
      sirenImage = view;
      view.setOnClickListener(new StartCameraPress(this, target));
    }
    view = source.findViewById(R.id.privacy_image);
    target.privacyView = view;
    if (view != null) {
      privacyImage = view;
      view.setOnClickListener(new StartCameraSelect(this, target));
    }
    view = source.findViewById(R.id.talk_image);
    target.talkView = view;
    if (view != null) {
      talkImage = view;
      view.setOnClickListener(new StartCameraToggle(this, target));
    }
    view = source.findViewById(R.id.listen_image);
    target.listenView = view;
    if (view != null) {
      listenImage = view;
      view.setOnClickListener(new StartCameraOpen(this, target));
    }
    // The flash and live label views are only exposed to the target and get no listener.
    target.flash = source.findViewById(R.id.flash);
    view = source.findViewById(R.id.change_size_icon);
    target.changeSize = view;
    if (view != null) {
      changeSizeIcon = view;
      view.setOnClickListener(new ChangeSizeTap(this, target));
    }
    target.liveLabel = source.findViewById(R.id.liveLabel);
    // The privacy button gets a listener but no target field, so refreshMenuButtons does not
    // update it.
    view = source.findViewById(R.id.privacy_button);
    if (view != null) {
      privacyButton = view;
      view.setOnClickListener(new StartCameraAction(this, target));
    }
    view = source.findViewById(R.id.settings_image);
    if (view != null) {
      settingsImage = view;
      view.setOnClickListener(new OpenSettingsClick(this, target));
    }
    view = source.findViewById(R.id.more_first_image);
    if (view != null) {
      moreFirstImage = view;
      view.setOnClickListener(new MenuMoreClick(this, target));
    }
    view = source.findViewById(R.id.more_second_image);
    if (view != null) {
      moreSecondImage = view;
      view.setOnClickListener(new MenuMoreTap(this, target));
    }
    view = source.findViewById(R.id.grid_image);
    if (view != null) {
      gridImage = view;
      view.setOnClickListener(new GridViewSwitchClick(this, target));
    }
    view = source.findViewById(R.id.action_next);
    if (view != null) {
      nextAction = view;
      view.setOnClickListener(new NextCameraClick(this, target));
    }
    view = source.findViewById(R.id.action_prev);
    if (view != null) {
      prevAction = view;
      view.setOnClickListener(new PrevCameraClick(this, target));
    }
    // The frame layout is looked up again, now to attach the layout tap; being required,
    // layoutView is never null after construction, which lets unbind skip the null check.
    view = Utils.findRequiredView(source, R.id.frameLayout, "method 'onLayoutClick'");
    layoutView = view;
    view.setOnClickListener(new MenuLayoutClick(this, target));
    view = source.findViewById(R.id.change_size_click_area);
    if (view != null) {
      changeSizeClickArea = view;
      view.setOnClickListener(new ChangeSizeClick(this, target));
    }
  }

  @Override
  public void unbind() {
    CameraWithMenuViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Only this binding's target is cleared here; the parent's own field still lets super.unbind
    // run on the first call.
    this.target = null;

    target.menuImageWrapper = null;
    target.recordView = null;
    target.snapshotView = null;
    target.sirenView = null;
    target.privacyView = null;
    target.talkView = null;
    target.listenView = null;
    target.flash = null;
    target.changeSize = null;
    target.liveLabel = null;

    // Only listeners this binding installed are removed, and each view reference is dropped
    // afterwards.
    if (recordImage != null) {
      recordImage.setOnClickListener(null);
      recordImage = null;
    }
    if (snapshotImage != null) {
      snapshotImage.setOnClickListener(null);
      snapshotImage = null;
    }
    if (sirenImage != null) {
      sirenImage.setOnClickListener(null);
      sirenImage = null;
    }
    if (privacyImage != null) {
      privacyImage.setOnClickListener(null);
      privacyImage = null;
    }
    if (talkImage != null) {
      talkImage.setOnClickListener(null);
      talkImage = null;
    }
    if (listenImage != null) {
      listenImage.setOnClickListener(null);
      listenImage = null;
    }
    if (changeSizeIcon != null) {
      changeSizeIcon.setOnClickListener(null);
      changeSizeIcon = null;
    }
    if (privacyButton != null) {
      privacyButton.setOnClickListener(null);
      privacyButton = null;
    }
    if (settingsImage != null) {
      settingsImage.setOnClickListener(null);
      settingsImage = null;
    }
    if (moreFirstImage != null) {
      moreFirstImage.setOnClickListener(null);
      moreFirstImage = null;
    }
    if (moreSecondImage != null) {
      moreSecondImage.setOnClickListener(null);
      moreSecondImage = null;
    }
    if (gridImage != null) {
      gridImage.setOnClickListener(null);
      gridImage = null;
    }
    if (nextAction != null) {
      nextAction.setOnClickListener(null);
      nextAction = null;
    }
    if (prevAction != null) {
      prevAction.setOnClickListener(null);
      prevAction = null;
    }
    layoutView.setOnClickListener(null);
    layoutView = null;
    if (changeSizeClickArea != null) {
      changeSizeClickArea.setOnClickListener(null);
      changeSizeClickArea = null;
    }

    // Runs last, so the parent clears the frame layout, label and progress after the menu wiring
    // is removed.
    super.unbind();
  }
}
