/*
 * Opens a single-document preview: after state is restored, the list entry at currentIndex becomes
 * the only preview candidate, and loading is shown while the preview opens.
 */
package com.dorvovex.internetbox.presenter;

import android.os.Bundle;

import com.dorvovex.internetbox.model.DirEntry;

import java.util.List;

public class DocumentPresenter extends PreviewPresenter {

	@Override
	public void restoreState(Bundle savedState) {
		super.restoreState(savedState);
		if(isPreviewSupported()) {
			ui.showLoading();
			openPreview(getCurrentEntry(), currentIndex);
		}
	}

	@Override
	protected boolean isPreviewSupported() {
		List<DirEntry> listEntries = controller.getEntries();
		if (currentIndex >= 0 && currentIndex < listEntries.size()) {
			DirEntry entry = listEntries.get(currentIndex);
			// The chosen entry is appended to entries and currentIndex is remapped to its position
			// there; indexOf gives -1 if it is absent.
			entries.add(entry);
			currentIndex = entries.indexOf(entry);
			return currentIndex != -1;
		}
		return false;
	}
}
