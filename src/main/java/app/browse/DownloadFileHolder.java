/*
 * Hosts a single DownloadFileFragment for the current entry. restoreState keeps the saved bundle
 * as the fragment arguments and adds the entry at currentIndex to this list, so createFragment
 * builds the fragment from that bundle; before restoreState runs the arguments are null. Status
 * callbacks open the downloaded file when the fragment cannot display it.
 */
package app.browse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.model.DirEntry;

import java.util.List;

public class DownloadFileHolder extends FileBrowserBase {
    public Bundle fragmentArgs;
    public DownloadFileFragment downloadFragment;

    public Fragment createFragment() {
        downloadFragment = DownloadFileFragment.newInstance(fragmentArgs);
        return downloadFragment;
    }

    @Override
    public void onCreateView() {
    }

    /**
     * Adds the entry and repoints currentIndex to its position in this list.
     */
    public boolean addCurrentToList() {
        List<DirEntry> entries = app.getDirEntries();
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            this.entries.add(entries.get(currentIndex));
            // The entry was just appended, so its index is the size minus one; an empty list gives
            // 0.
            currentIndex = this.entries.size() - 1;
            return true;
        }
        return false;
    }

    public boolean isFragmentReady() {
        return downloadFragment == null || downloadFragment.isDownloadFinished();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStatus(String status) {
        if ((downloadFragment != null) && !downloadFragment.isDisplayable()) {
            downloadFragment.openDownloadedFile();
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        fragmentArgs = savedInstanceState;
        addCurrentToList();
    }

}
