/*
 * Base presenter for list screens that show NAS directory entries and open them. Once setUi has
 * stored the UI and taken the pair controller from the app, a click goes through openEntry.
 * Directories and drives go to the subclass's openDirectory, and other entries go to
 * launchMediaActivity, which fills a Bundle and picks a viewer. The scroll position is saved
 * before leaving and restored after loading. It is stored on the current Location when the
 * subclass usesLocation, and in a field otherwise. The ui must implement SimpleEntryListUI, since
 * most methods cast it to that interface.
 */
package com.dorvovex.internetbox.presenter;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorvovex.internetbox.adapters.SimpleMediaListAdapter;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

public abstract class SimpleEntryListPresenter extends NASPresenter implements AdapterView.OnItemClickListener
{
    /**
     * Set only in setUi, so it stays null until the UI is attached.
     */
    protected PairNASController controller;
    protected SimpleMediaListAdapter adapter;
    /**
     * While true, restoreScrollPosition does nothing.
     */
    protected boolean refreshing;
    /**
     * Set by subclasses once entries are shown; the alphabet track and empty-state checks depend
     * on it.
     */
    protected boolean loaded;
    /**
     * Passed to the viewer in the Bundle, then cleared after a successful launch.
     */
    protected boolean shuffle;
    protected boolean dirty;
    /**
     * -1 means nothing has been saved; this field is used only when usesLocation is false.
     */
    protected int savedScrollIndex = -1;

    public interface SimpleEntryListUI extends BaseUI
    {
        int getFirstVisiblePosition();
        void setAdapter(SimpleMediaListAdapter adapter, AdapterView.OnItemClickListener onItemClickListener);
        void showNas(PairNASController controller, boolean usesLocation);
        void scrollTo(int scrollIndex);
        void setTitle(String pathTitle);
        void showLoading2();
        void showContent2();
        void showEmptyState2();
        void showProgress();
        boolean isLoading();
        void setAlphabetTrackVisibility(int visibility);
        void showSdCardError();

        void openMusic(Bundle bundle);
        void openVideos(Bundle bundle);
        void openPictures(Bundle bundle);
        void openGeneric(Bundle bundle);

        void setProgress(int percent);
    }

    public boolean isAdapterEmpty()
    {
        // Goes through getAdapter, so an adapter must already be set.
        return getEntryCount() == 0;
    }

    public void onStart()
    {

    }

    @Override
    public void setUi(BaseUI ui)
    {
        super.setUi(ui);
        // Fetched after the base setUi has stored the UI.
        this.controller = app.getPairNASController();
    }

    public void release()
    {
        controller.clearDownloads();
    }
    
    public void addIntentActions(IntentFilter intentFilter)
    {
        intentFilter.addAction("com.dorvovex.internetbox.mediaPlayerServiceReady");
        intentFilter.addAction("com.dorvovex.internetbox.deviceRootStatus");
    }
    
    protected abstract boolean usesLocation();

    public abstract void onBroadcast(String action);

    /**
     * Location screens keep one scroll index per Location, so each level returns to its own row;
     * if there is no current location, the field is used instead.
     */
    protected int getSavedScrollIndex()
    {
        if (usesLocation())
        {
            var location = getCurrentLocation();
            if (location != null)
            {
                return location.getScrollIndex();
            }
        }

        return savedScrollIndex;
    }

    protected void saveScrollPosition()
    {
        saveScrollIndex(((SimpleEntryListUI) ui).getFirstVisiblePosition());
    }

    /**
     * On a location screen with no current location, the index is dropped rather than kept in the
     * field.
     */
    protected void saveScrollIndex(int index)
    {
        if (usesLocation())
        {
            var location = getCurrentLocation();
            if (location != null)
            {
                location.setScrollIndex(index);
            }
        }
        else
        {
            savedScrollIndex = index;
        }
    }

    protected Location getCurrentLocation()
    {
        return controller.getLocation();
    }

    protected DirEntry getEntry(int index)
    {
        return getAdapter().getItem(index);
    }

    public SimpleMediaListAdapter getAdapter()
    {
        return adapter;
    }

    protected void setAdapter(SimpleMediaListAdapter adapter)
    {
        // Also registers this presenter as the item click listener, which routes clicks to
        // onItemClick.
        this.adapter = adapter;
        ((SimpleEntryListUI) ui).setAdapter(adapter, this);
    }

    protected int getEntryCount()
    {
        return getAdapter().getCount();
    }

    protected abstract void openDirectory(DirEntry dir);

    public void onEntryClick(int position)
    {
        openEntry(position, false);
    }

