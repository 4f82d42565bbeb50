/*
 * Epoxy model for a tappable row that shows a device type's title and subtitle. bind sets both
 * texts and attaches the click listener to the whole row. unbind removes the listener, so a
 * recycled holder does not keep a listener from an earlier row.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListDeviceTypeEpoxyModel
    extends EpoxyModelWithHolder<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType> {

  String title;
  String subtitle;
  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_details_list_device_type;
  }

  @Override
  public void bind(FullDetailsDeviceType holder) {
    // A null clickListener leaves the row with no click action.
    holder.rowView.setOnClickListener(clickListener);

    holder.titleTextView.setText(title);
    holder.subtitleTextView.setText(subtitle);
  }

  @Override
  public void unbind(FullDetailsDeviceType holder) {
    holder.rowView.setOnClickListener(null);
  }

  static class FullDetailsDeviceType extends BaseEpoxyHolder {

    @BindView(R.id.full_details_device_type)
    ConstraintLayout rowView;

    @BindView(R.id.full_details_device_type_title)
    TextView titleTextView;

    @BindView(R.id.full_details_device_type_subtitle)
    TextView subtitleTextView;

  }

}
