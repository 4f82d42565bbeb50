/*
 * Maps Android layout resource ids to the binding classes that wrap inflated views, and maps root
 * view tags back to layout ids. A caller passes a layout id to getDataBinder. That id becomes a
 * small local index through INTERNAL_LAYOUT_ID_LOOKUP, and the switch then checks the root view's
 * tag against the one string expected for that layout, building the binding only on an exact
 * match. getLayoutId goes the other way through LayoutIdMap, and convertBrIdToString looks up
 * property names in BrIdNames. Layouts missing from these tables yield null or 0, and
 * collectDependencies lists four further mappers for the caller to consult.
 */
package app.actions;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CameraBottomLabelBinding;
import app.ui.binding.CameraFullscreenBindingImpl;
import app.ui.binding.CameraMenuBindingImpl;
import app.ui.binding.CameraMenuItemBindingImpl;
import app.ui.binding.ContactsButtonsBindingImpl;
import app.ui.binding.MainNavigationBindingImpl;
import app.ui.binding.VoipSubscriptionBindingImpl;
import app.ui.binding.MainNavigationContentBindingImpl;
import app.ui.binding.SegmentedTabsBindingImpl;
import app.ui.binding.TabMainHomeBindingImpl;
import app.ui.binding.ViewVoipCallBindingImpl;
import app.ui.binding.TabMainInternetBindingImpl;
import app.ui.binding.VoipIncomingCallToolbarBindingImpl;
import app.ui.binding.TabMainLiveBindingImpl;
import app.ui.binding.NumberPadBinding;
import app.ui.binding.TabAltBinding;
import app.ui.binding.MultiButtonBinding;
import app.ui.binding.TabSupportBinding;
import app.ui.binding.SelectDaysBinding;
import app.ui.binding.ComingSoonBinding;
import app.ui.binding.IdleStateHeaderBinding;
import app.ui.binding.RequirementBackupRestoreBindingImpl;
import app.ui.binding.RequirementCentralStorageBindingImpl;
import app.ui.binding.RequirementDataAccessBindingImpl;
import app.ui.binding.RequirementDevicesLoadingBindingImpl;
import app.ui.binding.RequirementDifferentStargateBindingImpl;
import app.ui.binding.FirmwareSupportBinding;
import app.ui.binding.FreeHandsetSupportBinding;
import app.ui.binding.CameraPreloaderBindingImpl;
import app.ui.binding.InternetConnectionRequirementBinding;
import app.ui.binding.CameraLiveLabelBinding;
import app.ui.binding.LocalConnectionAuthorizedPreloaderBinding;
import app.ui.binding.LocalConnectionBinding;
import app.ui.binding.CameraVisibilityBinding;
import app.ui.binding.NasServerConnectedBinding;
import app.ui.binding.PrivacyTitleBinding;
import app.ui.binding.NasStargateConnectedBindingImpl;
import app.ui.binding.RecordIndicatorBindingImpl;
import app.ui.binding.NasStarliteOrStargateConnectedBindingImpl;
import app.ui.binding.CameraRecordingsBindingImpl;
import app.ui.binding.StorageConnectedBindingImpl;
import app.ui.binding.CameraStaticMenuBindingImpl;
import app.ui.binding.ViewRequirementTryAgainLoadingBindingImpl;
import app.ui.binding.CameraTileBindingImpl;
import app.ui.binding.ViewRequirementVoipActivatedBindingImpl;
import app.ui.binding.CameraTileBindingImpl2;

import app.databinding.AppDataBinderMapper;
import app.common.json.JsonDataBinderMapper;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, because every table is static and filled once per class load, so any
 * number of instances behave the same. Each lookup method reads only tables already filled by
 * static blocks and never writes to them.
 */
