package nl.symevan.homengti.internal.brivivik;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

/**
 * Fields are package-visible so BriviVikTopologyEpoxyModel_ can set and compare them. The three
 * *Visibility ints go to setVisibility unchanged.
 */
public abstract class BriviVikTopologyEpoxyModel extends EpoxyModelWithHolder<BriviVikTopologyEpoxyModel.BriviVikTopologyHolder> {

    int topLineImageResourceId;
    /**
     * topLineVisibility, connectionSignalVisibility and bottomLineVisibility take View.VISIBLE,
     * INVISIBLE or GONE. Left unset, 0 equals View.VISIBLE.
     */
    int topLineVisibility;
    boolean topLineTopMargin;
    int signalImageResourceId;
    int connectionSignalVisibility;
    int deviceImageResourceId;
    String title;
    int subTitleResourceId;
    int bottomLineImageResourceId;
    int bottomLineVisibility;
    boolean bottomLineBottomMargin;
    boolean chevronEnabled;
    View.OnClickListener clickListener;

    // Layout resource of this row.
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_connection;
    }

    // Binds the model's values to the row's views.
    @Override
    public void bind(BriviVikTopologyHolder holder) {
        holder.topLineImageView.setImageResource(topLineImageResourceId);
        holder.topLineImageView.setVisibility(topLineVisibility);
        // When false, only the top margin is set to 0 and the other three are kept. When true, a top
        // margin zeroed by an earlier bind is restored. The cast throws ClassCastException if the
        // params are not MarginLayoutParams.
        if (!topLineTopMargin) {
            if (holder.topLineTopMarginDefault == null) {
                holder.topLineTopMarginDefault = ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).topMargin;
            }
            ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).setMargins(
                    ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).leftMargin,
                    0,
                    ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).rightMargin,
                    ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).bottomMargin
            );
        } else if (holder.topLineTopMarginDefault != null) {
            ((ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams()).topMargin = holder.topLineTopMarginDefault;
        }
        holder.signalImageView.setImageResource(signalImageResourceId);
        holder.connectionSignal.setVisibility(connectionSignalVisibility);
        holder.deviceImageView.setImageResource(deviceImageResourceId);
        // title is a plain String, and null shows empty text.
        holder.titleTextView.setText(title);
        // subTitleResourceId must name a string resource, and the unset 0 does not.
        holder.subTitleTextView.setText(subTitleResourceId);
        holder.bottomLineImageView.setImageResource(bottomLineImageResourceId);
        holder.bottomLineImageView.setVisibility(bottomLineVisibility);
        // Like the top line: when false, only the bottom margin becomes 0, and when true a bottom
        // margin zeroed by an earlier bind is restored.
        if (!bottomLineBottomMargin) {
            if (holder.bottomLineBottomMarginDefault == null) {
                holder.bottomLineBottomMarginDefault = ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).bottomMargin;
            }
            ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).setMargins(
                    ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).leftMargin,
                    ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).topMargin,
                    ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).rightMargin,
                    0
            );
        } else if (holder.bottomLineBottomMarginDefault != null) {
            ((ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams()).bottomMargin = holder.bottomLineBottomMarginDefault;
        }
        // Chevron and note both follow chevronEnabled. INVISIBLE keeps their space in the layout,
        // unlike GONE.
        holder.chevronImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
        holder.noteImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
        // The listener goes on the whole row, not on the chevron.
        holder.row.setOnClickListener(clickListener);
    }

    // Releases the click listener when the row is unbound.
    @Override
    public void unbind(BriviVikTopologyHolder holder) {
        // Only the row listener is cleared. Margins set during bind stay on the recycled view.
        holder.row.setOnClickListener(null);
    }

    /**
     * These views are assigned by BriviVikTopologyEpoxyModel$BriviVikTopologyHolder_ViewBinding
     * from the ids in row_wlan_test_connection.
     */
    static class BriviVikTopologyHolder extends BaseEpoxyHolder {
        @BindView(R.id.wlan_test_connection) ConstraintLayout row;
        @BindView(R.id.wlan_test_connection_top_line) ImageView topLineImageView;
        @BindView(R.id.wlan_test_connection_signal_image) ImageView signalImageView;
        @BindView(R.id.wlan_test_connection_signal) FrameLayout connectionSignal;
        @BindView(R.id.wlan_test_connection_device) ImageView deviceImageView;
        @BindView(R.id.wlan_test_connection_title) TextView titleTextView;
        @BindView(R.id.wlan_test_connection_subtitle) TextView subTitleTextView;
        @BindView(R.id.wlan_test_connection_bottom_line) ImageView bottomLineImageView;
        @BindView(R.id.wlan_test_connection_chevron) ImageView chevronImageView;
        @BindView(R.id.wlan_test_connection_note) ImageView noteImageView;
        Integer topLineTopMarginDefault;
        Integer bottomLineBottomMarginDefault;
    }
}
