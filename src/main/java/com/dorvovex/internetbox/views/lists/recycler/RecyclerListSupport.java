/*
 * Builds the support and settings list: the constructor fixes the section layout, and initView
 * attaches click handlers to the items that ended up in the built list. The tile size item opens a
 * separate settings screen. The storage limit item opens a selection dialog; the chosen index is
 * written to the NAS controller, and the controller's label is shown back in the row. updateView
 * re-reads the stored tile size mode into the tile row, and onPause clears any row highlights.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.TileSizeSettingsActivity;
import com.dorvovex.internetbox.activities.interfaces.MaterialDialogListener;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.nas.NASContentController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Support and settings list.
 */
public class RecyclerListSupport extends BaseDynamicRecyclerListView {

  /**
   * Kept as a field so the storage limit dialog callback can write the new value text into this
   * row later; stays null when buildOptionalSection leaves the storage limit item out.
   */
  private BaseRecyclerViewItem storageLimitItem;

  /**
   * Kept so updateView can refresh the shown tile size label; null on tablets, where
   * buildOptionalSection omits this item.
   */
  private RVListItemNavigation smartHomeTileItem;

  public RecyclerListSupport() {
    // Sections appear in array order: network, applications, app information, the optional
    // appearance section, then the logout button in a section without a header.
    final RVListSectionHeader network = new RVListSectionHeader(R.string.settings_network_label,
        new ListItemID[] {ListItemID.HOME_NETWORK_SUPPORT, ListItemID.HOME_APP_SUPPORT, ListItemID.HOME_APP_FEEDBACK, ListItemID.HOME_APP_INTRODUCTION},
        true);
    final RVListSectionHeader applications = new RVListSectionHeader(R.string.settings_applications_label,
        new ListItemID[] {ListItemID.TV_AIR_APP, ListItemID.MY_CLOUD_APP, ListItemID.BLUEWIN_APP, ListItemID.MY_DORVOVEX_APP });
    final RVListSectionHeader appInformation = new RVListSectionHeader(R.string.settings_info_label,
        new ListItemID[] {ListItemID.CONDITIONS_OF_USE, ListItemID.OPEN_SOURCE, ListItemID.VERSION });
    // buildOptionalSection runs here, once per instance, so tablet mode and NAS pairing are read
    // at construction and a later change in pairing does not add or remove the appearance items.
    sections = new RVBaseListSection[] {network, applications, appInformation, buildOptionalSection(),
        new RVListSectionEmpty(new ListItemID[] {ListItemID.SUPPORT_LOGOUT_BUTTON}) };
  }

  @Override
  protected RecyclerView.ItemDecoration getDivider() {
    return new ExtendedItemDecoration(getContext(), R.drawable.rv_divider, true);
  }

  /**
   * Init list view and populate it with content
   */
  @Override
  protected void initView() {
    super.initView();

    // tile size item opens the tile size settings
    smartHomeTileItem = (RVListItemNavigation) findItem(ListItemID.HELP_SIZE_OF_SMART_HOME_TILE);
    // The tile size item exists only on phones, so the lookup can return null.
    if (smartHomeTileItem != null) {
      smartHomeTileItem.setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onTileSizeClicked(v);
        }
      });
    }

    // storage limit item opens the storage limit selection
    storageLimitItem = findItem(ListItemID.MAXIMUM_STORAGE_LIMIT);
    // The storage limit item exists only when paired with the NAS storage type.
    if (storageLimitItem != null) {
      ((RVListItemNavigation) storageLimitItem).setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onStorageLimitClicked(v);
        }
      });
    }

    // The logout button sits in the fixed last section built by the constructor, so it is looked
    // up without a null check.
    final RVListItemButton logout = (RVListItemButton) findItem(ListItemID.SUPPORT_LOGOUT_BUTTON);
    logout.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onLogoutClicked(v);
      }
    });
  }

  // open tile settings
  private void onTileSizeClicked(View view) {
    openTileSizeSettings();
  }

  private void onStorageLimitClicked(View view) {
    showStorageLimitDialog();
  }

  private static void onLogoutClicked(View view) {
    DialogUtils.showErrorDialog();
  }

  private void openTileSizeSettings() {
    NavigationUtils.startActivity(TileSizeSettingsActivity.class);
  }

  // open selection dialog for storage limit setting
  private void showStorageLimitDialog() {
    String title = AppHolder.getString(R.string.settings_nas_cacheSetting);
    String hint = AppHolder.getString(R.string.settings_nas_cacheSetting_description);

    // get current cache size index
    int currentIndex = IBAppHolder.getPairNASController().getCacheSizeIndex();
    // currentIndex preselects an entry of labelsArray, and the index the dialog reports is handed
    // straight to selectCacheSize, so the label array and the controller must use the same
    // ordering.
    String[] labelsArray = getResources().getStringArray(R.array.nas_max_size_values_labels);

    // show selection dialog
    DialogUtils.showSelectionListDialog(title, hint, currentIndex, labelsArray, new MaterialDialogListener() {
      @Override
      public void onDialogItemSelected(MaterialDialog dialog, int index) {
        // The controller is fetched again inside the callback rather than captured when the dialog
        // opens.
        final NASContentController controller = IBAppHolder.getPairNASController();
        controller.selectCacheSize(index);

        // update selected size text
        storageLimitItem.getContent().setValue(controller.getCacheSizeLabel());
        // Only this row is redrawn; the rest of the list is left as is.
        listContainer.updateItem(ListItemID.MAXIMUM_STORAGE_LIMIT);

        TrackingHelper.trackAction(AppHolder.getString(R.string.help_support_audio_storage_limit_success));
      }

      @Override
      public void onDialogClosed(MaterialDialog dialog) {

      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();

    // remove all selected highlights of other items for consistent behavior
    listContainer.deselectAll();
  }

  @Override
  protected void updateView(String id) {
    // update smart home tile item if available
    if (smartHomeTileItem != null) {
      // Example: if the stored mode is small, the row shows the tile_size_small text; otherwise it
      // shows tile_size_normal.
      int nameID = (AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode()) ? R.string.tile_size_small : R.string.tile_size_normal;
      smartHomeTileItem.getContent().setValueResId(nameID);
      listContainer.updateItem(ListItemID.HELP_SIZE_OF_SMART_HOME_TILE);
    }
  }

  // build content list item depending on connection parameter
  private static RVListSectionHeader buildOptionalSection() {
    // Collects zero, one or two item IDs, depending on device type and pairing.
    List<ListItemID> items = new ArrayList<ListItemID>();
    // add small tile item only on smart phones
    if (!AndroidUtils.isTablet()) {
      items.add(ListItemID.HELP_SIZE_OF_SMART_HOME_TILE);
    }
    // add storage limit item only if paired with NAS
    if (DeviceInfo.isPairedWithStragateType()) {
      items.add(ListItemID.MAXIMUM_STORAGE_LIMIT);
    }
    // On a tablet that is not paired with the NAS type, no appearance section is built and null is
    // returned in its place.
    if (items.isEmpty()) {
      return null;
    }
    // The array is sized exactly to the collected IDs; for example, a paired phone yields two
    // entries: tile size first, then storage limit.
    ListItemID[] listItems = new ListItemID[items.size()];
    // create header and return it
    items.toArray(listItems);
    return new RVListSectionHeader(R.string.settings_appearance_label, listItems);
  }

}
