/*
 * Binds the indicator's top line, dots container and both arrows from its inflated layout and
 * attaches click listeners to the arrows. The constructor fills the widget's fields. unbind clears
 * them, detaches the listeners and can run only once.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.feed.DotsNextClickListener;
import app.camera.feed.DotsPreviousClickListener;

public class WidgetDotsIndicator_ViewBinding implements Unbinder {
  public WidgetDotsIndicator target;

  public View viewArrowLeft;

  public View viewArrowRight;

  public WidgetDotsIndicator_ViewBinding(final WidgetDotsIndicator target, View source) {
    this.target = target;

    View view;
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.dotsContainer = Utils.findRequiredViewAsType(source, R.id.ll_dots_container, "field 'dotsContainer'", ViewGroup.class);
    // The message for a missing view names previousItemToTheLeft alongside the field, and a layout
    // without iv_arrow_left fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'leftArrow' and method 'previousItemToTheLeft'");
    target.leftArrow = view;
    viewArrowLeft = view;
    // Clicks on the left arrow go to DotsPreviousClickListener, which is given both this binding
    // and the widget.
    view.setOnClickListener(new DotsPreviousClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_arrow_right, "field 'rightArrow' and method 'nextItemToTheRight'");
    target.rightArrow = view;
    viewArrowRight = view;
    // The right arrow gets DotsNextClickListener with the same two arguments.
    view.setOnClickListener(new DotsNextClickListener(this, target));
  }

  @Override
  public void unbind() {
    WidgetDotsIndicator target = this.target;
    // target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.dotsContainer = null;
    target.leftArrow = null;
    target.rightArrow = null;

    // The arrows are kept in this binding's own fields so their listeners can still be removed
    // after the widget's fields are nulled.
    viewArrowLeft.setOnClickListener(null);
    viewArrowLeft = null;
    viewArrowRight.setOnClickListener(null);
    viewArrowRight = null;
  }
}