public class ViewDataBinderMapper extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 46 with no gaps or repeats. 0 stays free because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as a layout not
   * handled here. A new layout needs its own index here, a put in the static block, a case in both
   * relevant switches and an entry in LayoutIdMap, or the tables will disagree.
   */
  private static final int LAYOUT_CAMERADYNAMICMENU = 1;

  private static final int LAYOUT_CAMERADYNAMICMENUFULLSCREEN = 2;

  private static final int LAYOUT_CAMERAFULLSCREEN = 3;

  private static final int LAYOUT_CAMERALOADING = 4;

  private static final int LAYOUT_CAMERANAME = 5;

  private static final int LAYOUT_CAMERANAMEBOTTOM = 6;

  private static final int LAYOUT_CAMERAOFFLINE = 7;

  private static final int LAYOUT_CAMERAPRIVACY = 8;

  private static final int LAYOUT_CAMERARECORD = 9;

  private static final int LAYOUT_CAMERARECORDINGS = 10;

  private static final int LAYOUT_CAMERASTATICMENU = 11;

  private static final int LAYOUT_CAMERATILE = 12;

  /**
   * The spelling enviroments is kept exactly as in the resource name and tag string. Changing it
   * in one place only would break the match between the lookup, the switch and LayoutIdMap.
   */
  private static final int LAYOUT_LIVECAMERAENVIROMENTS = 13;

  private static final int LAYOUT_MAINNAVIGATION = 14;

  private static final int LAYOUT_MAINNAVIGATIONCONTENT = 15;

  private static final int LAYOUT_TABMAINHOME = 16;

  private static final int LAYOUT_TABMAININTERNET = 17;

  private static final int LAYOUT_TABMAINLIVE = 18;

  private static final int LAYOUT_TABMAINPHONE = 19;

  private static final int LAYOUT_TABMAINSUPPORT = 20;

  private static final int LAYOUT_VIEWCOMINGSOON = 21;

  /**
   * view_idle_state_header is one of five layouts whose bindings are built from a View array. The
   * other four are the last four constants in this list, and these five are the only layouts the
   * array overload of getDataBinder handles.
   */
  private static final int LAYOUT_VIEWIDLESTATEHEADER = 22;

  private static final int LAYOUT_VIEWREQUIREMENTBACKUPRESTORE = 23;

  private static final int LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED = 24;

  private static final int LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED = 25;

  private static final int LAYOUT_VIEWREQUIREMENTDEVICESLOADING = 26;

  private static final int LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE = 27;

  private static final int LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE = 28;

  private static final int LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE = 29;

  private static final int LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION = 30;

  private static final int LAYOUT_VIEWREQUIREMENTLOCALCONNECTION = 31;

  private static final int LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED = 32;

  private static final int LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED = 33;

  private static final int LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED = 34;

  private static final int LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED = 35;

  private static final int LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED = 36;

  private static final int LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING = 37;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPACTIVATED = 38;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED = 39;

  private static final int LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION = 40;

  private static final int LAYOUT_VIEWSECONDTAB = 41;

  private static final int LAYOUT_VIEWVOIPCALL = 42;

  /**
   * From here to the end of the list, each layout's binding takes a View array, as
   * view_idle_state_header's does.
   */
  private static final int LAYOUT_VOIPINCOMINGCALLTOOLBAR = 43;

  private static final int LAYOUT_VOIPONGOINGCALLNUMBERPAD = 44;

  private static final int LAYOUT_VOIPONGOINGCALLTOOLBAR = 45;

  private static final int LAYOUT_WIDGETSELECTDAYSLAYOUT = 46;

  /**
   * Keyed by R.layout resource id and valued by the local index above. The initial capacity of 46
   * equals the number of puts in the static block, so the backing arrays need not grow while it
   * runs. The field is public and its contents can be changed; an entry added elsewhere without a
   * matching switch case would make getDataBinder fall out of the switch and return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Runs once when the class is initialized, so the table is full before any getDataBinder call
    // can read it. Each line pairs a resource id with a distinct index. If two layouts shared an
    // index, both would reach the same case, and one of them would always fail that case's tag
    // check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dynamic_menu, LAYOUT_CAMERADYNAMICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_dynamic_menu_fullscreen, LAYOUT_CAMERADYNAMICMENUFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_fullscreen, LAYOUT_CAMERAFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_loading, LAYOUT_CAMERALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_name, LAYOUT_CAMERANAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_name_bottom, LAYOUT_CAMERANAMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_offline, LAYOUT_CAMERAOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_privacy, LAYOUT_CAMERAPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_record, LAYOUT_CAMERARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_recordings, LAYOUT_CAMERARECORDINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_static_menu, LAYOUT_CAMERASTATICMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.camera_tile, LAYOUT_CAMERATILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_camera_enviroments, LAYOUT_LIVECAMERAENVIROMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_navigation, LAYOUT_MAINNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_navigation_content, LAYOUT_MAINNAVIGATIONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_home, LAYOUT_TABMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_internet, LAYOUT_TABMAININTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_live, LAYOUT_TABMAINLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_phone, LAYOUT_TABMAINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_main_support, LAYOUT_TABMAINSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_coming_soon, LAYOUT_VIEWCOMINGSOON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_idle_state_header, LAYOUT_VIEWIDLESTATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_backup_restore, LAYOUT_VIEWREQUIREMENTBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_central_storage_enabled, LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_data_access_on_the_move_enabled, LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_devices_loading, LAYOUT_VIEWREQUIREMENTDEVICESLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_different_stargate, LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_firmware_with_hae, LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_free_handset_available, LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_internet_connection, LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_local_connection, LAYOUT_VIEWREQUIREMENTLOCALCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_local_connection_authorized, LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_server_connected, LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_stargate_connected, LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_nas_starlite_or_stargate_connected, LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_storage_connected, LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_try_again_loading, LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_activated, LAYOUT_VIEWREQUIREMENTVOIPACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_starlink_unsupported, LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_requirement_voip_subscription, LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_second_tab, LAYOUT_VIEWSECONDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voip_call, LAYOUT_VIEWVOIPCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_incoming_call_toolbar, LAYOUT_VOIPINCOMINGCALLTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_ongoing_call_number_pad, LAYOUT_VOIPONGOINGCALLNUMBERPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voip_ongoing_call_toolbar, LAYOUT_VOIPONGOINGCALLTOOLBAR);
    // After this last put, the table holds 46 entries, one for each local index from 1 to 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_select_days_layout, LAYOUT_WIDGETSELECTDAYSLAYOUT);
  }

  /**
   * Turns a layout id and its inflated root view into the matching binding, returns null for
   * layouts not listed here, and throws when the view's tag does not fit the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R.layout.camera_tile is found and gives 12 (LAYOUT_CAMERATILE), while a layout
    // id absent from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not in this table, so the method skips straight to return null
    // without ever reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled here, so views of unlisted
      // layouts are never checked or rejected by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag fails here, before the switch. It throws a plain
        // RuntimeException, unlike the IllegalArgumentException used when a tag is present but
        // wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with one exact string, build the binding on
      // a match, and otherwise throw with the layout name and the received tag. Each case either
      // returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_CAMERADYNAMICMENU: {
          // equals is called on the string literal rather than on the tag, so a tag of any type
          // can be compared; a tag that is not an equal String never matches and reaches the
          // throw.
          if ("layout/camera_dynamic_menu_0".equals(tag)) {
            // Each layout has its own binding class, and the class name need not echo the layout
            // name. Here camera_dynamic_menu is bound by CameraMenuItemBindingImpl.
            return new CameraMenuItemBindingImpl(bindingComponent, view);
          }
          // For example, a view tagged "layout/camera_tile_0" passed with camera_dynamic_menu's id
          // lands here, and the message reports that tag.
          throw new IllegalArgumentException("The tag for camera_dynamic_menu is invalid. Received: " + tag);
        }
        // camera_dynamic_menu_fullscreen gets CameraMenuBindingImpl, a different class from the
        // one camera_dynamic_menu gets just above.
        case  LAYOUT_CAMERADYNAMICMENUFULLSCREEN: {
          if ("layout/camera_dynamic_menu_fullscreen_0".equals(tag)) {
            return new CameraMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_dynamic_menu_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAFULLSCREEN: {
          if ("layout/camera_fullscreen_0".equals(tag)) {
            return new CameraFullscreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERALOADING: {
          if ("layout/camera_loading_0".equals(tag)) {
            return new CameraPreloaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERANAME: {
          if ("layout/camera_name_0".equals(tag)) {
            return new CameraLiveLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_name is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERANAMEBOTTOM: {
          if ("layout/camera_name_bottom_0".equals(tag)) {
            return new CameraBottomLabelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_name_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAOFFLINE: {
          if ("layout/camera_offline_0".equals(tag)) {
            return new CameraVisibilityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERAPRIVACY: {
          if ("layout/camera_privacy_0".equals(tag)) {
            return new PrivacyTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERARECORD: {
          if ("layout/camera_record_0".equals(tag)) {
            return new RecordIndicatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_record is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERARECORDINGS: {
          if ("layout/camera_recordings_0".equals(tag)) {
            return new CameraRecordingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_recordings is invalid. Received: " + tag);
        }
        case  LAYOUT_CAMERASTATICMENU: {
          if ("layout/camera_static_menu_0".equals(tag)) {
            return new CameraStaticMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_static_menu is invalid. Received: " + tag);
        }
        // Tracing the earlier example: index 12 reaches this case, the tag "layout/camera_tile_0"
        // matches, and a CameraTileBindingImpl is built over the view.
        case  LAYOUT_CAMERATILE: {
          if ("layout/camera_tile_0".equals(tag)) {
            return new CameraTileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for camera_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVECAMERAENVIROMENTS: {
          if ("layout/live_camera_enviroments_0".equals(tag)) {
            // live_camera_enviroments is bound by CameraTileBindingImpl2, not by the
            // CameraTileBindingImpl that camera_tile gets.
            return new CameraTileBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_camera_enviroments is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNAVIGATION: {
          if ("layout/main_navigation_0".equals(tag)) {
            return new MainNavigationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNAVIGATIONCONTENT: {
          if ("layout/main_navigation_content_0".equals(tag)) {
            return new MainNavigationContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for main_navigation_content is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINHOME: {
          if ("layout/tab_main_home_0".equals(tag)) {
            return new TabMainHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAININTERNET: {
          if ("layout/tab_main_internet_0".equals(tag)) {
            return new TabMainInternetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINLIVE: {
          if ("layout/tab_main_live_0".equals(tag)) {
            return new TabMainLiveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_live is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINPHONE: {
          if ("layout/tab_main_phone_0".equals(tag)) {
            // tab_main_phone is bound by TabAltBinding, the only tab layout here whose binding
            // class does not follow the TabMain naming of its neighbours.
            return new TabAltBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_TABMAINSUPPORT: {
          if ("layout/tab_main_support_0".equals(tag)) {
            return new TabSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tab_main_support is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMINGSOON: {
          if ("layout/view_coming_soon_0".equals(tag)) {
            return new ComingSoonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_coming_soon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIDLESTATEHEADER: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // one-element array. The four cases at the end of this switch do the same.
            return new IdleStateHeaderBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTBACKUPRESTORE: {
          if ("layout/view_requirement_backup_restore_0".equals(tag)) {
            return new RequirementBackupRestoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_backup_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTCENTRALSTORAGEENABLED: {
          if ("layout/view_requirement_central_storage_enabled_0".equals(tag)) {
            return new RequirementCentralStorageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_central_storage_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDATAACCESSONTHEMOVEENABLED: {
          if ("layout/view_requirement_data_access_on_the_move_enabled_0".equals(tag)) {
            return new RequirementDataAccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_data_access_on_the_move_enabled is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDEVICESLOADING: {
          if ("layout/view_requirement_devices_loading_0".equals(tag)) {
            return new RequirementDevicesLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_devices_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTDIFFERENTSTARGATE: {
          if ("layout/view_requirement_different_stargate_0".equals(tag)) {
            return new RequirementDifferentStargateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_different_stargate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTFIRMWAREWITHHAE: {
          if ("layout/view_requirement_firmware_with_hae_0".equals(tag)) {
            return new FirmwareSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_firmware_with_hae is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTFREEHANDSETAVAILABLE: {
          if ("layout/view_requirement_free_handset_available_0".equals(tag)) {
            return new FreeHandsetSupportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_free_handset_available is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTINTERNETCONNECTION: {
          if ("layout/view_requirement_internet_connection_0".equals(tag)) {
            return new InternetConnectionRequirementBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_internet_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTLOCALCONNECTION: {
          if ("layout/view_requirement_local_connection_0".equals(tag)) {
            return new LocalConnectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTLOCALCONNECTIONAUTHORIZED: {
          if ("layout/view_requirement_local_connection_authorized_0".equals(tag)) {
            return new LocalConnectionAuthorizedPreloaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_local_connection_authorized is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSERVERCONNECTED: {
          if ("layout/view_requirement_nas_server_connected_0".equals(tag)) {
            return new NasServerConnectedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_server_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSTARGATECONNECTED: {
          if ("layout/view_requirement_nas_stargate_connected_0".equals(tag)) {
            return new NasStargateConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_stargate_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTNASSTARLITEORSTARGATECONNECTED: {
          if ("layout/view_requirement_nas_starlite_or_stargate_connected_0".equals(tag)) {
            return new NasStarliteOrStargateConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_nas_starlite_or_stargate_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTSTORAGECONNECTED: {
          if ("layout/view_requirement_storage_connected_0".equals(tag)) {
            return new StorageConnectedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_storage_connected is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTTRYAGAINLOADING: {
          if ("layout/view_requirement_try_again_loading_0".equals(tag)) {
            return new ViewRequirementTryAgainLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_try_again_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPACTIVATED: {
          if ("layout/view_requirement_voip_activated_0".equals(tag)) {
            return new ViewRequirementVoipActivatedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_activated is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPSTARLINKUNSUPPORTED: {
          if ("layout/view_requirement_voip_starlink_unsupported_0".equals(tag)) {
            // view_requirement_voip_starlink_unsupported is bound by ContactsButtonsBindingImpl;
            // this pairing must be kept in step with the tag string above it.
            return new ContactsButtonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_starlink_unsupported is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREQUIREMENTVOIPSUBSCRIPTION: {
          if ("layout/view_requirement_voip_subscription_0".equals(tag)) {
            return new VoipSubscriptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_requirement_voip_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSECONDTAB: {
          if ("layout/view_second_tab_0".equals(tag)) {
            return new SegmentedTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_second_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOIPCALL: {
          if ("layout/view_voip_call_0".equals(tag)) {
            return new ViewVoipCallBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_voip_call is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPINCOMINGCALLTOOLBAR: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            // Wrapped the same way as view_idle_state_header. A caller holding several root views
            // can pass all of them through the array overload instead.
            return new VoipIncomingCallToolbarBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLNUMBERPAD: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            // Wrapped as a one-element array, so this binding sees only the single root view it
            // was given.
            return new NumberPadBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLTOOLBAR: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new MultiButtonBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSELECTDAYSLAYOUT: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            // Last case of the switch. All 46 local indexes have a case, each of which returns or
            // throws.
            return new SelectDaysBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every index that
    // passes the check above has a case that returns or throws.
    return null;
  }

  /**
   * Overload for bindings whose layout yields several root views. Only the five layouts whose
   * bindings take a View array are handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] exists whenever it is read
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same zero-means-unhandled rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are passed to the binding as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts that have a local index but no case here, such as camera_tile at 12, fall out of
      // the switch and return null instead of throwing. Their bindings are built only through the
      // single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWIDLESTATEHEADER: {
          if ("layout/view_idle_state_header_0".equals(tag)) {
            // The whole array goes to the constructor, whereas the single-view overload passes a
            // one-element array it builds itself.
            return new IdleStateHeaderBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for view_idle_state_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPINCOMINGCALLTOOLBAR: {
          if ("layout/voip_incoming_call_toolbar_0".equals(tag)) {
            return new VoipIncomingCallToolbarBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for voip_incoming_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLNUMBERPAD: {
          if ("layout/voip_ongoing_call_number_pad_0".equals(tag)) {
            return new NumberPadBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_number_pad is invalid. Received: " + tag);
        }
        case  LAYOUT_VOIPONGOINGCALLTOOLBAR: {
          if ("layout/voip_ongoing_call_toolbar_0".equals(tag)) {
            return new MultiButtonBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for voip_ongoing_call_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSELECTDAYSLAYOUT: {
          if ("layout/widget_select_days_layout_0".equals(tag)) {
            return new SelectDaysBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for widget_select_days_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached both for layouts absent from the lookup and for listed layouts that have no case in
    // this overload's switch.
    return null;
  }

  /**
   * Reverses the tag strings compared in getDataBinder, turning a root view's tag back into its
   * R.layout id, or 0 when the tag is not known.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The first call here initializes LayoutIdMap and fills its table. Java runs that static block
    // once, and other threads wait until it has finished before they read the map.
    Integer tmpVal = LayoutIdMap.layoutIdsByTag.get(tag);
    // An unknown tag gives a null Integer, which is checked before unboxing; unboxing a null would
    // throw NullPointerException. For example, "layout/camera_tile_0" returns
    // R.layout.camera_tile, while "layout/camera_tile_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the name of a numeric property id by looking it up in BrIdNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key. So ids outside the table, such as 44 or -1,
    // come back as null, while id 20 gives "cameraName".
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of four new mapper instances on every call; nothing is cached, so each call
   * allocates all four again.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(4);
    // Written fully qualified because the imported DataBinderMapperImpl has the same simple name.
    // This line and the third add create instances of two different classes.
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new AppDataBinderMapper());
    // This is the DataBinderMapperImpl named in the imports, not the androidx one created two
    // lines above.
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new JsonDataBinderMapper());
    return mappers;
  }

  /**
   * Lookup table from numeric property ids 0 to 43 to their names, read only by
   * convertBrIdToString. Because it is a nested static class, its table is filled when first used,
   * not when ViewDataBinderMapper is loaded.
   */
  private static class BrIdNames {
    /**
     * The keys are consecutive, but a SparseArray finds entries by key rather than by position, so
     * a gap would simply give null for the missing id.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(45);

    static {
      // Each id is mapped once. Putting an existing id again would replace its name, not add a
      // second entry.
      namesById.put(0, "_all");
      namesById.put(1, "listening");
      namesById.put(2, "privacyTurnOnEnabled");
      namesById.put(3, "offlineView");
      namesById.put(4, "illumination");
      namesById.put(5, "progressVisible");
      namesById.put(6, "gridItem");
      namesById.put(7, "recording");
      namesById.put(8, "talking");
      namesById.put(9, "sirenOn");
      namesById.put(10, "bigTile");
      namesById.put(11, "secondMenuPartVisible");
      namesById.put(12, "fullscreen");
      namesById.put(13, "multipleCameras");
      namesById.put(14, "blocked");
      namesById.put(15, "videoView");
      namesById.put(16, "privacyTurnOffEnabled");
      namesById.put(17, "temperature");
      namesById.put(18, "humidity");
      namesById.put(19, "snapshotDisabled");
      namesById.put(20, "cameraName");
      namesById.put(21, "incomingWithoutRingtest");
      namesById.put(22, "viewHolder");
      namesById.put(23, "swipeLabel");
      namesById.put(24, "backgroundColorId");
      namesById.put(25, "drawableId");
      namesById.put(26, "dataContext");
      namesById.put(27, "listener");
      namesById.put(28, "isNewTile");
      namesById.put(29, "ringtest");
      namesById.put(30, "isSchedulerVisible");
      namesById.put(31, "label");
      namesById.put(32, "ongoingWithoutNumberPadOn");
      namesById.put(33, "drawableOnId");
      namesById.put(34, "labelColorId");
      namesById.put(35, "incomingOn");
      namesById.put(36, "scene");
      namesById.put(37, "infoIconColorId");
      namesById.put(38, "drawableOffId");
      namesById.put(39, "newLabel");
      namesById.put(40, "isOn");
      namesById.put(41, "ongoingWithNumberPadOn");
      namesById.put(42, "newDrawableId");
      namesById.put(43, "drawableColorId");
    }

    public BrIdNames() {}
  }

  /**
   * Reverse table from tag strings to R.layout ids, read only by getLayoutId and filled on first
   * use, like BrIdNames.
   */
  private static class LayoutIdMap {
    /**
     * A HashMap created with capacity 46 gets a table of 64 buckets, which resizes only after 48
     * entries at the default load factor of 0.75. The 46 puts below therefore fit without a
     * resize.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(46);

    static {
      // Each key must match exactly the tag string compared for the same layout in getDataBinder,
      // or the two methods would disagree about that layout.
      layoutIdsByTag.put("layout/camera_dynamic_menu_0", R.layout.camera_dynamic_menu);
      layoutIdsByTag.put("layout/camera_dynamic_menu_fullscreen_0", R.layout.camera_dynamic_menu_fullscreen);
      layoutIdsByTag.put("layout/camera_fullscreen_0", R.layout.camera_fullscreen);
      layoutIdsByTag.put("layout/camera_loading_0", R.layout.camera_loading);
      layoutIdsByTag.put("layout/camera_name_0", R.layout.camera_name);
      layoutIdsByTag.put("layout/camera_name_bottom_0", R.layout.camera_name_bottom);
      layoutIdsByTag.put("layout/camera_offline_0", R.layout.camera_offline);
      layoutIdsByTag.put("layout/camera_privacy_0", R.layout.camera_privacy);
      layoutIdsByTag.put("layout/camera_record_0", R.layout.camera_record);
      layoutIdsByTag.put("layout/camera_recordings_0", R.layout.camera_recordings);
      layoutIdsByTag.put("layout/camera_static_menu_0", R.layout.camera_static_menu);
      layoutIdsByTag.put("layout/camera_tile_0", R.layout.camera_tile);
      layoutIdsByTag.put("layout/live_camera_enviroments_0", R.layout.live_camera_enviroments);
      layoutIdsByTag.put("layout/main_navigation_0", R.layout.main_navigation);
      layoutIdsByTag.put("layout/main_navigation_content_0", R.layout.main_navigation_content);
      layoutIdsByTag.put("layout/tab_main_home_0", R.layout.tab_main_home);
      layoutIdsByTag.put("layout/tab_main_internet_0", R.layout.tab_main_internet);
      layoutIdsByTag.put("layout/tab_main_live_0", R.layout.tab_main_live);
      layoutIdsByTag.put("layout/tab_main_phone_0", R.layout.tab_main_phone);
      layoutIdsByTag.put("layout/tab_main_support_0", R.layout.tab_main_support);
      layoutIdsByTag.put("layout/view_coming_soon_0", R.layout.view_coming_soon);
      layoutIdsByTag.put("layout/view_idle_state_header_0", R.layout.view_idle_state_header);
      layoutIdsByTag.put("layout/view_requirement_backup_restore_0", R.layout.view_requirement_backup_restore);
      layoutIdsByTag.put("layout/view_requirement_central_storage_enabled_0", R.layout.view_requirement_central_storage_enabled);
      layoutIdsByTag.put("layout/view_requirement_data_access_on_the_move_enabled_0", R.layout.view_requirement_data_access_on_the_move_enabled);
      layoutIdsByTag.put("layout/view_requirement_devices_loading_0", R.layout.view_requirement_devices_loading);
      layoutIdsByTag.put("layout/view_requirement_different_stargate_0", R.layout.view_requirement_different_stargate);
      layoutIdsByTag.put("layout/view_requirement_firmware_with_hae_0", R.layout.view_requirement_firmware_with_hae);
      layoutIdsByTag.put("layout/view_requirement_free_handset_available_0", R.layout.view_requirement_free_handset_available);
      layoutIdsByTag.put("layout/view_requirement_internet_connection_0", R.layout.view_requirement_internet_connection);
      layoutIdsByTag.put("layout/view_requirement_local_connection_0", R.layout.view_requirement_local_connection);
      layoutIdsByTag.put("layout/view_requirement_local_connection_authorized_0", R.layout.view_requirement_local_connection_authorized);
      layoutIdsByTag.put("layout/view_requirement_nas_server_connected_0", R.layout.view_requirement_nas_server_connected);
      layoutIdsByTag.put("layout/view_requirement_nas_stargate_connected_0", R.layout.view_requirement_nas_stargate_connected);
      layoutIdsByTag.put("layout/view_requirement_nas_starlite_or_stargate_connected_0", R.layout.view_requirement_nas_starlite_or_stargate_connected);
      layoutIdsByTag.put("layout/view_requirement_storage_connected_0", R.layout.view_requirement_storage_connected);
      layoutIdsByTag.put("layout/view_requirement_try_again_loading_0", R.layout.view_requirement_try_again_loading);
      layoutIdsByTag.put("layout/view_requirement_voip_activated_0", R.layout.view_requirement_voip_activated);
      layoutIdsByTag.put("layout/view_requirement_voip_starlink_unsupported_0", R.layout.view_requirement_voip_starlink_unsupported);
      layoutIdsByTag.put("layout/view_requirement_voip_subscription_0", R.layout.view_requirement_voip_subscription);
      layoutIdsByTag.put("layout/view_second_tab_0", R.layout.view_second_tab);
      layoutIdsByTag.put("layout/view_voip_call_0", R.layout.view_voip_call);
      layoutIdsByTag.put("layout/voip_incoming_call_toolbar_0", R.layout.voip_incoming_call_toolbar);
      layoutIdsByTag.put("layout/voip_ongoing_call_number_pad_0", R.layout.voip_ongoing_call_number_pad);
      layoutIdsByTag.put("layout/voip_ongoing_call_toolbar_0", R.layout.voip_ongoing_call_toolbar);
      layoutIdsByTag.put("layout/widget_select_days_layout_0", R.layout.widget_select_days_layout);
    }

    public LayoutIdMap() {}
  }
}
