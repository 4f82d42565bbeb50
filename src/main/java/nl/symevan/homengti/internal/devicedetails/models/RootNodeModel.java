/*
 * Shows the top row of the device details list. bind puts the node's name into the title view and
 * the subTitleRes string into the subtitle. Both values live on the model and reach the views only
 * through bind, so the holder keeps no data of its own.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public abstract class RootNodeModel extends EpoxyModelWithHolder<RootNodeModel.RootNodeHolder> {
    TopologyNodeViewItem node;

    int subTitleRes;

    @Override
    public void bind(RootNodeHolder holder) {
        // node must be non-null here, because setNode calls getName on it.
        holder.setNode(node);
        holder.setSubTitle(subTitleRes);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_root;
    }

    static class RootNodeHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_title)
        TextView title;

        @BindView(R.id.device_details_subtitle)
        TextView subTitle;

        protected void setTitle(String title) {
            this.title.setText(title);
        }

        /**
         * The int is passed on as a string resource id, so subTitleRes has to name a real string
         * before the row is bound.
         */
        void setSubTitle(int title) {
            subTitle.setText(title);
        }

        void setNode(TopologyNodeViewItem node) {
            setTitle(node.getName());
        }
    }
}
