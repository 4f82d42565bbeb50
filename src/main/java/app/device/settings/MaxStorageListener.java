/*
 * Handles a pick in the cache-limit list dialog. It stores the chosen index on the repository's
 * cache manager, shows the manager's label as the storage row's description, refreshes that row
 * and tracks the change.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import app.home.sections.ItemKey;
import app.callbacks.ItemCallback;
import app.nas.session.StorageCacheManager;
import app.ui.AppAccessor;

public class MaxStorageListener implements ItemCallback {
	public final SupportSettingsView owner;

	public MaxStorageListener(SupportSettingsView owner) {
		this.owner = owner;
	}

	@Override
	public void onItemChanged(MaterialDialog dialog, int pos) {
		StorageCacheManager cacheManager = AppAccessor.getRepository();
		cacheManager.setCacheSizeIndex(pos);
		owner.maxStorageItem.getContent().setDescription(cacheManager.getCacheSizeLabel());
		owner.adapter.refreshItem(ItemKey.MAXIMUM_STORAGE_LIMIT);
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeMaxStorageLimit));

	}

	@Override
	public void onItemClicked(MaterialDialog dialog) {

	}
}
