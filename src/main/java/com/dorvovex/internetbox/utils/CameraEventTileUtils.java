/*
 * Keeps day-label checks and camera event tile selection consistent in a flat recycler list, where
 * each CameraEventDayLabel is followed by the tiles of its day. Checking a label selects or
 * deselects every tile up to the next label. Toggling a tile rechecks its day label only when
 * every tile of that day is selected. CameraEventDayBriefTile items are never selected by a label
 * or by a toggle. All methods change the given items in place.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.BaseCameraEventTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayBriefTile;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera.CameraEventDayLabel;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.ArrayList;
import java.util.List;

public class CameraEventTileUtils {

  /**
   * The item at itemPos must be a CameraEventDayLabel, otherwise the cast fails. The scan stops at
   * the first item that is not a tile, which is the next label or the end of the list. For
   * example, a label at 3 with tiles at 4 to 6 and a label at 7 updates only items 4, 5 and 6.
   */
  public static void propagateDayLabelState(ArrayList<AbstractRecyclerItem> adapterItems, int itemPos) {
    CameraEventDayLabel label = (CameraEventDayLabel) adapterItems.get(itemPos);
    label.toggleChecked();

    int i = itemPos + 1;
    while (i < adapterItems.size() && (adapterItems.get(i) instanceof BaseCameraEventTile)) {

      if (!(adapterItems.get(i) instanceof CameraEventDayBriefTile)) {
        ((BaseCameraEventTile) adapterItems.get(i)).setSelected(label.isChecked());
      }
      i++;
    }
  }

  /**
   * The item at itemPos must be a tile. Returns false, with nothing changed, for a brief tile, so
   * the caller can tell the tap was ignored. The tile's getInfo() value is used as the text of its
   * day label.
   */
  public static boolean toggleTileAndUpdateLabel(ArrayList<AbstractRecyclerItem> adapterItems, int itemPos) {
    BaseCameraEventTile cameraEventTile = (BaseCameraEventTile) adapterItems.get(itemPos);
    if (cameraEventTile instanceof CameraEventDayBriefTile) {
      return false;
    }
    cameraEventTile.setSelected(!cameraEventTile.isSelected());

    updateDayLabelSelection(adapterItems, cameraEventTile.getInfo());
    return true;
  }

  /**
   * Skips items until the label whose text equals label, then ANDs the selection of the tiles
   * after it. It stops at the first unselected tile or at the next label. With tiles selected,
   * selected, unselected, the label ends unchecked. A label with no tiles ends checked, and if no
   * label matches, nothing changes.
   */
  public static void updateDayLabelSelection(ArrayList<AbstractRecyclerItem> adapterItems, String label) {
    CameraEventDayLabel targetLabel = null;
    boolean allSelected = true;

    for (AbstractRecyclerItem item : adapterItems) {

      if (!(item instanceof CameraEventDayLabel)) {

        if (targetLabel != null) {
          BaseCameraEventTile tile = (BaseCameraEventTile) item;
          allSelected = allSelected && tile.isSelected();
          if (!allSelected) {
            break; // everything after this break point is not needed
          }
        }

      } else {

        if (targetLabel == null) { // no matching label found yet

          targetLabel = (CameraEventDayLabel) item;
          if (!targetLabel.getLabel().equals(label)) {
            targetLabel = null;
          }

        } else {
          break; // next day reached
        }
      }
    }

    if (targetLabel != null) {
      targetLabel.setChecked(allSelected);
    }
  }

  /**
   * selected only controls tile highlighting and label expansion; tile selection and label checks
   * are cleared in both cases. Any item that is not a tile must be a label.
   */
  public static void setAllSelected(ArrayList<AbstractRecyclerItem> items, boolean selected) {
    for (AbstractRecyclerItem item : items) {
      if (item instanceof BaseCameraEventTile) {
        BaseCameraEventTile tile = (BaseCameraEventTile) item;
        tile.setHighlighted(selected);
        tile.setSelected(false);
      } else {
        CameraEventDayLabel label = (CameraEventDayLabel) item;
        label.setExpanded(selected);
        label.setChecked(false);
      }
    }
  }

  public static boolean hasSelectedTiles(ArrayList<AbstractRecyclerItem> adapterItems) {
    return getSelectedTiles(adapterItems).size() > 0;
  }

  /**
   * Tiles come back in list order; labels are skipped.
   */
  public static List<BaseCameraEventTile> getSelectedTiles(ArrayList<AbstractRecyclerItem> adapterItems) {
    List<BaseCameraEventTile> selectedItems = new ArrayList<>();

    for (AbstractRecyclerItem item : adapterItems) {
      if (item instanceof BaseCameraEventTile) {
        BaseCameraEventTile tile = (BaseCameraEventTile) item;

        boolean selected = tile.isSelected();
        if (selected) {
          selectedItems.add(tile);
        }
      }
    }

    return selectedItems;
  }
}
