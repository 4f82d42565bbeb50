/*
 * Maps Android layout resources to the data-binding classes that wrap their inflated views, and
 * answers reverse lookups from view tags and bindable ids to names. A layout id is first
 * translated through layoutIdToIndex into a dense index from 1 to 46. That index picks a switch
 * case, which checks the root view's tag against the string "layout/<name>_0" and then either
 * builds the matching binding or throws. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric bindable id
 * into its property name through InnerBrLookup. The index values, the case labels in both
 * getDataBinder overloads and the tag strings must all be changed together, and
 * collectDependencies lists the mappers of other modules that a caller can consult alongside this
 * one.
 */
package com.dorvovex.internetbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CameraMenuItemBindingImpl;
import app.ui.binding.CameraMenuBindingImpl;
import app.ui.binding.CameraFullscreenBindingImpl;
import app.ui.binding.CameraPreloaderBindingImpl;
import app.ui.binding.CameraLiveLabelBinding;
import app.ui.binding.CameraBottomLabelBinding;
import app.ui.binding.CameraVisibilityBinding;
import app.ui.binding.PrivacyTitleBinding;
import app.ui.binding.RecordIndicatorBindingImpl;
import app.ui.binding.CameraRecordingsBindingImpl;
import app.ui.binding.CameraStaticMenuBindingImpl;
import app.ui.binding.CameraTileBindingImpl;
import app.ui.binding.CameraTileBindingImpl2;
import app.ui.binding.MainNavigationBindingImpl;
import app.ui.binding.MainNavigationContentBindingImpl;
import app.ui.binding.TabMainHomeBindingImpl;
import app.ui.binding.TabMainInternetBindingImpl;
import app.ui.binding.TabMainLiveBindingImpl;
import app.ui.binding.TabAltBinding;
import app.ui.binding.TabSupportBinding;
import app.ui.binding.ComingSoonBinding;
import app.ui.binding.IdleStateHeaderBinding;
import app.ui.binding.RequirementBackupRestoreBindingImpl;
import app.ui.binding.RequirementCentralStorageBindingImpl;
import app.ui.binding.RequirementDataAccessBindingImpl;
import app.ui.binding.RequirementDevicesLoadingBindingImpl;
import app.ui.binding.RequirementDifferentStargateBindingImpl;
import app.ui.binding.FirmwareSupportBinding;
import app.ui.binding.FreeHandsetSupportBinding;
import app.ui.binding.LocalConnectionAuthorizedBinding;
import app.ui.binding.LocalConnectionAuthorizedPreloaderBinding;
import app.ui.binding.LocalConnectionBinding;
import app.ui.binding.NasServerConnectedBinding;
import app.ui.binding.NasStargateConnectedBindingImpl;
import app.ui.binding.NasStarliteOrStargateConnectedBindingImpl;
import app.ui.binding.StorageConnectedBindingImpl;
import app.ui.binding.ViewRequirementTryAgainLoadingBindingImpl;
import app.ui.binding.ViewRequirementVoipActivatedBindingImpl;
import app.ui.binding.ContactsButtonsBindingImpl;
import app.ui.binding.VoipSubscriptionBindingImpl;
import app.ui.binding.SegmentedTabsBindingImpl;
import app.ui.binding.ViewVoipCallBindingImpl;
import app.ui.binding.VoipIncomingCallToolbarBindingImpl;
import app.ui.binding.NumberPadBinding;
import app.ui.binding.MultiButtonBinding;
import app.ui.binding.SelectDaysBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every lookup reads static tables that are filled once during class
 * initialization, so any number of instances behave identically and nothing here is written after
 * the static blocks run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Translates an R.layout resource id into a small index used as a switch label.
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not a layout of this
   * module". That is why the indices start at 1 and why both getDataBinder overloads test for a
   * value greater than 0. The capacity 46 equals the number of puts below, so the array never
   * grows.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(46);

  static {
    // Each index must equal the case label that builds the binding for the same layout. For
    // example, camera_dynamic_menu is stored as 1, and case 1 checks for
    // "layout/camera_dynamic_menu_0". Renumbering an entry without moving its case would make a
    // valid tag fail, or build the wrong binding class.
    layoutIdToIndex.put(R.layout.camera_dynamic_menu, 1);
    layoutIdToIndex.put(R.layout.camera_dynamic_menu_fullscreen, 2);
    layoutIdToIndex.put(R.layout.camera_fullscreen, 3);
    layoutIdToIndex.put(R.layout.camera_loading, 4);
    layoutIdToIndex.put(R.layout.camera_name, 5);
    layoutIdToIndex.put(R.layout.camera_name_bottom, 6);
    layoutIdToIndex.put(R.layout.camera_offline, 7);
    layoutIdToIndex.put(R.layout.camera_privacy, 8);
    layoutIdToIndex.put(R.layout.camera_record, 9);
    layoutIdToIndex.put(R.layout.camera_recordings, 10);
    layoutIdToIndex.put(R.layout.camera_static_menu, 11);
    layoutIdToIndex.put(R.layout.camera_tile, 12);
    layoutIdToIndex.put(R.layout.live_camera_enviroments, 13);
    layoutIdToIndex.put(R.layout.main_navigation, 14);
    layoutIdToIndex.put(R.layout.main_navigation_content, 15);
    layoutIdToIndex.put(R.layout.tab_main_home, 16);
    layoutIdToIndex.put(R.layout.tab_main_internet, 17);
    layoutIdToIndex.put(R.layout.tab_main_live, 18);
    layoutIdToIndex.put(R.layout.tab_main_phone, 19);
    layoutIdToIndex.put(R.layout.tab_main_support, 20);
    layoutIdToIndex.put(R.layout.view_coming_soon, 21);
    layoutIdToIndex.put(R.layout.view_idle_state_header, 22);
    layoutIdToIndex.put(R.layout.view_requirement_backup_restore, 23);
    layoutIdToIndex.put(R.layout.view_requirement_central_storage_enabled, 24);
    layoutIdToIndex.put(R.layout.view_requirement_data_access_on_the_move_enabled, 25);
    layoutIdToIndex.put(R.layout.view_requirement_devices_loading, 26);
    layoutIdToIndex.put(R.layout.view_requirement_different_stargate, 27);
    layoutIdToIndex.put(R.layout.view_requirement_firmware_with_hae, 28);
    layoutIdToIndex.put(R.layout.view_requirement_free_handset_available, 29);
    layoutIdToIndex.put(R.layout.view_requirement_internet_connection, 30);
    layoutIdToIndex.put(R.layout.view_requirement_local_connection, 31);
    layoutIdToIndex.put(R.layout.view_requirement_local_connection_authorized, 32);
    layoutIdToIndex.put(R.layout.view_requirement_nas_server_connected, 33);
    layoutIdToIndex.put(R.layout.view_requirement_nas_stargate_connected, 34);
    layoutIdToIndex.put(R.layout.view_requirement_nas_starlite_or_stargate_connected, 35);
    layoutIdToIndex.put(R.layout.view_requirement_storage_connected, 36);
    layoutIdToIndex.put(R.layout.view_requirement_try_again_loading, 37);
    layoutIdToIndex.put(R.layout.view_requirement_voip_activated, 38);
    layoutIdToIndex.put(R.layout.view_requirement_voip_starlink_unsupported, 39);
    layoutIdToIndex.put(R.layout.view_requirement_voip_subscription, 40);
    layoutIdToIndex.put(R.layout.view_second_tab, 41);
    layoutIdToIndex.put(R.layout.view_voip_call, 42);
    layoutIdToIndex.put(R.layout.voip_incoming_call_toolbar, 43);
    layoutIdToIndex.put(R.layout.voip_ongoing_call_number_pad, 44);
    layoutIdToIndex.put(R.layout.voip_ongoing_call_toolbar, 45);
    layoutIdToIndex.put(R.layout.widget_select_days_layout, 46);
  }

  /**
   * Builds the binding for a layout whose inflated root is a single view. It returns null when the
   * layout id is not in layoutIdToIndex, which tells the caller that this mapper does not handle
   * that layout. For a known layout it never returns null: it either constructs the binding or
   * throws. Take camera_tile as a worked case: its id maps to 12, the root tag
   * "layout/camera_tile_0" matches case 12, and a CameraTileBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id reads back as 0, so execution skips straight to the final return null
    // without touching the view. No tag check happens in that case.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only way to confirm that the view really came from the expected layout. A
      // missing tag stops the call with a RuntimeException before any case runs, so every case
      // below can assume a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 46 has a case, and layoutIdToIndex holds only those values, so a
      // positive index always enters exactly one case. Each case returns a binding or throws, so
      // no case falls through to the next one.
      switch(localizedLayoutId) {
        case  1: {
          // equals is called on the literal, so a tag of another type, such as an Integer, simply
          // fails the comparison. That reaches the IllegalArgumentException, whose message shows
          // the received tag to help trace which view was passed.
          if ("layout/camera_dynamic_menu_0".equals(tag)) {
            return new CameraMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dynamic_menu is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/camera_dynamic_menu_fullscreen_0".equals(tag)) {
            return new CameraMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_dynamic_menu_fullscreen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/camera_fullscreen_0".equals(tag)) {
            return new CameraFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_fullscreen is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/camera_loading_0".equals(tag)) {
            return new CameraPreloaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_loading is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/camera_name_0".equals(tag)) {
            return new CameraLiveLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_name is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/camera_name_bottom_0".equals(tag)) {
            return new CameraBottomLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_name_bottom is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/camera_offline_0".equals(tag)) {
            return new CameraVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_offline is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/camera_privacy_0".equals(tag)) {
            return new PrivacyTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_privacy is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/camera_record_0".equals(tag)) {
            return new RecordIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_record is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/camera_recordings_0".equals(tag)) {
            return new CameraRecordingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_recordings is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/camera_static_menu_0".equals(tag)) {
            return new CameraStaticMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_static_menu is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/camera_tile_0".equals(tag)) {
            return new CameraTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_tile is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/live_camera_enviroments_0".equals(tag)) {
            return new CameraTileBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for live_camera_enviroments is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/main_navigation_0".equals(tag)) {
            return new MainNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/main_navigation_content_0".equals(tag)) {
            return new MainNavigationContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation_content is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/tab_main_home_0".equals(tag)) {
            return new TabMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_home is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/tab_main_internet_0".equals(tag)) {
            return new TabMainInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_internet is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/tab_main_live_0".equals(tag)) {
            return new TabMainLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_live is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/tab_main_phone_0".equals(tag)) {
            return new TabAltBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_phone is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/tab_main_support_0".equals(tag)) {
            return new TabSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_support is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/view_coming_soon_0".equals(tag)) {
            return new ComingSoonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            // Five layouts (indices 22, 43, 44, 45 and 46) have binding constructors that take a
            // View array. Here the single root is wrapped in a one-element array so that they can
            // still be built through this overload. The same five are the only cases handled by
            // the array overload below.
            return new IdleStateHeaderBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/view_requirement_backup_restore_0".equals(tag)) {
            return new RequirementBackupRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_backup_restore is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/view_requirement_central_storage_enabled_0".equals(tag)) {
            return new RequirementCentralStorageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_central_storage_enabled is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/view_requirement_data_access_on_the_move_enabled_0".equals(tag)) {
            return new RequirementDataAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_data_access_on_the_move_enabled is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/view_requirement_devices_loading_0".equals(tag)) {
            return new RequirementDevicesLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_devices_loading is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/view_requirement_different_stargate_0".equals(tag)) {
            return new RequirementDifferentStargateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_different_stargate is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_requirement_firmware_with_hae_0".equals(tag)) {
            return new FirmwareSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_firmware_with_hae is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_requirement_free_handset_available_0".equals(tag)) {
            return new FreeHandsetSupportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_free_handset_available is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/view_requirement_internet_connection_0".equals(tag)) {
            return new LocalConnectionAuthorizedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_internet_connection is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/view_requirement_local_connection_0".equals(tag)) {
            return new LocalConnectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_requirement_local_connection_authorized_0".equals(tag)) {
            return new LocalConnectionAuthorizedPreloaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection_authorized is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_requirement_nas_server_connected_0".equals(tag)) {
            return new NasServerConnectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_server_connected is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_requirement_nas_stargate_connected_0".equals(tag)) {
            return new NasStargateConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_stargate_connected is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/view_requirement_nas_starlite_or_stargate_connected_0".equals(tag)) {
            return new NasStarliteOrStargateConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_starlite_or_stargate_connected is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/view_requirement_storage_connected_0".equals(tag)) {
            return new StorageConnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_storage_connected is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_requirement_try_again_loading_0".equals(tag)) {
            return new ViewRequirementTryAgainLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_try_again_loading is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_requirement_voip_activated_0".equals(tag)) {
            return new ViewRequirementVoipActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_activated is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/view_requirement_voip_starlink_unsupported_0".equals(tag)) {
            return new ContactsButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_starlink_unsupported is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/view_requirement_voip_subscription_0".equals(tag)) {
            return new VoipSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_subscription is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/view_second_tab_0".equals(tag)) {
            return new SegmentedTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_second_tab is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/view_voip_call_0".equals(tag)) {
            return new ViewVoipCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_voip_call is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            return new VoipIncomingCallToolbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            return new NumberPadBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new MultiButtonBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            return new SelectDaysBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, meaning the layout id was unknown. Every positive index
    // returns or throws inside the switch before this line.
    return null;
  }

  /**
   * Builds the binding for a layout whose root is a group of sibling views. Only the five
   * array-based bindings are handled here. Any other layout, even one known to layoutIdToIndex,
   * falls out of the switch and returns null. For instance, camera_tile (index 12) passed with a
   * views array gets null here rather than a CameraTileBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Rejecting a null or empty array first guarantees that views[0] below exists. Without this
    // check, an empty array would throw ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and validated. The other views in the array are handed
      // to the binding constructor without any check in this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known indices other than 22, 43, 44, 45 and 46 match no label here, so the switch ends and
      // the method returns null below.
      switch(localizedLayoutId) {
        case  22: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            return new IdleStateHeaderBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            return new VoipIncomingCallToolbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            return new NumberPadBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new MultiButtonBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            return new SelectDaysBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a layout id this module does not know, or for a known layout that has no
    // array-based binding in the switch above.
    return null;
  }

  /**
   * Resolves a root-view tag string back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. It returns 0 for a null tag or a tag that is not in the table, so 0 plays the
   * same "not handled" role as in layoutIdToIndex. For example, "layout/camera_tile_0" gives
   * R.layout.camera_tile, while "layout/camera_tile_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integers and yields null for a missing key. The null check on the next
    // line keeps the return from unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name using InnerBrLookup. SparseArray.get
   * returns null for an id that was never stored, so an unknown id gives null here. For example,
   * 20 gives "cameraName", and 44 or any negative id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from other modules whose layouts and bindings this one does not cover. A fresh
   * list with four new mapper instances is built on every call, so callers may keep or modify the
   * result without affecting later calls. The initial capacity matches the four entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weldenor.camerastreamlibrary.DataBinderMapperImpl());
    result.add(new com.weldenor.commonutilityandroid.DataBinderMapperImpl());
    result.add(new com.weldenor.homeapi.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so its table is built only the first time sKeys is read, which happens
   * on the first convertBrIdToString call. Initialization of a class runs once, under the JVM's
   * class-initialization lock. Keys run from 0 to 43 with no gaps, so a SparseArray lookup is a
   * binary search over a dense, ordered set.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Id 0 is the "_all" entry. Its name stands apart from the property names that follow, so
      // code that maps a name back to an id should not expect every entry to be a real property.
      sKeys.put(0, "_all");
      sKeys.put(1, "listening");
      sKeys.put(2, "privacyTurnOnEnabled");
      sKeys.put(3, "offlineView");
      sKeys.put(4, "illumination");
      sKeys.put(5, "progressVisible");
      sKeys.put(6, "gridItem");
      sKeys.put(7, "recording");
      sKeys.put(8, "talking");
      sKeys.put(9, "sirenOn");
      sKeys.put(10, "bigTile");
      sKeys.put(11, "secondMenuPartVisible");
      sKeys.put(12, "fullscreen");
      sKeys.put(13, "multipleCameras");
      sKeys.put(14, "blocked");
      sKeys.put(15, "videoView");
      sKeys.put(16, "privacyTurnOffEnabled");
      sKeys.put(17, "temperature");
      sKeys.put(18, "humidity");
      sKeys.put(19, "snapshotDisabled");
      sKeys.put(20, "cameraName");
      sKeys.put(21, "incomingWithoutRingtest");
      sKeys.put(22, "viewHolder");
      sKeys.put(23, "swipeLabel");
      sKeys.put(24, "backgroundColorId");
      sKeys.put(25, "drawableId");
      sKeys.put(26, "dataContext");
      sKeys.put(27, "listener");
      sKeys.put(28, "isNewTile");
      sKeys.put(29, "ringtest");
      sKeys.put(30, "isSchedulerVisible");
      sKeys.put(31, "label");
      sKeys.put(32, "ongoingWithoutNumberPadOn");
      sKeys.put(33, "drawableOnId");
      sKeys.put(34, "labelColorId");
      sKeys.put(35, "incomingOn");
      sKeys.put(36, "scene");
      sKeys.put(37, "infoIconColorId");
      sKeys.put(38, "drawableOffId");
      sKeys.put(39, "newLabel");
      sKeys.put(40, "isOn");
      sKeys.put(41, "ongoingWithNumberPadOn");
      sKeys.put(42, "newDrawableId");
      sKeys.put(43, "drawableColorId");
    }
  }

  /**
   * The reverse index of layoutIdToIndex, keyed by the root-view tag strings rather than resource
   * ids. Like InnerBrLookup, it is a nested holder, so the map is filled only on the first
   * getLayoutId call that gets past the null check. It has one entry for each of the 46 layouts in
   * layoutIdToIndex.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key must be spelled exactly like the literal compared in the matching getDataBinder
      // case. If they differ, getLayoutId would return 0 for a tag that getDataBinder accepts, or
      // return a layout id for a tag that getDataBinder then rejects.
      sKeys.put("layout/camera_dynamic_menu_0", R.layout.camera_dynamic_menu);
      sKeys.put("layout/camera_dynamic_menu_fullscreen_0", R.layout.camera_dynamic_menu_fullscreen);
      sKeys.put("layout/camera_fullscreen_0", R.layout.camera_fullscreen);
      sKeys.put("layout/camera_loading_0", R.layout.camera_loading);
      sKeys.put("layout/camera_name_0", R.layout.camera_name);
      sKeys.put("layout/camera_name_bottom_0", R.layout.camera_name_bottom);
      sKeys.put("layout/camera_offline_0", R.layout.camera_offline);
      sKeys.put("layout/camera_privacy_0", R.layout.camera_privacy);
      sKeys.put("layout/camera_record_0", R.layout.camera_record);
      sKeys.put("layout/camera_recordings_0", R.layout.camera_recordings);
      sKeys.put("layout/camera_static_menu_0", R.layout.camera_static_menu);
      sKeys.put("layout/camera_tile_0", R.layout.camera_tile);
      sKeys.put("layout/live_camera_enviroments_0", R.layout.live_camera_enviroments);
      sKeys.put("layout/main_navigation_0", R.layout.main_navigation);
      sKeys.put("layout/main_navigation_content_0", R.layout.main_navigation_content);
      sKeys.put("layout/tab_main_home_0", R.layout.tab_main_home);
      sKeys.put("layout/tab_main_internet_0", R.layout.tab_main_internet);
      sKeys.put("layout/tab_main_live_0", R.layout.tab_main_live);
      sKeys.put("layout/tab_main_phone_0", R.layout.tab_main_phone);
      sKeys.put("layout/tab_main_support_0", R.layout.tab_main_support);
      sKeys.put("layout/view_coming_soon_0", R.layout.view_coming_soon);
      sKeys.put("layout/view_idle_state_header_0", R.layout.view_idle_state_header);
      sKeys.put("layout/view_requirement_backup_restore_0", R.layout.view_requirement_backup_restore);
      sKeys.put("layout/view_requirement_central_storage_enabled_0", R.layout.view_requirement_central_storage_enabled);
      sKeys.put("layout/view_requirement_data_access_on_the_move_enabled_0", R.layout.view_requirement_data_access_on_the_move_enabled);
      sKeys.put("layout/view_requirement_devices_loading_0", R.layout.view_requirement_devices_loading);
      sKeys.put("layout/view_requirement_different_stargate_0", R.layout.view_requirement_different_stargate);
      sKeys.put("layout/view_requirement_firmware_with_hae_0", R.layout.view_requirement_firmware_with_hae);
      sKeys.put("layout/view_requirement_free_handset_available_0", R.layout.view_requirement_free_handset_available);
      sKeys.put("layout/view_requirement_internet_connection_0", R.layout.view_requirement_internet_connection);
      sKeys.put("layout/view_requirement_local_connection_0", R.layout.view_requirement_local_connection);
      sKeys.put("layout/view_requirement_local_connection_authorized_0", R.layout.view_requirement_local_connection_authorized);
      sKeys.put("layout/view_requirement_nas_server_connected_0", R.layout.view_requirement_nas_server_connected);
      sKeys.put("layout/view_requirement_nas_stargate_connected_0", R.layout.view_requirement_nas_stargate_connected);
      sKeys.put("layout/view_requirement_nas_starlite_or_stargate_connected_0", R.layout.view_requirement_nas_starlite_or_stargate_connected);
      sKeys.put("layout/view_requirement_storage_connected_0", R.layout.view_requirement_storage_connected);
      sKeys.put("layout/view_requirement_try_again_loading_0", R.layout.view_requirement_try_again_loading);
      sKeys.put("layout/view_requirement_voip_activated_0", R.layout.view_requirement_voip_activated);
      sKeys.put("layout/view_requirement_voip_starlink_unsupported_0", R.layout.view_requirement_voip_starlink_unsupported);
      sKeys.put("layout/view_requirement_voip_subscription_0", R.layout.view_requirement_voip_subscription);
      sKeys.put("layout/view_second_tab_0", R.layout.view_second_tab);
      sKeys.put("layout/view_voip_call_0", R.layout.view_voip_call);
      sKeys.put("layout/voip_incoming_call_toolbar_0", R.layout.voip_incoming_call_toolbar);
      sKeys.put("layout/voip_ongoing_call_number_pad_0", R.layout.voip_ongoing_call_number_pad);
      sKeys.put("layout/voip_ongoing_call_toolbar_0", R.layout.voip_ongoing_call_toolbar);
      sKeys.put("layout/widget_select_days_layout_0", R.layout.widget_select_days_layout);
    }
  }
}
