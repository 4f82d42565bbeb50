/*
 * Shows the unpair button row and attaches the model's clickListener to the button only while it
 * is bound. unbind removes the listener, so a recycled button keeps no handler from the previous
 * model.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class UnpairModel extends EpoxyModelWithHolder<UnpairModel.UnpairHolder> {
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_unpair;
    }

    @Override
    public void bind(UnpairHolder holder) {
        // A null clickListener leaves the button with no handler.
        holder.unpairButton.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(UnpairHolder holder) {
        // Needed because the holder's button can be reused for another row; without it the old
        // handler would still fire.
        holder.unpairButton.setOnClickListener(null);
    }

    static class UnpairHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_unpair_button)
        Button unpairButton;
    }
}