    /**
     * The scroll position is saved before navigating, so coming back can restore it; entries that
     * are still uploading are ignored.
     */
    public void openEntry(int position, boolean shuffle)
    {
        this.shuffle = shuffle;

        saveScrollPosition();

        var entry = getEntry(position);
        if (entry != null)
        {
            if (entry.isDirectory() || entry.isDrive())
            {
                ((SimpleEntryListUI) ui).showProgress();
                openDirectory(entry);
            }
            else
            {
                if (!entry.isUploading())
                {
                    ((SimpleEntryListUI) ui).showProgress();
                    launchMediaActivity(position);
                }
            }
        }
    }

    /**
     * Needs the SD card check to pass; otherwise only the error is shown. currentIndex is the
     * entry's position in the controller's list, or -1 if the entry is not there. dlna is true
     * whenever the screen has a media type.
     */
    protected void launchMediaActivity(int position)
    {
        var entry = getEntry(position);

        if (Utils.checkSDCard())
        {
            refreshing = false;

            var params = new Bundle();

            params.putString("id", entry.getId());
            params.putString("name", entry.getName());
            params.putString("extension", entry.getExtension());
            params.putString("path", entry.getPath());
            params.putLong("size", entry.getSize());
            params.putInt("currentIndex", controller.getEntries().indexOf(entry));
            params.putBoolean("dlna", getMediaType() != null);
            params.putBoolean("shuffle", shuffle);

            // open the viewer matching the media type
            if (DlnaMediaManager.MediaType2.PICTURES.equals(getMediaType()) || entry.isImageType())
            {
                ((SimpleEntryListUI) ui).openPictures(params);

                AppImmersionTrackingHelper.setAtLevel(2,
                                                      AppHolder.getString(2131888272));

            }
            else if (DlnaMediaManager.MediaType2.MUSIC.equals(getMediaType()) || entry.isMusicType())
            {
                ((SimpleEntryListUI) ui).openMusic(params);

                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(2131888307));
            }
            else if (DlnaMediaManager.MediaType2.VIDEOS.equals(getMediaType()) || entry.isVideoType())
            {
                ((SimpleEntryListUI) ui).openVideos(params);

                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(2131888523));
            }
            else
            {
                ((SimpleEntryListUI) ui).openGeneric(params);

                AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(2131888522));
            }

            TrackingHelper.trackNavigation();

            // Cleared so that a later plain click does not shuffle.
            shuffle = false;
        }
        else
        {
            ((SimpleEntryListUI) ui).showSdCardError();
        }
    }
    
    protected void restoreScrollPosition()
    {
        // Skipped while refreshing or when the list is empty.
        if (!refreshing && !getAdapter().isEmpty())
        {
            ((SimpleEntryListUI) ui).scrollTo(getSavedScrollIndex());
        }
    }
    
    protected abstract DlnaMediaManager.MediaType2 getMediaType();

    protected void showDeviceInfo()
    {
        ((SimpleEntryListUI) ui).showNas(controller, app.isNasEnabled());
    }

    public boolean shouldShowAlphabetTrack()
    {
        // The alphabet track needs loaded content below the root, at least one disk, and at least
        // one entry.
        return loaded && !isAtRoot() && controller.getDiskCount() > 0 && getEntryCount() > 0;
    }

    /**
     * A hook that subclasses can override; by default it uses shouldShowAlphabetTrack.
     */
    protected boolean isAlphabetTrackNeeded()
    {
        return shouldShowAlphabetTrack();
    }

    protected void updateAlphabetTrack()
    {
        ((SimpleEntryListUI) ui).setAlphabetTrackVisibility(isAlphabetTrackNeeded() ? View.VISIBLE : View.GONE);
    }

    protected void setProgress(int percent)
    {
        ((SimpleEntryListUI) ui).setProgress(percent);
    }

    public abstract boolean isAtRoot();

    public void showEmptyView()
    {
        ((SimpleEntryListUI) ui).showEmptyState2();
    }

    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
    }

    public void filter(String query)
    {
        // Hands the query to the adapter's Filter, which filters the list.
        getAdapter().getFilter().filter(query);
    }

    protected boolean isFilterable()
    {
        return false;
    }

    public boolean isShowingEmpty()
    {
        // Counts as empty only after loading and away from the root, so an unloaded list is not
        // shown as empty.
        return loaded && !isAtRoot() && getEntryCount() == 0;
    }

    public void onActivityResult(int requestCode, Intent result)
    {
    }

    public boolean isShuffleAllowed()
    {
        return false;
    }

    public abstract void refresh();

    protected abstract void loadContent();
    
    public void onResume()
    {
    }
    
    public void onLoadComplete()
    {
    }
}
