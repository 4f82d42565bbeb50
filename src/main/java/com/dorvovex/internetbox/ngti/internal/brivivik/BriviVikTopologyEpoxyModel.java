/*
 * Binds one row of the topology list: a device icon with title and subtitle, an optional signal
 * indicator, connector lines above and below, and a chevron with a note icon. Display values are
 * public fields that bind applies to a BriviVikTopologyHolder. Because holders are recycled, the
 * line margins are saved and restored. The layout's original margin is captured the first time a
 * row turns it off and put back when a later row turns it on.
 */
package com.dorvovex.internetbox.ngti.internal.brivivik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;

import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class BriviVikTopologyEpoxyModel extends EpoxyModelWithHolder<BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> {
    public int topLineImageResId;
    public boolean topMarginEnabled;
    /**
     * These three visibility fields take View.VISIBLE, View.INVISIBLE or View.GONE and are passed
     * to setVisibility unchanged.
     */
    public int topLineVisibility;
    public int connectionSignalVisibility;
    public int signalImageResId;
    public int deviceImageResId;
    public String title;
    public int subTitleResId;
    public int bottomLineImageResId;
    public boolean bottomMarginEnabled;
    public int bottomLineVisibility;
    public boolean chevronVisible;
    public View.OnClickListener rowClickListener;


    @Override
    public void bind(@NonNull BriviVikTopologyHolder holder) {
        holder.topLineImageView.setImageResource(topLineImageResId);
        holder.topLineImageView.setVisibility(topLineVisibility);
        // Example: say the layout gives the top line a 12px margin. A bind with topMarginEnabled
        // false saves 12 in the holder and sets 0, and a later bind with it true restores 12. If
        // no bind ever turned it off, the saved value stays null and the margin stays as inflated.
        if(!topMarginEnabled){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams();
            // Saved only once, so a second disabling bind doesn't record the margin that is
            // already zero.
            if (holder.topLineMargin == null) holder.topLineMargin = params.topMargin;
            // Only the top margin is zeroed; the left, right and bottom margins keep their current
            // values.
            params.setMargins(params.leftMargin, 0, params.rightMargin, params.bottomMargin);
        } else if (holder.topLineMargin != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams();
            params.setMargins(params.leftMargin, holder.topLineMargin, params.rightMargin, params.bottomMargin);
        }

        holder.signalImageView.setImageResource(signalImageResId);
        holder.connectionSignal.setVisibility(connectionSignalVisibility);
        holder.deviceImageView.setImageResource(deviceImageResId);
        holder.titleTextView.setText(title);
        // subTitleResId must be an existing string id; setText with an id that doesn't resolve
        // throws.
        holder.subTitleTextView.setText(subTitleResId);

        holder.bottomLineImageView.setImageResource(bottomLineImageResId);
        holder.bottomLineImageView.setVisibility(bottomLineVisibility);
        // Same save, zero and restore as for the top line, applied to the bottom margin.
        if(!bottomMarginEnabled){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams();
            if (holder.bottomLineMargin == null) holder.bottomLineMargin = params.bottomMargin;
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        } else if (holder.bottomLineMargin != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, holder.bottomLineMargin);
        }

        // INVISIBLE rather than GONE keeps the space of the chevron and note icon, so the row
        // layout doesn't shift between tappable and plain rows.
        holder.chevronImageView.setVisibility(chevronVisible ? View.VISIBLE : View.INVISIBLE);
        holder.noteImageView.setVisibility(chevronVisible ? View.VISIBLE : View.INVISIBLE);

        // A null rowClickListener replaces any listener left by the previous model.
        holder.row.setOnClickListener(rowClickListener);
    }

    @Override
    public void unbind(@NonNull BriviVikTopologyHolder holder) {
        // Clearing on unbind keeps a recycled row from forwarding taps to the old model's
        // listener.
        holder.row.setOnClickListener(null);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_wlan_test_connection;
    }

    public static class BriviVikTopologyHolder extends ButterKnifeEpoxyModel {
        public ConstraintLayout row;
        public ImageView topLineImageView;
        public ImageView signalImageView;
        public FrameLayout connectionSignal;
        public ImageView deviceImageView;
        public TextView titleTextView;
        public TextView subTitleTextView;
        public ImageView bottomLineImageView;
        public ImageView chevronImageView;
        public ImageView noteImageView;
        /**
         * Null until the first bind that turns the margin off, then it holds the margin the view
         * had before it was first zeroed.
         */
        Integer topLineMargin;
        Integer bottomLineMargin;
    }
}
