/*
 * Shows a section header whose title comes from a string resource.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;

public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {
    public int titleResId;

    @Override
    public void bind(HeaderModel.HeaderHolder holder) {
        // A resource id of 0 skips setText and leaves whatever text the view already holds.
        if (titleResId != 0) {
            holder.headerTitle.setText(titleResId);
        }
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_device_details_header;
    }

    public static class HeaderHolder extends EpoxyHolder {
        public TextView headerTitle;

        @Override
        public void bindView(View itemView) {
            // ButterKnife.bind locates the matching generated binding class, which fills
            // headerTitle from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
