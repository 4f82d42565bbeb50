/*
 * Pages through a folder's pictures with a window of three download fragments: the current one and
 * its previous and next neighbours. restoreState filters the shared listing into this list, builds
 * the current fragment unpaused and the neighbours paused, then tells the pager view to refresh.
 * Selecting a page slides the window by one, resuming the new current fragment if it was paused.
 * The pager adapter hands out the window's fragments and builds paused ones for other positions. A
 * status naming the current entry resumes paused neighbours and starts display.
 */
package app.browse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;

import app.callbacks.MarkerCallback;

import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.List;

/**
 * Picture viewer using a view pager that enables the swiping between the different supported
 * pictures of the current directory.
 */
public class DownloadPagerFragment extends FileBrowserBase implements ViewPager.OnPageChangeListener, MarkerCallback {
    public DownloadFileFragment currentFragment;
    public DownloadFileFragment previousFragment;
    public DownloadFileFragment nextFragment;

    public final void startPlaybackIfReady() {
        updateFragmentVisibility();

        if (!currentFragment.isErrorShown()) {
            ((FileBrowserView) view).hideProgress();
        } else if (!currentFragment.isDisplayable()) {
            currentFragment.openDownloadedFile();
        }
    }

    public boolean addCurrentToList() {
        List<DirEntry> entries = app.getDirEntries();
        if (currentIndex >= 0 && currentIndex < entries.size()) {
            for (DirEntry entry : entries) {
                // Kept entries are files not being uploaded and, unless fromDlna is set, of image
                // type; with fromDlna every such file is kept.
                if ((fromDlna || entry.isImageType()) && entry.isFile() && !entry.isUploading()) {
                    this.entries.add(entry);
                }
            }
            // Example: shared list folder, a.jpg, b.txt, c.jpg with currentIndex 3 filters to
            // a.jpg, c.jpg and gives index 1; with currentIndex 2 the text file is filtered out,
            // indexOf gives -1 and false is returned.
            currentIndex = this.entries.indexOf(entries.get(currentIndex));
            return currentIndex != -1;
        }
        return false;
    }

    public boolean isCurrentReady() {
        return currentFragment.isDownloadFinished() && !currentFragment.isErrorShown();
    }

    public void updateFragmentVisibility() {
        if (currentFragment != null) {
            // The file name stays visible while the download runs or while the view is not active.
            currentFragment.setFileNameVisible(!currentFragment.isDownloadFinished() || !((FileBrowserView) view).isActive());
        }
    }

    public void showCurrentIfReady() {
        if (currentFragment.isDownloadFinished() && !currentFragment.isErrorShown()) {
            ((FileBrowserView) view).hideProgress();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        Log.d(this, "<ENCODED>LFAPmqY3A+qslNT1tH+GYJw/pTv0BhHUI6SHSRWM5q0PqciNM3IX4pYG4VU/wRCg</ENCODED>", position);

        currentFragment.updateZoom(true);
        // Only a step of one page to either side moves the window; for a larger jump neither
        // branch runs and only currentIndex changes.
        if (position == currentIndex + 1) {
            // switch to next picture
            previousFragment = currentFragment;

            // The old previous fragment leaves the window; the new next one is created paused only
            // when the new current fragment had to be resumed.
            currentFragment = nextFragment;
            if (currentFragment.isPaused()) {
                // the fragment is paused, so resume it
                currentFragment.resumeIfPaused();
                nextFragment = createFragmentAt(position + 1, true);
            } else {
                nextFragment = createFragmentAt(position + 1, false);
            }

        } else if (position == currentIndex - 1) {
            // switch to previous picture
            nextFragment = currentFragment;

            currentFragment = previousFragment;
            if (currentFragment.isPaused()) {
                // the fragment is paused, so resume it
                currentFragment.resumeIfPaused();
                previousFragment = createFragmentAt(position - 1, true);
            } else {
                previousFragment = createFragmentAt(position - 1, false);
            }
        }

        currentIndex = position;
        if (currentFragment.isDownloadFinished()) {
            startPlaybackIfReady();
        }
        updateTitle();
    }

    public final DownloadFileFragment createFragmentAt(int position, boolean isPaused) {
        // Positions outside the list give null, so at either end of the list the missing neighbour
        // is null.
        if (position >= 0 && position < entries.size()) {
            if (position == getCurrentIndex()) {
                ((FileBrowserView) view).showLoading();
            }
            DirEntry entry = entries.get(position);
            return DownloadFileFragment.newInstance(entry.getId(), entry.getName(), entry.getExtension(), entry.getPath(), entry.getParentId(), entry.getSize(), isPaused);
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Nothing is built when the current entry was filtered out or currentIndex is out of
        // range.
        if (addCurrentToList()) {
            currentFragment = createFragmentAt(currentIndex, false);
            previousFragment = createFragmentAt(currentIndex - 1, true);
            nextFragment = createFragmentAt(currentIndex + 1, true);
            ((PagerView) view).notifyPagerChanged();
            updateTitle();
        }
    }

    @Override
    public void onStatus(String url) {
        DirEntry entry = getCurrentEntry();
        if (entry != null && url.equals(entry.getName())) {
            // Neighbours start paused and resume only once the current entry reports status,
            // matched by its name.
            if (previousFragment != null && previousFragment.isPaused()) {
                previousFragment.resumeIfPaused();
            }

            if (nextFragment != null && nextFragment.isPaused()) {
                nextFragment.resumeIfPaused();
            }

            startPlaybackIfReady();
        }
    }

    class DownloadPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public DownloadPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(this, "<ENCODED>e0wCgXz0lrKRlV5QyibIk9MXr8y4MD9MKOgP3ucDml7v/iXTYbFbjq5t06cZ3rmF</ENCODED>", position);
           
            // Positions in the window reuse the stored fragments, so the adapter returns the same
            // instances that onPageSelected moves around; any other position gets a new paused
            // fragment.
            if (position == currentIndex) {
                return currentFragment;
            } else if (position == currentIndex + 1) {
                return nextFragment;
            } else if (position == currentIndex - 1) {
                return previousFragment;
            }

            Log.d(this, "<ENCODED>zpCGTxsUH7mcrNbH2h4OJZrr2q56T+30s+3NnmyZNXIMQzqsyLGiOggbQU1tcQsG</ENCODED>", position, "<ENCODED>Kq+05lj7Qhib9ME0ic/nZVfWfn7LIjhY92yHWSkhYZk=</ENCODED>", currentIndex);

            return createFragmentAt(position, true);
        }
    }

    public androidx.viewpager.widget.PagerAdapter createPagerAdapter(FragmentManager fm) {
        return new DownloadPagerAdapter(fm);
    }

    public interface PagerView extends FileBrowserView {
        public void notifyPagerChanged();
    }
}
