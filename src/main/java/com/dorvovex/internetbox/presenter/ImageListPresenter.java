package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.activities.media.image.ImageAdapter;
import com.dorvovex.internetbox.activities.media.image.ImageThumbAdapter;
import com.dorvovex.internetbox.adapters.DetailItemsAdapter;
import com.dorvovex.internetbox.adapters.ThumbsAdapter;
import com.dorvovex.internetbox.dlna.DLNA;

public class ImageListPresenter extends ThumbsListPresenter {

	// ViewPager methods
	@Override
	public void onPageSelected(int position) {
		// Page 0 shows all pictures and any other page shows folders. Folders are reloaded each
		// time that page is selected.
		DLNA.ViewType viewType = position != 0 ? DLNA.ViewType.FOLDERS : DLNA.ViewType.ALL_PICTURES;
		setViewType(viewType);
		if (viewType.equals(DLNA.ViewType.FOLDERS)) {
			refreshFolders();
		}
	}

	@Override
	protected int getPageForViewType(DLNA.ViewType viewType) {
		// Inverse of the mapping in onPageSelected.
		return DLNA.ViewType.FOLDERS.equals(viewType) ? 1 : 0;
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
