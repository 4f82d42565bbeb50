/*
 * Builds the saved-colors widget's colorCircles from the required views circle_0 to circle_5, in
 * that order, so each list position matches its id's number and the index layoutCircles assigns.
 * Each lookup throws if its view is missing, so the list holds six circles. unbind nulls the list,
 * and a second call throws.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseWidgetBulbSavedColors_ViewBinding implements Unbinder {
  public BaseWidgetBulbSavedColors target;

  public BaseWidgetBulbSavedColors_ViewBinding(BaseWidgetBulbSavedColors target,
      View source) {
    this.target = target;

    target.colorCircles = Utils.listFilteringNull(new SavedColorCircle[] {
        Utils.findRequiredViewAsType(source, R.id.circle_0, "field 'colorCircles'", SavedColorCircle.class),
        Utils.findRequiredViewAsType(source, R.id.circle_1, "field 'colorCircles'", SavedColorCircle.class),
        Utils.findRequiredViewAsType(source, R.id.circle_2, "field 'colorCircles'", SavedColorCircle.class),
        Utils.findRequiredViewAsType(source, R.id.circle_3, "field 'colorCircles'", SavedColorCircle.class),
        Utils.findRequiredViewAsType(source, R.id.circle_4, "field 'colorCircles'", SavedColorCircle.class),
        Utils.findRequiredViewAsType(source, R.id.circle_5, "field 'colorCircles'", SavedColorCircle.class)});
  }

  @Override
  public void unbind() {
    BaseWidgetBulbSavedColors target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorCircles = null;
  }
}
