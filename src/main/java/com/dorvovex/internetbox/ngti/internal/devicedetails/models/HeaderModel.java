package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import d.c.a.B;
import d.c.a.x;

public abstract class HeaderModel extends B<HeaderModel.HeaderHolder> {
    public int titleResId;

    @Override
    public void a(HeaderModel.HeaderHolder holder) {
        // A zero id skips setText, since no resource has id 0, and the view keeps its current
        // text.
        if (titleResId != 0) {
            holder.headerTitle.setText(titleResId);
        }
    }

    @Override
    public int a() {
        return R.layout.row_device_details_header;
    }

    public static class HeaderHolder extends x {
        public TextView headerTitle;

        @Override
        public void a(View itemView) {
            // ButterKnife.bind finds HeaderModel$HeaderHolder_ViewBinding by class name, so the
            // two must be renamed together.
            ButterKnife.bind(this, itemView);
        }
    }
}
