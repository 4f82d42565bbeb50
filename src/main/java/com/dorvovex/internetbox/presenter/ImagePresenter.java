/*
 * Pages through the image entries of the current list using a three-fragment window: previous,
 * current and next around currentIndex. restoreState filters the images and builds the window, and
 * the ImagesFragmentAdapter serves those fragments to the ViewPager. onPageSelected slides the
 * window by one page and starts deferred downloads. onMessage, triggered when the current entry's
 * name arrives, starts the neighbours' deferred downloads and displays the current image.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

public class ImagePresenter extends PreviewPresenter implements ViewPager.OnPageChangeListener {

	public interface ImageUI extends PreviewUI {

		public void onImagesReady();
	}

	/**
	 * The window fragments; a neighbour is null when its index falls outside entries.
	 */
	private DownloadFileFragment currentFragment;
	private DownloadFileFragment nextFragment;
	private DownloadFileFragment previousFragment;

	@Override
	public void onPageSelected(int position) {
		Log.d(this, "<ENCODED>e/pchAE/wN6161yygGoP6wp3PVtbFn8pM+BnYfyp7sghLbNom+MiHeaGGGr4uTtT</ENCODED>", position);
		// The page being left is marked deferred before the window moves.
		currentFragment.setDeferred(true);
		// Forward swipe from 4 to 5: the old page 4 becomes previous, the old next becomes
		// current, and page 6 is created. The new next is created load-only when the new current
		// still had to start its download.
		if (position == currentIndex + 1) {
			previousFragment = currentFragment;
			currentFragment = nextFragment;
			if (currentFragment.isDeferred()) {
				currentFragment.startDownload();
				nextFragment = createFragmentAt(position + 1, true);
			} else {
				nextFragment = createFragmentAt(position + 1, false);
			}
		} else if (position == currentIndex - 1) {
			nextFragment = currentFragment;
			currentFragment = previousFragment;
			if (currentFragment.isDeferred()) {
				currentFragment.startDownload();
				previousFragment = createFragmentAt(position - 1, true);
			} else {
				previousFragment = createFragmentAt(position - 1, false);
			}
		}
		currentIndex = position;
		// If the new page is not downloaded yet, it is displayed later by onMessage.
		if (currentFragment.isDownloaded()) {
			updateCurrentFragment();
		}
		updateTitle();
	}

	@Override
	public void onMessage(String path) {
		DirEntry currentEntry = getCurrentEntry();
		// Only the message for the current entry's name triggers work, so neighbours start
		// downloading after the visible image.
		if (currentEntry != null && path.equals(currentEntry.getName())) {
			if (previousFragment != null && previousFragment.isDeferred()) {
				previousFragment.startDownload();
			}
			if (nextFragment != null && nextFragment.isDeferred()) {
				nextFragment.startDownload();
			}
			updateCurrentFragment();
		}
	}

	public void showPendingIfNeeded() {
		// A downloaded image that cannot be displayed switches the UI to its no-preview state.
		if (currentFragment.isDownloaded() && !currentFragment.canDisplay()) {
			((PreviewUI) ui).showNoPreview();
		}
	}

	private DownloadFileFragment createFragmentAt(final int index, boolean loadOnly) {
		// Out-of-range indexes give null, so the first and last images have no previous or next
		// fragment.
		if (index < 0 || index >= entries.size()) {
			return null;
		}
		if (index == getCurrentIndex()) {
			((PreviewUI) ui).hidePreviewLoading();
		}
		DirEntry entry = entries.get(index);
		// loadOnly is passed through to DownloadFileFragment.forEntry along with the entry's id,
		// name, extension, path, parent and size.
		return DownloadFileFragment.forEntry(entry.getId(), entry.getName(), entry.getExtension(), entry.getPath(), entry.getParentId(), entry.getSize(), loadOnly);
	}

	private void updateCurrentFragment() {
		// The waiting state is synced first, then the fragment is either shown as no-preview or
		// displayed once.
		syncFragmentState();
		if (!currentFragment.canDisplay()) {
			((PreviewUI) ui).showNoPreview();
		} else if (!currentFragment.isDisplayed()) {
			currentFragment.display();
		}

	}

	@Override
	protected boolean isPreviewSupported() {
		List<DirEntry> listEntries = controller.getEntries();
		if (currentIndex >= 0 && currentIndex < listEntries.size()) {
			for (DirEntry entry : listEntries) {
				// Keeps files that are images, or any file when the list comes from DLNA, and
				// skips entries still uploading.
				if ((fromDlna || entry.isImageType()) && entry.isFile() && !entry.isUploading()) {
					entries.add(entry);
				}
			}
			// The list index is remapped to the filtered index. For [folder, a.jpg, b.txt, c.png]
			// with currentIndex 3, entries is [a.jpg, c.png] and currentIndex becomes 1; a
			// filtered-out selection gives -1 and false.
			currentIndex = entries.indexOf(listEntries.get(currentIndex));
			return currentIndex != -1;
		}
		return false;
	}

	public void syncFragmentState() {
		if (currentFragment != null) {
			// The fragment waits while its download is unfinished or while the preview is hidden.
			currentFragment.setWaiting(!currentFragment.isDownloaded() || !((PreviewUI) ui).isPreviewVisible());
		}
	}

	@Override
	public void restoreState(Bundle savedState) {
		super.restoreState(savedState);
		if (isPreviewSupported()) {
			// The current image is created ready to load, and its neighbours are created
			// load-only.
			currentFragment = createFragmentAt(currentIndex, false);
			previousFragment = createFragmentAt(currentIndex - 1, true);
			nextFragment = createFragmentAt(currentIndex + 1, true);
			((ImageUI) ui).onImagesReady();
			updateTitle();
		}
	}

	public PagerAdapter createPagerAdapter(FragmentManager fm) {
		return new ImagesFragmentAdapter(fm);
	}

	public boolean isCurrentReadyToShow() {
		// Same condition as showPendingIfNeeded: downloaded but not displayable.
		return currentFragment.isDownloaded() && !currentFragment.canDisplay();
	}

	class ImagesFragmentAdapter extends FragmentStatePagerAdapter {
		public ImagesFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Log.d(this, "<ENCODED>rlTxL5jEaWHr3usNzMZ3/ELW0PYqFGDGxRXADLK+sMtEoifT2BsNhnUDlrVyOGtS</ENCODED>", position);
			// Positions in the window return the stored fragments; any other position gets a fresh
			// load-only fragment that is not stored.
			if (position == currentIndex) {
				return currentFragment;
			} else if (position == currentIndex + 1) {
				return nextFragment;
			} else if (position == currentIndex - 1) {
				return previousFragment;
			} else {
				Log.d(this, "<ENCODED>/+IUJDEjoAzbne+GSQfRvrXOxaLPBqT2t85OzeaLuNXyT9uI8l6uIUGkrtpXe19i</ENCODED>", position, "<ENCODED>D/QcPQwa88KQCUHZnVro0hQfw6qqAuWIdM5QaTgnOK4=</ENCODED>", currentIndex);
				return createFragmentAt(position, true);
			}
		}

		@Override
		public int getCount() {
			// The pager size is the filtered image list, not the full directory list.
			return entries.size();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// do nothing

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// do nothing

	}

}
