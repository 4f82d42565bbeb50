/*
 * Binds a home grid option tile from a HomeOptionItem. The tile shows a title, a Lottie icon in
 * its Off state, a click target with an analytics content description, a device-count badge, and a
 * separator line whose start margin comes from the item. create inflates the tile and the binding
 * class fills the view fields. bindView runs on each reuse, so each of these views is set again
 * from the new item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeOptionItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.icons.OnboardingAnimations;

public class HomeOptionView extends AbstractRecyclerItemView {
    public LottieAnimationView icon;
    public TextView title;
    public View badge;
    public TextView tvBadge;
    public View parent;
    public View horizontalLine;

    public HomeOptionView(View parent) {
        super(parent);
    }

    public static HomeOptionView create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_option, parent, false);
        return new HomeOptionView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeOptionItem option = (HomeOptionItem) item;
        title.setText(option.getTitle());
        icon.setAnimation(OnboardingAnimations.iconPathFor(option.getIcon(), OnboardingAnimations.IconState.Off));

        // The click listener and the content description go on the whole tile through the parent
        // view, not on the icon alone.
        parent.setOnClickListener(option.getOnClickListener());
        parent.setContentDescription(option.getAnalytics());

        int devicesCount = option.getFoundDevicesCount();
        // A count of 0 hides the badge, but the number is written into tvBadge in both cases. For
        // example, 3 shows the badge with "3".
        badge.setVisibility(devicesCount == 0 ? View.GONE : View.VISIBLE);
        tvBadge.setText(String.format(String.valueOf(devicesCount)));

        ((ViewGroup.MarginLayoutParams) horizontalLine.getLayoutParams()).setMarginStart(option.getSeparatorMarginLeft());
    }
}
