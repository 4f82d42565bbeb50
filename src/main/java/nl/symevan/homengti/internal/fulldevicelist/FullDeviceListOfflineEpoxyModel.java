package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

/**
 * Row model for an offline device, showing the icon, the title, the unpaired marker and a click
 * target.
 */
public abstract class FullDeviceListOfflineEpoxyModel extends EpoxyModelWithHolder<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> {
  int deviceIconResourceId;

  String deviceTitle;

  View.OnClickListener clickListener;

  boolean unpaired;

  @Override
  public void bind(final FullDeviceOfflineHolder holder) {
    holder.rowView.setOnClickListener(clickListener);
    holder.deviceIconView.setImageResource(deviceIconResourceId);
    holder.deviceTitleView.setText(deviceTitle);
    // The unpaired marker is shown only when the unpaired field is set.
    holder.iconUnpaired.setVisibility(unpaired ? View.VISIBLE : View.GONE);
  }

  @Override
  public void unbind(FullDeviceOfflineHolder holder) {
    // Clearing the listener and image on unbind keeps a recycled view from firing this model's
    // click or showing its icon.
    holder.rowView.setOnClickListener(null);
    holder.deviceIconView.setImageDrawable(null);
  }

  static class FullDeviceOfflineHolder extends BaseEpoxyHolder {
    @BindView(R.id.full_device_row)
    ConstraintLayout rowView;

    @BindView(R.id.full_device_icon)
    ImageView deviceIconView;

    @BindView(R.id.icon_unpaired)
    ImageView iconUnpaired;

    @BindView(R.id.full_device_title)
    TextView deviceTitleView;
  }
}
