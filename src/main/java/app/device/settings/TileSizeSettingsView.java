/*
 * Lets the user choose normal or small home tiles with two mutually exclusive check rows above an
 * explanatory text, and persists the choice through AppDataManager. A click first updates both
 * rows and then stores the flag. initView and updateView both read the stored flag back, so the
 * rows always start from the saved value.
 */
package app.device.settings;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.data.AppDataManager;
import app.home.sections.ItemKey;
import app.home.listitem.CheckableItem;
import app.home.listitem.ListItem;
import app.home.listitem.SimpleTextWithoutBackgroundItem;
import app.ui.list.sections.EmptySeparatorSection;
import app.ui.list.sections.Section;

public class TileSizeSettingsView extends BaseDynamicRecyclerListView {

    public CheckableItem smallTileItem, normalTileItem;

    public TileSizeSettingsView() {
        contentProviders = new Section[] {
                new EmptySeparatorSection(new ItemKey[] { ItemKey.SIZE_OF_SMART_HOME_TILE_NORMAL, ItemKey.SIZE_OF_SMART_HOME_TILE_SMALL, ItemKey.TILES_SIZE_DESCRIPTION })
        };
    }

    /**
     * true stores small mode, false stores normal mode.
     */
    public final void saveTileSize(boolean checked) {
        AppDataManager.getInstance().setSmartHomeTilesSmallMode(checked);
    }

    /**
     * Keeps exactly one of the two rows checked; both rows must already exist from initView.
     */
    public final void selectTileSize(boolean isSmall) {
        smallTileItem.setChecked(isSmall);
        normalTileItem.setChecked(!isSmall);
        notifyAdapterChanged();
    }

    @Override
    public void initView() {
        super.initView();
        getActivity().setTitle(R.string.DeviceTileSizeTitle);
        normalTileItem = (CheckableItem) createItem(ItemKey.SIZE_OF_SMART_HOME_TILE_NORMAL);
        smallTileItem = (CheckableItem) createItem(ItemKey.SIZE_OF_SMART_HOME_TILE_SMALL);
        // Click handling and the initial selection are set up only when both rows were created.
        if (normalTileItem != null && smallTileItem != null) {
            smallTileItem.setClickListener(v -> {
                selectTileSize(true);
                saveTileSize(true);
            });
            normalTileItem.setClickListener(v -> {
                selectTileSize(false);
                saveTileSize(false);
            });
            selectTileSize(AppDataManager.getInstance().isSmartHomeTilesSmallMode());
        }
        ListItem explanatoryText = createItem(ItemKey.TILES_SIZE_DESCRIPTION);
        // The text row is optional; when it is absent, only the two check rows are shown.
        if (explanatoryText != null) {
            ((SimpleTextWithoutBackgroundItem) explanatoryText).setText(AppHolder.getString(R.string.DeviceTileSizeExplanation));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void updateView(@Nullable String param) {
        selectTileSize(AppDataManager.getInstance().isSmartHomeTilesSmallMode());
    }
}
