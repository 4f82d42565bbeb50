/*
 * Shows one Syladex device's queue as a track list, with a shuffle row placed ahead of the tracks.
 * Loading, observing the device and marking the playing track all come from SyladexSongsListView.
 * This class supplies the queue as the song source, a layout with its own navigation bar, and a
 * track-number offset of -1 for the adapter. A tapped track's index is sent to the device as the
 * queue position to play.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.SyladexShuffleItem;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.ui.AppAccessor;
import app.model2.Track;

import java.util.List;

/**
 * Queue screen for one Syladex device. A shuffle row is placed ahead of the queue's tracks, and
 * tapping a track plays that queue position.
 */
public class SyladexQueueListView extends SyladexSongsListView {

    /**
     * Set by SyladexQueueListView_ViewBinding from R.id.navigationBar, and null again after
     * unbind.
     */
    public NavigationBar navigationBar;

    public static BaseRequiredView createRequiredView() {
        return new BaseRequiredView(new SyladexQueueListView());
    }

    /**
     * Plays the queue track at the selected index.
     *
     * @param realIndex
     */
    @Override
    public void onUpdate(int realIndex) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSong));
        // realIndex is passed to the device unchanged, so any shift for the shuffle row must
        // already be applied by the caller.
        device.playQueueTrack(realIndex);
    }

    @Override
    public List<Track> getSongs() {
        // Reads straight from the device field, so loadDevice must have run before reloadSongs
        // calls this.
        return device.getQueue();
    }

    @Override
    public void initView() {
        super.initView();
        // Requires the current activity's intent to carry extras holding DEVICE_INFO. The local
        // device found here shadows the field, which updateView fills.
        String deviceInfo = AppHolder.getCurrentActivity().getIntent().getExtras().getString("DEVICE_INFO");
        Device device = AppAccessor.getNetworkService().findDevice(deviceInfo);

        // When no device matches, the navigation bar keeps the label its layout gives it.
        if (device != null) {
            navigationBar.setLabel(device.getName() + " " + AppHolder.getString(R.string.SpeakerQueueTitle));
        }
    }

    @Override
    public void addExtraItems() {
        // reloadSongs calls this after clearing items and before adding tracks, so the shuffle row
        // always comes first.
        items.add(new SyladexShuffleItem(device));
    }

    @Override
    public int getLayoutId() {
        // This layout must contain both R.id.recyclerView and R.id.navigationBar, because both
        // bindings require them.
        return R.layout.view_recycler_white_with_custom_nav_bar;
    }

    @Override
    public int getTrackNrOffset() {
        // setupAdapter reads this once, when it builds the SyladexAdapter.
        return -1;
    }

}
