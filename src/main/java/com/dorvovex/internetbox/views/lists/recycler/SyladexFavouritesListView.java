/*
 * Shows the favourites of the device inherited from SyladexSongsListView, with a navigation bar
 * label and an empty-state view. Choosing a row plays that favourite on the device and then closes
 * the screen with a back press. Each updateView also rewrites the current song's cover through
 * MediaUtils.resolveStreamUrl using the device's IP address.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView;
import com.dorvovex.internetbox.views.SyladexMiniPlayer;
import com.dorvovex.internetbox.views.nav_bar.NavigationBar;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.MediaUtils;
import app.model2.Media;
import app.model2.Track;

import java.util.List;

public class SyladexFavouritesListView extends SyladexSongsListView implements SyladexMiniPlayer.PlayerCallback {

    public SyladexFavouritesEmptyView favouritesEmptyView;

    public NavigationBar navigationBar;

    {
        clickable = false;
    }

    public static BaseRequiredView create() {
        return new BaseRequiredView(new SyladexFavouritesListView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_syladex_favorites;
    }

    /**
     * Sends toggle to the device, flips the local on flag and returns that new flag; it does not
     * read the state back from the device.
     */
    @Override public boolean togglePlayback() {
        device.toggle();
        device.setOn(!device.isOn());
        return device.isOn();
    }

    @Override
    public void updateView(String backUrl) {
        super.updateView(backUrl);

        if (device != null) {
            Media currentSong = device.getCurrentSong();
            if (currentSong != null) {
                currentSong.setCover(MediaUtils.resolveStreamUrl(currentSong.getCover(), device.getIpAddress()));
            }
            // The empty view shows only when there are no favourites: size 0 gives VISIBLE, size 3
            // gives GONE.
            favouritesEmptyView.setVisibility(getSongs().size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onUpdate(int position) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectFavourite));
        // Favourites are requested by position plus one, so the first row (position 0) plays
        // favourite 1.
        device.playFavourites(position + 1);
        AppHolder.getCurrentActivity().onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        navigationBar.setLabel(AppHolder.getString(R.string.SyladexFavorites));
    }

    @Override
    public List<Track> getSongs() {
        return device.getFavourites();
    }

    @Override
    public int getTrackNrOffset() {
        return 0;
    }
}
