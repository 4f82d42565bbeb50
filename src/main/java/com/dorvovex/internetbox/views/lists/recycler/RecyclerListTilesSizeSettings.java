/*
 * Shows two mutually exclusive tile size options (normal and small) and a description text. A tap
 * checks the tapped option, unchecks the other, and stores the choice through AppDataManager.
 * initView and updateView both read the stored flag, so the checks follow the persisted setting
 * when the list is built or refreshed.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSizeOfTiles;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Settings list for the smart home tile size.
 */
public class RecyclerListTilesSizeSettings extends BaseDynamicRecyclerListView {
  /**
   * Both option rows are looked up in initView; updateTileSizeSelection needs both to be present.
   */
  private RVListItemSizeOfTiles normalTileItem;
  private RVListItemSizeOfTiles smallTileItem;

  public RecyclerListTilesSizeSettings() {
    sections = new RVBaseListSection[] {
        new RVListSectionHeaderEmpty(
            new ListItemID[] {ListItemID.SIZE_OF_SMART_HOME_TILE_NORMAL, ListItemID.SIZE_OF_SMART_HOME_TILE_SMALL, ListItemID.TILES_SIZE_DESCRIPTION})};
  }

  /**
   * Init list view and populate it with content
   */
  @Override
  protected void initView() {
    super.initView();

    getActivity().setTitle(R.string.settings_support_sizeOfSmartHomeTile);

    normalTileItem = (RVListItemSizeOfTiles) findItem(ListItemID.SIZE_OF_SMART_HOME_TILE_NORMAL);
    smallTileItem = (RVListItemSizeOfTiles) findItem(ListItemID.SIZE_OF_SMART_HOME_TILE_SMALL);
    // Listeners and the initial selection are wired only when both rows are found, because
    // updateTileSizeSelection uses both.
    if ((normalTileItem != null) && (smallTileItem != null)) {
      smallTileItem.setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSmallTileClicked(v);
        }
      });
      normalTileItem.setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onNormalTileClicked(v);
        }
      });

      updateTileSizeSelection(AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode());
    }

    final BaseRecyclerViewItem descriptionItem = findItem(ListItemID.TILES_SIZE_DESCRIPTION);
    if (descriptionItem != null) {
      ((RVListItemSimpleTextWithoutBackground) descriptionItem).setText(AppHolder.getString(R.string.smart_home_tile_dimension_instruction));
    }
  }

  private void onSmallTileClicked(View view) {
    // The checks and redraw happen first, then the flag is saved; the order has no effect on the
    // stored value.
    updateTileSizeSelection(true);
    saveTileSizeSetting(true);
  }

  private void onNormalTileClicked(View view) {
    updateTileSizeSelection(false);
    saveTileSizeSetting(false);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  protected void updateView(String id) {
    // Re-syncs the checks with the stored flag, for example when the setting was changed
    // elsewhere.
    updateTileSizeSelection(AppDataManager.getAppDataManager().isSmartHomeTilesSmallMode());
  }

  /**
   * Keeps exactly one option checked: true checks small and unchecks normal, and false does the
   * reverse, followed by a full redraw.
   */
  private void updateTileSizeSelection(final boolean isSmallTilesEnabled) {
    smallTileItem.setChecked(isSmallTilesEnabled);
    normalTileItem.setChecked(!isSmallTilesEnabled);
    refreshView();
  }

  private void saveTileSizeSetting(final boolean isSmallTilesEnabled) {
    AppDataManager.getAppDataManager().setSmartHomeTilesSmallMode(isSmallTilesEnabled);
  }
}
