/*
 * Shared base for the list browsers. It holds the adapter, the NAS controller and the list state,
 * and turns a row click into either openEntry for folders and drives or a typed file viewer for
 * other files. The controller is fetched in attach, so every method that reaches the controller
 * needs attach to have run. Scroll positions are saved before an entry opens and read back through
 * the same folder/non-folder split, while subclasses supply loading, broadcast handling and what
 * counts as a folder view or the root.
 */
package app.browse;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.BaseUtils;

import app.adapters.FileListAdapter;
import app.dlna.DlnaMediaManager.MediaType2;
import app.nas.session.HomeNasController;

/**
 * Base class for file browsers
 */
public abstract class FileBrowserFragment extends EntryUrlBase implements AdapterView.OnItemClickListener {
    /* Page */
    public FileListAdapter adapter;
    /**
     * Null until attach assigns the app's device controller.
     */
    public HomeNasController controller;
    /**
     * Set for one open by selectPosition and cleared at the end of openFile, so a later plain open
     * does not shuffle.
     */
    public boolean shuffleEnabled;

    /* State */
    public boolean loaded;
    /**
     * While true, restoreScrollPosition leaves the list where it is; openFile and refreshEntries
     * reset it to false.
     */
    public boolean skipScroll;
    public boolean hasPendingUpdate;
    /**
     * Stays -1 until a non-folder view stores an index; folder views keep theirs on the Location
     * instead.
     */
    public int savedScrollIndex = -1;

    /* Overridable API */

    public void onStart() {
    }

    public abstract void loadData();

    public void onRefresh() {
    }

    public void onResume() {
    }

    public Location getLocation() {
        return controller.getCurrentLocation();
    }

    public boolean isTrackingEnabled() {
        return false;
    }

    public boolean isListEmpty() {
        return getCount() == 0;
    }

    public boolean isAlphabetTrackVisible() {
        return canShowAlphabetTrack();
    }

    public FileListAdapter getAdapter() {
        return adapter;
    }

    public abstract boolean isFolderView();

    public abstract boolean isAtRootFolder();

    public abstract MediaType2 getMediaType();

    public abstract void openEntry(DirEntry entry);

    public abstract void onBroadcast(String action);

    public void onActivityResult(int requestCode, Intent data) {
    }

    public boolean hasProgress() {
        return false;
    }

    /* Class API */

    public void bindView() {
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        // Rebinds the view to the controller, passing the app's isStargate flag as the second
        // argument.
        fileBrowserView.bindController(controller, app.isStargate());
    }

    public void setAdapter(FileListAdapter adapter) {
        this.adapter = adapter;
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        // The fragment registers itself as the click listener, so a row click reaches onItemClick.
        fileBrowserView.setAdapter(adapter, this);
    }

    public void openPosition(int position) {
        selectPosition(position, false);
    }

    public boolean isEmptyLoaded() {
        // An empty folder below the root counts as empty-loaded; an empty root does not.
        return loaded && !isAtRootFolder() && getCount() == 0;
    }

    public void hideProgress() {
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        fileBrowserView.hideSpinner();
    }

    public int getCount() {
        return getAdapter().getCount();
    }

    public void filterList(String book) {
        getAdapter().getFilter().filter(book);
    }

    public void setSelectedIndex(int index) {
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        fileBrowserView.setSelectedPosition(index);
    }

    public void restoreScrollPosition() {
        // Nothing scrolls while skipScroll is set or while the adapter is empty.
        if (!skipScroll && !getAdapter().isEmpty()) {
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.scrollTo(getSavedScrollIndex());
        }
    }

    public boolean canShowAlphabetTrack() {
        // The alphabet track needs loaded entries, a position below the root and at least one disk
        // known to the controller.
        return loaded && !isAtRootFolder() && controller.getDiskCount() > 0 && getCount() > 0;
    }

    public void updateAlphabetTrack() {
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        fileBrowserView.setAlphabetTrackVisibility(isAlphabetTrackVisible() ? View.VISIBLE : View.GONE);
    }

    public void saveScrollPosition() {
        final FileBrowserView fileBrowserView = (FileBrowserView) view;
        // Stores the first visible row, which restoreScrollPosition later scrolls back to.
        storeScrollIndex(fileBrowserView.getFirstVisiblePosition());
    }

    public DirEntry getEntry(int selectedIndex) {
        return getAdapter().getItem(selectedIndex);
    }

    // Folder views keep the scroll index on their location, other views in a field
    public void storeScrollIndex(int index) {
        if (isFolderView()) {
            Location location = getLocation();
            // A folder view with no current location stores nothing.
            if (location != null) {
                location.setScrollIndex(index);
            }
        } else {
            savedScrollIndex = index;
        }
    }

