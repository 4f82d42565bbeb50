/*
 * Describes one clickable list row with a title and a text. bind copies the three package-level
 * fields into the holder's views, and unbind detaches the click listener so a recycled row no
 * longer calls it. The fields are written through the chained setters of the subclass
 * FullDetailsListMoreEpoxyModel_.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListMoreEpoxyModel extends EpoxyModelWithHolder<FullDetailsListMoreEpoxyModel.FullDetailsMore> {
    String detailsTitle;
    String detailsText;
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_more;
    }

    @Override
    public void bind(FullDetailsMore holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public void unbind(FullDetailsMore holder) {
        // Only the listener is cleared; both texts stay on the views until the next bind
        // overwrites them.
        holder.rowView.setOnClickListener(null);
    }

    /**
     * The matching FullDetailsMore_ViewBinding fills these three fields by id from
     * row_full_details_list_more.
     */
    static class FullDetailsMore extends BaseEpoxyHolder {
        @BindView(R.id.full_details_more)
        ConstraintLayout rowView;
        @BindView(R.id.full_details_more_title)
        TextView detailsTitleView;
        @BindView(R.id.full_details_more_text)
        TextView detailsTextView;
    }
}
