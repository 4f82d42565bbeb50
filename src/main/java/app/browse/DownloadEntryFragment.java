/*
 * Opens a preview for one entry: restoreState copies the entry at currentIndex from the app's
 * shared listing into this fragment's own list, repoints currentIndex to it and, when that
 * succeeds, shows loading and opens the preview.
 */
package app.browse;

import android.os.Bundle;

import com.dorvovex.internetbox.model.DirEntry;

import java.util.List;

public class DownloadEntryFragment extends FileBrowserBase {

    public boolean selectCurrentEntry() {
        List<DirEntry> entries = app.getDirEntries();
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            DirEntry entry = entries.get(currentIndex);
            this.entries.add(entry);
            currentIndex = this.entries.indexOf(entry);
            return currentIndex != -1;
        }

        return false;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (selectCurrentEntry()) {
            view.showLoading();
            openPreview(getCurrentEntry(), currentIndex);
        }
    }

}
