package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.callbacks.IntUpdateCallback;
import app.camera.events.ListItemViewHolder;
import app.home.listitem.DeviceStatusHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.MediaCellView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;

/**
 * Provides a ViewHolder to display a favorite, which can be selected.
 */
public class VHSyladexFavorite extends ListItemViewHolder {

    public MediaCellView mediaCellView;
    public ImageView check;

    public PicassoManager picasso;
    public IntUpdateCallback selectListener;
    public int position;
    /**
     * Set by bindFavorite. updateSelection and onCellClicked depend on it and on selectListener,
     * so they require a prior bind.
     */
    public DeviceStatusHolder favorite;

    public VHSyladexFavorite(PicassoManager picassoManager, LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_syladex_favorite, inflater, parent);
        this.picasso = picassoManager;
    }

    /**
     * Binds the given favorite to this ViewHolder, so it can be displayed.
     *
     * @param favorite        to display
     * @param globalPostition item position reported to the select listener
     */
    public void bindFavorite(DeviceStatusHolder favorite, int globalPostition) {
        this.favorite = favorite;
        this.position = globalPostition;
        // The favorite's status object is used as the select callback, so clicks report back to
        // it.
        this.selectListener = favorite.getStatus();
        mediaCellView.bind(favorite.getDevice(), picasso);
        // Refreshed on every bind because a reused holder may still show the previous favorite's
        // selection.
        updateSelection();
    }

    /**
     * Updates the check mark and changes the text color, depending if this favorite is selected.
     */
    public final void updateSelection() {
        // INVISIBLE keeps the check mark's space, so the text does not shift when the selection
        // toggles.
        check.setVisibility(favorite.isFlag() ? View.VISIBLE : View.INVISIBLE);
        int textColorId = favorite.isFlag() ? R.color.jade_green : R.color.main_gray_color;
        mediaCellView.setTextColor(AppHolder.getColor(textColorId));
    }

    @Override
    public String getAnalyticsInfo() {
        return AppHolder.getString(R.string.analytics_SelectFavourite);
    }

    /**
     * Reacts on click interaction and notifies the select listener.
     */
    public void onCellClicked() {
        // Reports the position stored at bind time, not the adapter position at click time.
        selectListener.onUpdate(position);
    }
}
