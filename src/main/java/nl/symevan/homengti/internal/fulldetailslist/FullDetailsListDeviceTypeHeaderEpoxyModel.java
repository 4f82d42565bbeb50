/*
 * Describes one header row of the details list, showing an icon and a caption. bind copies
 * imageResId into the holder's ImageView and text into its TextView. The fields are
 * package-private, so the setter subclass in this package can assign them. The holder's annotated
 * fields name the two views of the row layout.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListDeviceTypeHeaderEpoxyModel extends EpoxyModelWithHolder<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {

    int imageResId;

    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_device_type_header;
    }

    @Override
    public void bind(DeviceTypeHeader holder) {
        holder.detailsImageView.setImageResource(imageResId);
        holder.detailsTextView.setText(text);
    }

    @Override
    public void unbind(DeviceTypeHeader holder) {

    }

    static class DeviceTypeHeader extends BaseEpoxyHolder {
        @BindView(R.id.full_details_info_image) ImageView detailsImageView;
        @BindView(R.id.full_details_info_text) TextView detailsTextView;
    }
}
