/*
 * Epoxy model for one row of a connection chain: a line above, a signal-strength image, the device
 * icon with title and subtitle, and a line below. Each line is solid for ETH, dotted with a 1dp
 * margin at its outer edge for WLAN, or invisible for NONE. The package-private fields are the
 * row's data and must be set before bind, since each switch dereferences its enum value. bind
 * resets the visibility or content of every view, which is why unbind has nothing to undo.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListConnectionEpoxyModel
    extends EpoxyModelWithHolder<FullDetailsListConnectionEpoxyModel.FullDetailsConnection> {

  ConnectionType topType;
  ConnectionType bottomType;
  ConnectionQuality signal;
  String title;
  String subtitle;
  int iconRes;

  /**
   * Converts dp to whole pixels for the current display. For example, 1dp at density 2.625 gives
   * 2.625, which the int cast truncates to 2.
   */
  private int toPixels(Context context, int value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
        value, context.getResources().getDisplayMetrics());
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_details_list_connection;
  }

  @Override
  public void bind(FullDetailsListConnectionEpoxyModel.FullDetailsConnection holder) {
    // Visibility is reset first because a recycled holder may still be invisible from a NONE row.
    holder.topLineImageView.setVisibility(View.VISIBLE);
    switch (topType) {
      case ETH:
        holder.topLineImageView.setImageResource(R.drawable.device_details_line);
        ConstraintLayout.LayoutParams topLayoutParams
            = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
        // For ETH the top margin is forced to 0. The layout params are changed in place and then
        // set again so the view lays out with the new margin.
        topLayoutParams.setMargins(
            topLayoutParams.leftMargin,
            0,
            topLayoutParams.rightMargin,
            topLayoutParams.bottomMargin
        );
        holder.topLineImageView.setLayoutParams(topLayoutParams);
        break;
      case WLAN:
        // The dotted WLAN line gets a 1dp top margin instead.
        int topPadding = toPixels(holder.bottomLineImageView.getContext(), 1);
        holder.topLineImageView.setImageResource(R.drawable.device_details_dot_line);
        ConstraintLayout.LayoutParams topDotLayoutParams
            = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
        topDotLayoutParams.setMargins(
            topDotLayoutParams.leftMargin,
            topPadding,
            topDotLayoutParams.rightMargin,
            topDotLayoutParams.bottomMargin
        );
        holder.topLineImageView.setLayoutParams(topDotLayoutParams);
        break;
      case NONE:
        holder.topLineImageView.setVisibility(View.INVISIBLE);
        break;
    }

    // UNKNOWN and WLAN_POOR share the level-0 image. The three better WLAN grades map to levels 1
    // to 3, and ETH has its own image.
    switch (signal) {
      case UNKNOWN:
      case WLAN_POOR:
        holder.signalImageView.setImageResource(R.drawable.ic_strenght_0);
        break;
      case WLAN_GOOD:
        holder.signalImageView.setImageResource(R.drawable.ic_strenght_1);
        break;
      case WLAN_VERY_GOOD:
        holder.signalImageView.setImageResource(R.drawable.ic_strenght_2);
        break;
      case WLAN_EXCELLENT:
        holder.signalImageView.setImageResource(R.drawable.ic_strenght_3);
        break;
      case ETH:
        holder.signalImageView.setImageResource(R.drawable.ic_strenght_eth);
        break;
    }

    holder.deviceImageView.setImageResource(iconRes);
    holder.titleTextView.setText(title);
    holder.subTitleTextView.setText(subtitle);

    // Mirrors the top-line handling, but it changes the bottom margin instead of the top one.
    holder.bottomLineImageView.setVisibility(View.VISIBLE);
    switch (bottomType) {
      case ETH:
        holder.bottomLineImageView.setImageResource(R.drawable.device_details_line);
        ConstraintLayout.LayoutParams bottomLayoutParams
            = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
        bottomLayoutParams.setMargins(
            bottomLayoutParams.leftMargin,
            bottomLayoutParams.topMargin,
            bottomLayoutParams.rightMargin,
            0
        );
        holder.bottomLineImageView.setLayoutParams(bottomLayoutParams);
        break;
      case WLAN:
        int bottomPadding = toPixels(holder.bottomLineImageView.getContext(), 1);
        holder.bottomLineImageView.setImageResource(R.drawable.device_details_dot_line);
        ConstraintLayout.LayoutParams bottomDotLayoutParams
            = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
        bottomDotLayoutParams.setMargins(
            bottomDotLayoutParams.leftMargin,
            bottomDotLayoutParams.topMargin,
            bottomDotLayoutParams.rightMargin,
            bottomPadding
        );
        holder.bottomLineImageView.setLayoutParams(bottomDotLayoutParams);
        break;
      case NONE:
        holder.bottomLineImageView.setVisibility(View.INVISIBLE);
        break;
    }
  }

  @Override
  public void unbind(FullDetailsListConnectionEpoxyModel.FullDetailsConnection holder) {
  }

  /**
   * Chooses the style of the top and bottom lines in bind.
   */
  public enum ConnectionType {
    WLAN, ETH, NONE
  }

  /**
   * Only the WLAN values select graded strength images in bind.
   */
  public enum ConnectionQuality {
    ETH, WLAN_EXCELLENT, WLAN_VERY_GOOD, WLAN_GOOD, WLAN_POOR, UNKNOWN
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
