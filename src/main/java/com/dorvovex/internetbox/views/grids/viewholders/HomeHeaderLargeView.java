/*
 * Header row that inflates the large header layout and inherits the rest of its behaviour from
 * VHHomeHeader. It can only be built through create.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeHeaderLargeView extends VHHomeHeader {

    private HomeHeaderLargeView(View itemView) {
        super(itemView);
    }

    public static HomeHeaderLargeView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_header_large, parent, false);
        return new HomeHeaderLargeView(view);
    }
}
