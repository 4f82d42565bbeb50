/*
 * Shows a node as a title and subtitle row: bind writes the node name through bindNode, then sets
 * the subtitle from a resource id.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.devicedetails.TopologyNodeItem;
import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class RootNodeModel extends EpoxyModelWithHolder<RootNodeModel.RootNodeHolder> {
    public TopologyNodeItem node;

    public int subTitleResId;

    @Override
    public void bind(RootNodeHolder holder) {
        holder.bindNode(node);
        holder.setSubTitleResource(subTitleResId);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_root;
    }

    public static class RootNodeHolder extends ButterKnifeEpoxyModel {
        public TextView title;
        public TextView subTitle;

        public void setTitle(String titleText) {
            title.setText(titleText);
        }


        public void setSubTitleResource(int subTitleResourceId) {
            subTitle.setText(subTitleResourceId);
        }

        /**
         * Only the title is set here. CurrentNodeHolder overrides this method to add link type,
         * signal and click handling. Both RootNodeModel.bind and CurrentNodeModel.bind call it
         * before setting the subtitle.
         */
        public void bindNode(TopologyNodeItem node) {
            setTitle(node.getName());
        }
    }
}
