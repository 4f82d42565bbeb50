/*
 * Binds HomeDevicesGridView's empty-state views from the inflated layout. It fills emptyView and
 * animationPlaceholder and wires the two empty-state buttons to the view's handlers through
 * debouncing click listeners. unbind reverses this once, clearing fields and listeners before the
 * base unbind.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class HomeDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  /**
   * Set to null in unbind, which also marks the binding as cleared.
   */
  public HomeDevicesGridView target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  public View addDevicesButtonView;

  public View discoverButtonView;

  public HomeDevicesGridView_ViewBinding(final HomeDevicesGridView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.animationPlaceholder = Utils.findRequiredViewAsType(source, R.id.animationPlaceholder, "field 'animationPlaceholder'", ExtendedLottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.emptyViewAddDevicesButton, "method 'onEmptyViewAddDevicesButtonClicked'");
    addDevicesButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewAddDevicesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.emptyViewDiscoverButton, "method 'onEmptyViewDiscoverButtonClicked'");
    discoverButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyViewDiscoverButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDevicesGridView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.animationPlaceholder = null;

    addDevicesButtonView.setOnClickListener(null);
    addDevicesButtonView = null;
    discoverButtonView.setOnClickListener(null);
    discoverButtonView = null;

    super.unbind();
  }
}
