/*
 * Binds the module pager and the dots indicator onto a VHDordatixLive and attaches to the pager a
 * NetatmoPageChangeListener built from this binding and the holder. The pager view and the
 * listener are kept in fields so that unbind can remove exactly that listener.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import core.app.main.ui.list.recycler.holder.NetatmoPageChangeListener;

public class VHDordatixLive_ViewBinding implements Unbinder {
  public VHDordatixLive target;

  public View viewPagerView;
  public ViewPager.OnPageChangeListener pageChangeListener;

  public VHDordatixLive_ViewBinding(VHDordatixLive target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
    target.viewPager = Utils.castView(view, R.id.tab_pager, "field 'viewPager'", TabViewPager.class);
    viewPagerView = view;
    // addOnPageChangeListener belongs to ViewPager, hence the cast of the raw view on the next
    // line.
    pageChangeListener = new NetatmoPageChangeListener(this, target);
    ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  public void unbind() {
    VHDordatixLive target = this.target;
    // A second unbind throws. The listener is removed from the pager before both stored references
    // are dropped, because the removal needs both of them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.widgetDotsIndicator = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
    pageChangeListener = null;
    viewPagerView = null;
  }
}
