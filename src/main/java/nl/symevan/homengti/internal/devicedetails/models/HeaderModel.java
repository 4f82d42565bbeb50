/*
 * Describes a header row in the device details list: it names its layout and, on bind, writes its
 * title into the holder's TextView. The title is a string resource id, since it goes through
 * TextView.setText(int).
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {

    int title;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_header;
    }

    @Override
    public void bind(HeaderHolder holder) {
        // With 0 the TextView is cleared so a recycled row shows no title.
        if (title != 0) {
            holder.headerTitle.setText(title);
        } else {
            holder.headerTitle.setText(null);
        }
    }

    static class HeaderHolder extends EpoxyHolder {
        @BindView(R.id.device_details_header_title)
        TextView headerTitle;

        @Override
        protected void bindView(View itemView) {
            // ButterKnife.bind sets headerTitle through HeaderModel$HeaderHolder_ViewBinding, and
            // the Unbinder it returns is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
