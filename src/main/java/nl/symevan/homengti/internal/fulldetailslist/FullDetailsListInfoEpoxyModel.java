/*
 * Describes a details row with a title and a line of text. bind writes both strings into the
 * holder's TextViews. The holder's annotated fields name the views of the row layout, and the
 * empty unbind leaves those views unchanged.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {

    String title;

    String text;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_info;
    }

    @Override
    public void bind(FullDetailsInfo holder) {
        holder.detailsTitleView.setText(title);
        holder.detailsTextView.setText(text);
    }

    @Override
    public void unbind(FullDetailsInfo holder) {

    }

    static class FullDetailsInfo extends BaseEpoxyHolder {
        @BindView(R.id.full_details_info_title) TextView detailsTitleView;
        @BindView(R.id.full_details_info_text) TextView detailsTextView;
    }
}
