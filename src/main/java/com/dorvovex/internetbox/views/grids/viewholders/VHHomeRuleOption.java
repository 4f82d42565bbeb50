/*
 * Fills a rule option row from a HomeRuleOptionItem: title, subtitle, icon and an optional tint.
 * The row is clickable only when the item carries a listener. It inflates the same layout as the
 * rule row, and its binding class finds the views by the same ids.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeRuleOptionItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.ui.ImageUtils;

public class VHHomeRuleOption extends AbstractRecyclerItemView {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public View parent;

    public VHHomeRuleOption(View itemView) {
        super(itemView);
    }

    public static VHHomeRuleOption create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_rule, parent, false);
        return new VHHomeRuleOption(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        HomeRuleOptionItem item = (HomeRuleOptionItem) abstractRecyclerItem;
        title.setText(item.getTitle());
        subtitle.setText(item.getSubtitle());
        icon.setImageResource(item.getIcon());

        if (item.getIconTint() != null) {
            ImageUtils.setTintColor(icon, item.getIconTint());
        }

        // Both branches set the listener and the alpha, so a recycled row never keeps the previous
        // item's click or dimming. A row with no listener is drawn at 20% opacity as a disabled
        // option.
        if (item.getOnClickListener() != null) {
            parent.setOnClickListener(item.getOnClickListener());
            parent.setAlpha(1f);
        } else {
            parent.setOnClickListener(null);
            parent.setAlpha(0.2f);
        }
    }
}
