/*
 * Epoxy row that shows a title and a text in two views, which ButterKnife fills through
 * BaseEpoxyHolder; bind copies both strings straight into them.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class DeviceInfoModel extends EpoxyModelWithHolder<DeviceInfoModel.DeviceInfoHolder> {

    /**
     * Both strings are set by a generated subclass and passed to setText unchanged, so a null
     * value shows an empty view.
     */
    String title;

    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_info;
    }

    @Override
    public void bind(final DeviceInfoHolder holder) {
        holder.detailsTitleView.setText(title);
        holder.detailsTextView.setText(text);
    }

    static class DeviceInfoHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_info_title) TextView detailsTitleView;
        @BindView(R.id.device_details_info_text) TextView detailsTextView;
    }
}
