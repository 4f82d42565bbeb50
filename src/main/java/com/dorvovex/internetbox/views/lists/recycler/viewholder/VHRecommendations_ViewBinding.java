/*
 * Binds the recommendation card pager and the dots indicator onto a VHRecommendations by id,
 * attaching no listeners, and nulls both fields again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

public class VHRecommendations_ViewBinding implements Unbinder {
  public VHRecommendations target;

  public VHRecommendations_ViewBinding(VHRecommendations target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'viewPager'", RecommendationCardPager.class);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  public void unbind() {
    VHRecommendations target = this.target;
    // Unbinding twice throws IllegalStateException, because target is already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.widgetDotsIndicator = null;
  }
}
