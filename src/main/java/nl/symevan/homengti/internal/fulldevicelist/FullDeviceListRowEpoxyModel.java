/*
 * Epoxy row model for a device in the full list. It holds icons, texts, visibility flags, a click
 * listener and an unpaired state, which bind() copies onto the row views. The holder's view fields
 * are injected by their ids. unbind() drops the listener and the image drawables, so a recycled
 * row keeps no stale content.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDeviceListRowEpoxyModel extends EpoxyModelWithHolder<FullDeviceListRowEpoxyModel.FullDeviceInfoRow> {
  int deviceIconResourceId;

  int deviceSubIconResourceId;

  boolean subIconVisible;

  String deviceTitle;

  String deviceSubtitle;

  boolean subtitleVisible;

  int connectionIconResourceId;

  boolean connectionVisible;

  boolean chevronVisible;

  int rowIconResourceId;

  View.OnClickListener clickListener;

  boolean unpaired;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_info;
  }

  @Override
  public void bind(final FullDeviceInfoRow holder) {
    holder.rowView.setOnClickListener(clickListener);
    holder.deviceIconView.setImageResource(deviceIconResourceId);
    holder.deviceSubIconView.setImageResource(deviceSubIconResourceId);
    // Hidden views use GONE, so the space they leave is reclaimed by the neighbouring views.
    holder.deviceSubIconView.setVisibility(subIconVisible ? View.VISIBLE : View.GONE);
    holder.deviceTitleView.setText(deviceTitle);
    holder.deviceSubTitleView.setText(deviceSubtitle);
    holder.deviceSubTitleView.setVisibility(subtitleVisible ? View.VISIBLE : View.GONE);
    holder.deviceConnectionView.setImageResource(connectionIconResourceId);
    // The chevron uses INVISIBLE rather than GONE, so its space stays reserved and rows line up
    // whether or not it shows.
    holder.deviceChevronView.setVisibility(chevronVisible ? View.VISIBLE : View.INVISIBLE);

    // Unpaired overrides connectionVisible: the connection icon is hidden and the unpaired marker
    // is shown instead. For example, unpaired=true with connectionVisible=true still hides the
    // connection icon.
    if (unpaired) {
      holder.deviceConnectionView.setVisibility(View.GONE);
      holder.iconUnpaired.setVisibility(View.VISIBLE);
    } else {
      holder.deviceConnectionView.setVisibility(connectionVisible ? View.VISIBLE : View.GONE);
      holder.iconUnpaired.setVisibility(View.GONE);
    }
  }

  @Override
  public void unbind(FullDeviceInfoRow holder) {
    // Only the listener and images are cleared here; texts and visibilities are set again by the
    // next bind.
    holder.rowView.setOnClickListener(null);
    holder.deviceIconView.setImageDrawable(null);
    holder.deviceSubIconView.setImageDrawable(null);
    holder.deviceConnectionView.setImageDrawable(null);
  }

  static class FullDeviceInfoRow extends BaseEpoxyHolder {
    @BindView(R.id.full_device_row)
    ConstraintLayout rowView;

    @BindView(R.id.full_device_icon)
    ImageView deviceIconView;

    @BindView(R.id.full_device_sub_icon)
    ImageView deviceSubIconView;

    @BindView(R.id.icon_unpaired)
    ImageView iconUnpaired;

    @BindView(R.id.full_device_title)
    TextView deviceTitleView;

    @BindView(R.id.full_device_subtitle)
    TextView deviceSubTitleView;

    @BindView(R.id.full_device_connection)
    ImageView deviceConnectionView;

    @BindView(R.id.full_device_chevron)
    ImageView deviceChevronView;
  }
}