    public int getSavedScrollIndex() {
        if (isFolderView()) {
            Location location = getLocation();
            if (location != null) {
                // A folder view without a location falls back to the field value.
                return location.getScrollIndex();
            }
        }
        return savedScrollIndex;
    }

    /* Base Class API */

    @Override
    public void attach(PresenterView presenterView) {
        super.attach(presenterView);
        // From here on the controller is available; before attach the field is null.
        controller = app.getDeviceController();
    }

    public void registerActions(IntentFilter intentFilter) {
        intentFilter.addAction("com.dorvovex.internetbox.mediaPlayerServiceReady");
        // Subclasses extend this set, as DlnaBrowserFragment does with its DLNA actions.
        intentFilter.addAction("com.dorvovex.internetbox.deviceRootStatus");
    }

    public void release() {
        // Subclass release methods call this after their own cleanup, as DlnaBrowserFragment does.
        controller.deleteDownloads();
    }

    /* Private API */

    public void selectPosition(int position, boolean shuffleEnabled) {
        // Stored before openFile runs, because openFile reads it into the extras.
        this.shuffleEnabled = shuffleEnabled;
        // The scroll position is saved before leaving the list so that coming back can restore it.
        saveScrollPosition();
        final DirEntry dirEntry = getEntry(position);
        if (dirEntry != null) {
            // Folders and drives open as locations, other files open in a viewer unless they are
            // still uploading, and a null entry does nothing.
            if (dirEntry.isDirectory() || dirEntry.isDrive()) {
                final FileBrowserView fileBrowserView = (FileBrowserView) view;
                fileBrowserView.showSpinner();
                openEntry(dirEntry);
            } else if (!dirEntry.isUploading()) {
                final FileBrowserView fileBrowserView = (FileBrowserView) view;
                fileBrowserView.showSpinner();
                openFile(position);
            }
        }
    }

    public void openFile(int position) {
        final DirEntry dirEntry = getEntry(position);

        // When the SD card check fails, the method returns before any viewer opens.
        if (!BaseUtils.checkSDCard()) {
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.showSdCardMissing();
            return;
        }

        setSkipScroll(false);
        Bundle extras = new Bundle();
        extras.putString("id", dirEntry.getId());
        extras.putString("name", dirEntry.getName());
        extras.putString("extension", dirEntry.getExtension());
        extras.putString("path", dirEntry.getPath());
        extras.putLong("size", dirEntry.getSize());
        // Position in the controller's entry list, or -1 if the entry is not there, as
        // List.indexOf gives.
        extras.putInt("currentIndex", controller.getDirEntries().indexOf(dirEntry));
        // Marks files opened from a DLNA browser, which is the only kind that sets a media type.
        extras.putBoolean("dlna", getMediaType() != null);
        extras.putBoolean("shuffle", shuffleEnabled);

        // The browser's media type takes precedence over the entry's own type, and the checks run
        // pictures, music, video in that order. A music browser therefore opens every file in the
        // music player.
        if (MediaType2.PICTURES.equals(getMediaType()) || dirEntry.isImageType()) {
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.openImageFile(extras);
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_ImageFileView));
        } else if (MediaType2.MUSIC.equals(getMediaType()) || dirEntry.isMusicType()) {
            // The player plays through the media service, which it expects bound when it opens.
            app.getDeviceController().getCacheRunner().start();
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.openMusicFile(extras);
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_MusicFileView));
        } else if (MediaType2.VIDEOS.equals(getMediaType()) || dirEntry.isVideoType()) {
            // The video player plays through the same media service.
            app.getDeviceController().getCacheRunner().start();
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.openVideoFile(extras);
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_VideoFileView));
        } else {
            final FileBrowserView fileBrowserView = (FileBrowserView) view;
            fileBrowserView.openOtherFile(extras);
            AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_UnsupportedFileView));
        }

        TrackingHelper.trackNavigation();
        // Cleared so the next tap opens without shuffle.
        shuffleEnabled = false;
    }

    public void setSkipScroll(boolean skipScroll) {
        this.skipScroll = skipScroll;
    }

    public interface FileBrowserView extends PresenterView {
        void showEmptyState();

        void showLoading();

        void showSpinner();

        void hideSpinner();

        boolean isViewEmpty();

        void setAdapter(FileListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener);

        void setAlphabetTrackVisibility(int visibility);

        int getFirstVisiblePosition();

        void setTitle(String path);

        void setSelectedPosition(int position);

        void scrollTo(int position);

        void openOtherFile(Bundle extras);

        void openImageFile(Bundle extras);

        void openMusicFile(Bundle extras);

        void openVideoFile(Bundle extras);

        void bindController(HomeNasController controller, boolean sortSelected);

        void showSdCardMissing();
    }
}
