/*
 * Builds the support and settings screen from fixed sections plus a settings section that depends
 * on the device. initView wires click handlers for the tile-size, storage-limit and sign-out rows
 * and hides the voice assistant item, which updateView hides again on every call. The
 * storage-limit dialog receives a MaxStorageListener bound to this view, so the listener can
 * update maxStorageItem and refresh its row. Adapter items are cleared whenever the screen pauses.
 */
package app.device.settings;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.TileSizeSettingsActivity;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import app.home.listitem.NavigationItem;
import app.home.listitem.ListItem;
import app.home.listitem.ButtonItem;
import app.ui.list.sections.Section;
import app.ui.list.sections.PlainSection;
import app.ui.list.sections.HeaderSection;
import app.home.sections.ItemKey;
import app.phones.decoration.PaddedDividerDecoration;
import app.nas.session.StorageCacheManager;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.ui.NavigationUtils;
import app.data.AppDataManager;

import java.util.ArrayList;
import java.util.List;

public class SupportSettingsView extends BaseDynamicRecyclerListView {
    /**
     * Null when the settings section has no MAXIMUM_STORAGE_LIMIT key. MaxStorageListener writes
     * its description after each pick.
     */
    public ListItem maxStorageItem;
    /**
     * Null on tablets, where the tile-size key is never added, so updateView checks it first.
     */
    public NavigationItem tileSizeItem;

    public SupportSettingsView() {
        // The fourth entry is null when buildSettingsSection finds no settings item that applies.
        this.contentProviders = new Section[]{
                new HeaderSection(R.string.Support, new ItemKey[]{ItemKey.HOME_NETWORK_SUPPORT,
                        ItemKey.HOME_APP_SUPPORT, ItemKey.HOME_APP_FEEDBACK, ItemKey.HOME_APP_INTRODUCTION,
                        ItemKey.HOME_APP_VOICE_ASSISTANT}, true),
                new HeaderSection(R.string.DorvovexApps, new ItemKey[]{ItemKey.TV_AIR_APP, ItemKey.MY_CLOUD_APP,
                        ItemKey.BLUEWIN_APP, ItemKey.MY_DORVOVEX_APP}),
                new HeaderSection(R.string.TechnicalInfos, new ItemKey[]{ItemKey.CONDITIONS_OF_USE,
                        ItemKey.OPEN_SOURCE, ItemKey.VERSION}),
                buildSettingsSection(),
                new PlainSection(new ItemKey[]{ItemKey.SUPPORT_LOGOUT_BUTTON}),
        };
    }

    /**
     * Adds the tile-size key only off tablets and the storage key only when
     * isPairedWithStargateType is true, and returns null if neither applies. For example, a paired
     * tablet gets a section holding only MAXIMUM_STORAGE_LIMIT.
     */
    public static HeaderSection buildSettingsSection() {
        List<ItemKey> sectionItems = new ArrayList<>();

        if (!AndroidUtils.isTablet())
            sectionItems.add(ItemKey.HELP_SIZE_OF_SMART_HOME_TILE);

        if (DeviceInfo.isPairedWithStargateType())
            sectionItems.add(ItemKey.MAXIMUM_STORAGE_LIMIT);

        if (sectionItems.isEmpty())
            return null;

        ItemKey[] itemKeys = new ItemKey[sectionItems.size()];
        sectionItems.toArray(itemKeys);
        HeaderSection settings = new HeaderSection(R.string.Settings, itemKeys);

        return settings;
    }

    public final void openTileSizeSettings() {
        NavigationUtils.changeActivity(TileSizeSettingsActivity.class);
    }

    /**
     * Looks the item up through createItem, as initView does, and does nothing when null comes
     * back.
     */
    public final void hideVoiceAssistant() {
        ListItem item = createItem(ItemKey.HOME_APP_VOICE_ASSISTANT);
        if (item != null)
            item.setVisibleAndUpdateItem(false);
    }

    /**
     * The list opens on the stored cache-size index. The positions in max_cache_disk_space_labels
     * are the indexes that MaxStorageListener stores back.
     */
    public final void showCacheLimitDialog() {
        String cacheLimit = AppHolder.getString(R.string.Cache_limit);
        String description = AppHolder.getString(R.string.CacheDescription);

        StorageCacheManager cacheManager = AppAccessor.getRepository();
        DialogFactory.showListDialog(cacheLimit, description, cacheManager.getCacheSizeIndex(), getResources()
                .getStringArray(R.array.max_cache_disk_space_labels), new MaxStorageListener(SupportSettingsView.this));
    }

    @Override
    public RecyclerView.ItemDecoration getDivider() {
        return new PaddedDividerDecoration(getContext(), R.drawable.item_decoration_line, true);
    }

    @Override
    public void initView() {
        super.initView();

        hideVoiceAssistant();

        tileSizeItem = (NavigationItem) createItem(ItemKey.HELP_SIZE_OF_SMART_HOME_TILE);
        if (tileSizeItem != null)
            tileSizeItem.setClickListener(view -> openTileSizeSettings());

        maxStorageItem = createItem(ItemKey.MAXIMUM_STORAGE_LIMIT);
        if (maxStorageItem != null) {
            ((NavigationItem) maxStorageItem).setClickListener(view -> showCacheLimitDialog());
        }

        // Unlike the other rows, this result is not null-checked. Its key is listed in the
        // constructor's final PlainSection no matter the device.
        ButtonItem signOutButton = (ButtonItem) createItem(ItemKey.SUPPORT_LOGOUT_BUTTON);
        signOutButton.setClickListener(view -> DialogFactory.showConfirmDisconnectDialog());
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.clearItems();
    }

    @Override
    public void updateView(String tag) {
        hideVoiceAssistant();

        // Shows the small or normal tile-size text according to the stored mode, then refreshes
        // only that row.
        if (tileSizeItem != null) {
            boolean smallMode = AppDataManager.getInstance().isSmartHomeTilesSmallMode();
            tileSizeItem.getContent().setDescription(smallMode ? R.string.DeviceTileSizeSmall : R.string.DeviceTileSizeNormal);
            adapter.refreshItem(ItemKey.HELP_SIZE_OF_SMART_HOME_TILE);
        }
    }
}
