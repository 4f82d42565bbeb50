/*
 * Switches a two-page image browser between all pictures (page 0) and folders (page 1), supplying
 * the image-specific detail and thumbnail adapters.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.image.ImageAdapter;
import com.dorvovex.internetbox.activities.media.image.ImageThumbAdapter;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import app.dlna.DlnaMediaManager;

public class ImageListPresenter extends ThumbsListPresenter {

	// ViewPager methods
	@Override
	public void onPageSelected(int position) {
		// Any page other than 0 counts as folders; for example, position 1 selects FOLDERS and
		// triggers refreshFolders.
		DlnaMediaManager.BrowseCategory viewType = position != 0 ? DlnaMediaManager.BrowseCategory.FOLDERS : DlnaMediaManager.BrowseCategory.ALL_PICTURES;
		setViewType(viewType);
		if (viewType.equals(DlnaMediaManager.BrowseCategory.FOLDERS)) {
			refreshFolders();
		}
	}

	@Override
	protected int getPageForViewType(DlnaMediaManager.BrowseCategory viewType) {
		// Inverse of onPageSelected: FOLDERS maps to page 1 and every other category to page 0.
		return DlnaMediaManager.BrowseCategory.FOLDERS.equals(viewType) ? 1 : 0;
	}

	// General
	@Override
	public DetailItemsAdapter createDetailAdapter() {
		return new ImageAdapter(this, ui.getContext());
	}

	@Override
	public ThumbsAdapter createThumbsAdapter() {
		return new ImageThumbAdapter(this, ui.getContext());
	}

}
