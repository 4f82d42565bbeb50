/*
 * Connects DordatixChartActivity's public view fields to views in an inflated layout and later
 * releases them. The constructor looks up each field by id under source, checking the type where
 * one is given, so it can run only after the activity's content view contains all these ids.
 * unbind then drops the target reference and sets every field assigned here back to null.
 */
package com.dorvovex.internetbox.activities.dordatix;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.chart.ChartsView;

import info.hoang8f.android.segmented.SegmentedGroup;

import pl.droidsonroids.gif.GifImageView;

public class DordatixChartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null here as a repeated call.
   */
  public DordatixChartActivity target;

  public DordatixChartActivity_ViewBinding(DordatixChartActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids cannot be bound. Several ids differ from
    // the field names: chartsRoot feeds scrollView, preloader feeds gifImageView, and
    // time_range_choser feeds segmentedGroup.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.chartsRoot, "field 'scrollView'", ScrollView.class);
    target.dordatixCharts = Utils.findRequiredViewAsType(source, R.id.charts, "field 'dordatixCharts'", ChartsView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'gifImageView'", GifImageView.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.time_range_choser, "field 'segmentedGroup'", SegmentedGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.custom_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvDecription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDecription'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTipDescription, "field 'tvTip'", TextView.class);
    target.groupTip = Utils.findRequiredViewAsType(source, R.id.groupTip, "field 'groupTip'", Group.class);
    target.groupDots = Utils.findRequiredViewAsType(source, R.id.groupDots, "field 'groupDots'", Group.class);
    target.groupDotTexts = Utils.findRequiredViewAsType(source, R.id.groupDotTexts, "field 'groupDotTexts'", Group.class);
    // The legend dots and the toolbar separator are bound as plain View with no type check; the
    // activity uses only their backgrounds.
    target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
    target.dotTwo = Utils.findRequiredView(source, R.id.dotTwo, "field 'dotTwo'");
    target.dotThree = Utils.findRequiredView(source, R.id.dotThree, "field 'dotThree'");
    target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tvTextOne, "field 'tvTextOne'", TextView.class);
    target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tvTextTwo, "field 'tvTextTwo'", TextView.class);
    target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tvTextThree, "field 'tvTextThree'", TextView.class);
    target.toolbarSeparator = Utils.findRequiredView(source, R.id.toolbar_separator, "field 'toolbarSeparator'");
  }

  /**
   * May only be called once: a second call throws. Afterwards every view field of the activity is
   * null, so code that runs later must check for null, as onConfigurationChanged does for
   * dordatixCharts.
   */
  @Override
  public void unbind() {
    // Target is read into a local first, so the field can be cleared before the views are set to
    // null through the local copy.
    DordatixChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.dordatixCharts = null;
    target.gifImageView = null;
    target.segmentedGroup = null;
    target.toolbar = null;
    target.tvDecription = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.groupTip = null;
    target.groupDots = null;
    target.groupDotTexts = null;
    target.dotOne = null;
    target.dotTwo = null;
    target.dotThree = null;
    target.tvTextOne = null;
    target.tvTextTwo = null;
    target.tvTextThree = null;
    target.toolbarSeparator = null;
  }
}
