/*
 * Epoxy model for a section header. It inflates row_full_device_list_header and, on bind, writes
 * headerTitle into the holder's title TextView. The holder's field carries the BindView id that
 * the matching view binding fills.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDeviceListHeaderEpoxyModel extends EpoxyModelWithHolder<FullDeviceListHeaderEpoxyModel.FullDeviceHeader> {

    String headerTitle;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_header;
    }

    @Override
    public void bind(FullDeviceHeader holder) {
        holder.headerTitleView.setText(headerTitle);
    }

    static class FullDeviceHeader extends BaseEpoxyHolder {

        @BindView(R.id.full_device_header_title)
        TextView headerTitleView;
    }
}
