/*
 * Base for lists of tracks on one Syladex device, shown in a RecyclerView. initView builds the
 * image loader and then the adapter. updateView, also run on each notification from the observed
 * device, resolves the device from the activity's DEVICE_INFO extra, rebuilds the rows, then marks
 * the playing track. Subclasses supply getSongs, a track-number offset and any rows placed ahead
 * of the tracks. The items list is handed to the adapter, so it is cleared and refilled in place
 * and never replaced.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.home.items.SyladexSongItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import app.home.recycler.adapters.SyladexAdapter;
import app.callbacks.IntUpdateCallback;
import app.ui.MediaUtils;
import app.ui.AppAccessor;
import app.model2.Media;
import app.model2.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Base list of tracks for a Syladex device. It refreshes whenever the observed device notifies, and
 * marks the track that is currently playing.
 */
public abstract class SyladexSongsListView extends AbstractContentViewSingleChildLayout implements IntUpdateCallback, Observer {

    /**
     * Filled by SyladexSongsListView_ViewBinding, and must be bound before setupAdapter runs.
     */
    public RecyclerView recyclerView;

    /**
     * This same list object is given to the adapter, which is why reloadSongs mutates it instead
     * of assigning a new list.
     */
    public ArrayList<AbstractRecyclerItem> items = new ArrayList<>();

    public RecyclerView.Adapter<AbstractRecyclerItemView> adapter;
    public LinearLayoutManager layoutManager;
    public PicassoManager picassoManager;
    /**
     * Null until loadDevice runs, which replaces it on every updateView.
     */
    public DeviceSyladex device;
    /**
     * URI of the device's current song, or null when nothing is playing. updateSelection sets it.
     */
    public String currentSongId;
    /**
     * Passed to every SyladexSongItem that reloadSongs creates.
     */
    public boolean clickable = true;

    /**
     * Resolves the device from the hosting activity's DEVICE_INFO extra.
     */
    public final void loadDevice() {
        // Needs a context that is an Activity started with a DEVICE_INFO extra. A device that is
        // not a DeviceSyladex fails the cast.
        String deviceInfo = ((Activity)getContext()).getIntent().getExtras().getString("DEVICE_INFO");
        device = (DeviceSyladex) AppAccessor.getNetworkService().findDevice(deviceInfo);
    }

    /**
     * Rebuilds the rows: extra rows first, then one SyladexSongItem per track, in the order
     * getSongs returns.
     */
    public void reloadSongs() {
        List<Track> songs = getSongs();
        items.clear();

        addExtraItems();
        for (Track song : songs) {
            // Rewrites each track's cover through MediaUtils.resolveStreamUrl with the device's IP
            // address before the row is built.
            song.setCover(MediaUtils.resolveStreamUrl(song.getCover(), device.getIpAddress()));
            items.add(new SyladexSongItem(song, clickable, this));
        }

        // Refreshes the whole list, because rows are rebuilt instead of changed one by one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty by default. It runs right after items.clear(), so its rows precede the tracks.
     */
    public void addExtraItems() {
    }

    public abstract List<Track> getSongs();

    public abstract int getTrackNrOffset();

    /**
     * Must run after initPicasso, because the adapter receives picassoManager when it is built.
     */
    public final void setupAdapter() {
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new SyladexAdapter(items, getTrackNrOffset(), picassoManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public final void initPicasso() {
        picassoManager = new PicassoManager();
        // Initialised with the application context held by AppHolder, not the view's context.
        picassoManager.init(AppHolder.getContext());
    }

    /**
     * Selects each song row whose isActualPlayedSong matches the current URI and deselects every
     * other song row. Extra rows are skipped. With no current song, all song rows are deselected.
     */
    public final void updateSelection() {
        Media currentTrack = device.getCurrentSong();
        currentSongId = currentTrack != null ? currentTrack.getUri() : null;

        for (AbstractRecyclerItem item : items) {
            if (item instanceof SyladexSongItem) {
                SyladexSongItem song = (SyladexSongItem) item;
                if (currentSongId != null && song.isActualPlayedSong(currentSongId)) {
                    song.setSelected(true);
                    // The playing flag is set only on matching rows, from whether the device is
                    // on.
                    song.setPlaying(device.isOn());
                } else {
                    song.setSelected(false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        // Order matters, because setupAdapter reads the picassoManager that initPicasso creates.
        initPicasso();
        setupAdapter();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observation starts only if a device is already loaded at attach time.
        if (device != null) {
            device.addObserver(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (device != null) {
            // Removes the observer from whatever device the field holds at detach.
            device.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // The notification's argument is ignored. Every notification does a full refresh.
        updateView(null);
    }

    @Override
    public void updateView(String message) {
        // Resolves the device again on each call. A device that is not a DeviceSyladex makes the
        // cast inside throw, and a missing one leaves the list untouched.
        loadDevice();
        if (device != null) {
            reloadSongs();
            // Runs after reloadSongs because the reload replaces every row, so the marks must be
            // set again on the new rows.
            updateSelection();
        }
    }
}
