/*
 * Recycler item view for the speed test summary header. create inflates the header layout, and
 * bindView copies a SpeedTestHeaderItem's description, optional image and optional info click
 * listener onto the three views that VHSpeedTestHeader_ViewBinding assigns. Each bind either sets
 * or clears every view, so a reused holder shows nothing from its previous item.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestHeader extends AbstractRecyclerItemView {
    public TextView headerTitle;
    public ImageView headerImage;
    public ImageView headerInfoImage;

    public VHSpeedTestHeader(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestHeader create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_speedtest_summary_header, parent, false);
        return new VHSpeedTestHeader(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // Binding any item that is not a SpeedTestHeaderItem raises ClassCastException.
        SpeedTestHeaderItem headerItem = (SpeedTestHeaderItem) item;

        headerTitle.setText(headerItem.getDescription());

        // An id of zero or below means no image; for example, 0 hides headerImage and also drops
        // its drawable, so a reused holder does not keep the old picture.
        if (headerItem.getImageResourceId() > 0) {
            headerImage.setVisibility(View.VISIBLE);
            headerImage.setImageDrawable(AppHolder.getContext().getResources().getDrawable(headerItem.getImageResourceId()));
        } else {
            headerImage.setVisibility(View.GONE);
            headerImage.setImageDrawable(null);
        }

        // A null listener clears whatever listener headerInfoImage already has.
        if (headerItem.getOnClickListener() != null) {
            headerInfoImage.setOnClickListener(headerItem.getOnClickListener());
        } else {
            headerInfoImage.setOnClickListener(null);
        }
    }
}
