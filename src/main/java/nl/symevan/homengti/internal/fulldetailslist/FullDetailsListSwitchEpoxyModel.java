/*
 * Describes one list row with a title and an on/off switch. bind pushes the title, the checked
 * state and the change listener into the holder's views, and unbind removes the listener. The
 * fields are filled through the setters of FullDetailsListSwitchEpoxyModel_.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListSwitchEpoxyModel extends EpoxyModelWithHolder<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> {
    String title;
    boolean checked;
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_switch;
    }

    @Override
    public void bind(FullDetailsSwitch holder) {
        holder.titleView.setText(title);
        // The state is set before the listener is attached, so the new listener is not called for
        // this programmatic change. Because unbind has already cleared the old listener, that one
        // is not called either.
        holder.toggleView.setChecked(checked);
        holder.toggleView.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void unbind(FullDetailsSwitch holder) {
        // Without this, a recycled switch would keep calling the previous row's listener when its
        // state changes.
        holder.toggleView.setOnCheckedChangeListener(null);
    }


    static class FullDetailsSwitch extends BaseEpoxyHolder {
        @BindView(R.id.full_details_switch_title)
        TextView titleView;
        @BindView(R.id.full_details_switch_toggle)
        Switch toggleView;
    }
}
