/*
 * Epoxy row that draws one link of a connection chain: an optional line above, a signal icon, the
 * device image with its title and subtitle, and an optional line below. The six package-private
 * fields must be set before bind. bind maps each enum to a drawable and sets margins so that a
 * WLAN line keeps a 1dp gap on its outer edge while an ETH line sits flush. The holder's views are
 * filled by the FullDetailsConnection view binding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListConnectionEpoxyModel extends EpoxyModelWithHolder<FullDetailsListConnectionEpoxyModel.FullDetailsConnection> {

    /**
     * The same type drives both the top line and the bottom line. NONE hides that line.
     */
    public enum ConnectionType {WLAN, ETH, NONE}

    /**
     * WLAN_POOR and UNKNOWN share one icon in bind, so they cannot be told apart on screen.
     */
    public enum ConnectionQuality {ETH, WLAN_EXCELLENT, WLAN_VERY_GOOD, WLAN_GOOD, WLAN_POOR, UNKNOWN}

    ConnectionType topLineType;

    ConnectionQuality signalQuality;

    ConnectionType bottomLineType;

    int deviceImageRes;

    String titleText;

    String subTitleText;

    /**
     * Converts dp to pixels as dp times display density, truncated by the int cast. For example,
     * 1dp at density 2.75 gives 2.75, which becomes 2 px.
     */
    private int toPixels(Context context, int dimen) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, context.getResources().getDisplayMetrics());
    }

    @Override
    public void bind(FullDetailsConnection holder) {
        // Computed once per bind and used only as the outer margin of WLAN lines.
        int oneMargin = toPixels(holder.bottomLineImageView.getContext(), 1);
        // Holders are recycled, so visibility is reset on every bind. Otherwise a row bound
        // earlier with NONE would keep its line invisible.
        holder.topLineImageView.setVisibility(View.VISIBLE);
        switch (topLineType) {
            case ETH:
                holder.topLineImageView.setImageResource(R.drawable.ic_connection_eth_top_line);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
                // Each visible case writes the top margin explicitly (0 here, 1dp for WLAN), so a
                // recycled holder does not keep the other case's margin. NONE leaves the margin as
                // it was.
                lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
                holder.topLineImageView.setLayoutParams(lp);
                break;
            case NONE:
                // INVISIBLE rather than GONE keeps the line's space in the layout, so the signal
                // and device views do not move.
                holder.topLineImageView.setVisibility(View.INVISIBLE);
                break;
            case WLAN:
                holder.topLineImageView.setImageResource(R.drawable.ic_wlan);
                lp = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
                lp.setMargins(lp.leftMargin, oneMargin, lp.rightMargin, lp.bottomMargin);
                holder.topLineImageView.setLayoutParams(lp);
                break;
        }

        switch (signalQuality) {
            case ETH:
                holder.signalImageView.setImageResource(R.drawable.ic_connection_eth_signal);
                break;
            case WLAN_EXCELLENT:
                holder.signalImageView.setImageResource(R.drawable.ic_wlan_excellent);
                break;
            case WLAN_VERY_GOOD:
                holder.signalImageView.setImageResource(R.drawable.ic_wlan_very_good);
                break;
            case WLAN_GOOD:
                holder.signalImageView.setImageResource(R.drawable.ic_wlan_good);
                break;
            case WLAN_POOR:
            case UNKNOWN:
                holder.signalImageView.setImageResource(R.drawable.ic_unknown);
                break;
        }

        // The value is used directly as a drawable resource id.
        holder.deviceImageView.setImageResource(deviceImageRes);
        holder.titleTextView.setText(titleText);
        holder.subTitleTextView.setText(subTitleText);


        holder.bottomLineImageView.setVisibility(View.VISIBLE);
        // Mirrors the top-line switch but adjusts the bottom margin. The ETH case reuses the
        // top-line drawable.
        switch (bottomLineType) {
            case ETH:
                holder.bottomLineImageView.setImageResource(R.drawable.ic_connection_eth_top_line);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
                holder.bottomLineImageView.setLayoutParams(lp);
                break;
            case NONE:
                holder.bottomLineImageView.setVisibility(View.INVISIBLE);
                break;
            case WLAN:
                holder.bottomLineImageView.setImageResource(R.drawable.ic_wlan);
                lp = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
                lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, oneMargin);
                holder.bottomLineImageView.setLayoutParams(lp);
                break;
        }
    }

    /**
     * Nothing to release here, because bind sets no listeners.
     */
    @Override
    public void unbind(FullDetailsConnection holder) {

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.full_details_list_connection;
    }

    static class FullDetailsConnection extends BaseEpoxyHolder {
        @BindView(R.id.full_list_connection_top_line)
        ImageView topLineImageView;
        @BindView(R.id.full_list_connection_signal_image)
        ImageView signalImageView;
        @BindView(R.id.full_list_connection_device)
        ImageView deviceImageView;
        @BindView(R.id.full_list_connection_title)
        TextView titleTextView;
        @BindView(R.id.full_list_connection_subtitle)
        TextView subTitleTextView;
        @BindView(R.id.full_list_connection_bottom_line)
        ImageView bottomLineImageView;
    }
}
