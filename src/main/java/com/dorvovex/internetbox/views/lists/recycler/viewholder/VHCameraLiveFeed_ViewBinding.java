/*
 * Fills a VHCameraLiveFeed's container, pager, dots indicator and separator from the inflated row.
 * It adds a ViewPagerPageListener, built from this binding and the holder, as a page-change
 * listener on the pager. The pager view and that listener instance are stored so unbind() can
 * later remove exactly the same listener. unbind() clears every holder field it set and throws if
 * called again.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import app.camera.events.ViewPagerPageListener;

public class VHCameraLiveFeed_ViewBinding implements Unbinder {
  public VHCameraLiveFeed target;

  public View viewSource;
  public ViewPager.OnPageChangeListener viewPagerOnPageChange;

  public VHCameraLiveFeed_ViewBinding(VHCameraLiveFeed target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    View view;
    // Looked up once as a plain View, then cast to TabViewPager for the field and used as a
    // ViewPager for the listener.
    view = Utils.findRequiredView(source, R.id.tab_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
    target.viewPager = Utils.castView(view, R.id.tab_pager, "field 'viewPager'", TabViewPager.class);
    viewSource = view;
    // Stored in a field because removeOnPageChangeListener matches by instance; a new listener
    // object could not be removed later.
    viewPagerOnPageChange = new ViewPagerPageListener(this, target);
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChange);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
    target.separator = Utils.findRequiredView(source, R.id.list_item_bottom_line, "field 'separator'");
  }

  @Override
  public void unbind() {
    VHCameraLiveFeed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are cleared first. Removing the listener still works afterwards because
    // it uses the stored viewSource, not target.viewPager.
    target.container = null;
    target.viewPager = null;
    target.widgetDotsIndicator = null;
    target.separator = null;

    ((ViewPager) viewSource).removeOnPageChangeListener(viewPagerOnPageChange);
    viewPagerOnPageChange = null;
    viewSource = null;
  }
}
