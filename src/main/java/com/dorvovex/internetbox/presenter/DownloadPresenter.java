/*
 * Shows one entry through a DownloadFileFragment. The restored bundle is kept as the fragment's
 * arguments, and the entry at currentIndex is added to entries. Messages display the fragment
 * once, and isFragmentReady reports whether it has finished downloading.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.model.DirEntry;

import java.util.List;

public class DownloadPresenter extends PreviewPresenter {

	private DownloadFileFragment fragment;
	private Bundle arguments;

	@Override
	public void restoreState(Bundle savedState) {
		super.restoreState(savedState);
		// Kept so that createFragment can build the fragment from the same restored arguments.
		arguments = savedState;
		// Called for its side effect of adding the current entry to entries; the result is not
		// used.
		isPreviewSupported();
	}

	@Override
	protected boolean isPreviewSupported() {
		List<DirEntry> listEntries = controller.getEntries();
		if(currentIndex >=0 && currentIndex < listEntries.size()) {
			entries.add(listEntries.get(currentIndex));
			return true;
		}
		return false;
	}

	@Override
	public void onMessage(String path) {
		// Shows the fragment only the first time a message arrives; later messages leave it as it
		// is.
		if (fragment != null && !fragment.isDisplayed()) {
			fragment.display();
		}
	}

	@Override
	public void onPreviewShown() {
	}

	@Override
	public void onPreviewHidden() {
	}

	public Fragment createFragment() {
		fragment = DownloadFileFragment.newInstance(arguments);
		return fragment;
	}

	public boolean isFragmentReady() {
		// True when no fragment has been created yet, or once it has downloaded.
		return fragment == null || fragment.isDownloaded();
	}
}
