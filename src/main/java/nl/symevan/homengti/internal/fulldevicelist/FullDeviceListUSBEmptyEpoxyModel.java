/*
 * Describes the empty-state row: it inflates the empty layout and puts text into the header title
 * when text has content.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;
import nl.symevan.homengti.internal.util.TextUtils;

public abstract class FullDeviceListUSBEmptyEpoxyModel extends EpoxyModelWithHolder<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {
    /**
     * Package-private so the subclass setter can write it; read only in bind.
     */
    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_empty;
    }

    @Override
    public void bind(UsbEmptyDeviceBody holder) {
        // When TextUtils.isEmpty reports text as empty, setText is skipped and the title keeps
        // whatever text the view already holds.
        if (!TextUtils.isEmpty(text))
            holder.headerTitleView.setText(text);
    }

    static class UsbEmptyDeviceBody extends BaseEpoxyHolder {
        @BindView
        TextView headerTitleView;
    }
}
