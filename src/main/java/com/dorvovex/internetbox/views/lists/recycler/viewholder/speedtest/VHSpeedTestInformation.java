/*
 * Recycler item view for an information card. create inflates the card layout, and bindView writes
 * a SpeedTestInfoItem's title, content, colour strip and optional link onto the views set by
 * VHSpeedTestInformation_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestInfoItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestInformation extends AbstractRecyclerItemView {
    public View topColorView;

    public TextView title;

    public TextView content;

    public TextView link;

    public VHSpeedTestInformation(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestInformation create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_speedtest_information, parent, false);
        return new VHSpeedTestInformation(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestInfoItem infoItem = (SpeedTestInfoItem) item;

        title.setText(infoItem.getTitle());
        content.setText(infoItem.getContent());
        // The item supplies a colour resource id, which AppHolder.getColor turns into the colour
        // value that the strip needs.
        topColorView.setBackgroundColor(AppHolder.getColor(infoItem.getColorId()));

        // TextUtils.isEmpty is true for both null and "", so either one hides the link; the link's
        // text and listener are written only when link text is present.
        if (TextUtils.isEmpty(infoItem.getLinkText())) {
            link.setVisibility(View.GONE);
        } else {
            link.setText(infoItem.getLinkText());
            link.setVisibility(View.VISIBLE);
            link.setOnClickListener(infoItem.getOnClickListener());
        }

    }
}
