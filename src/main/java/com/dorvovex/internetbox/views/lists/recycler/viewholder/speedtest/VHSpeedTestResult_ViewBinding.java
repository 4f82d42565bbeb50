/*
 * Assigns the loader, title, result text and separator views of a VHSpeedTestResult by id from the
 * inflated row; unbind nulls all four fields and its target reference.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

public class VHSpeedTestResult_ViewBinding implements Unbinder {
  public VHSpeedTestResult target;

  public VHSpeedTestResult_ViewBinding(VHSpeedTestResult target, View source) {
    this.target = target;

    // preloader must be a GifImageView in the layout, or the typed lookup fails with an error
    // naming the field loader.
    target.loader = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'loader'", GifImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.result_title, "field 'title'", TextView.class);
    target.resultInfo = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultInfo'", TextView.class);
    // separator is found untyped because applySeparator needs only View methods and its layout
    // params.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    VHSpeedTestResult target = this.target;
    // A second unbind call throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.title = null;
    target.resultInfo = null;
    target.separator = null;
  }
}
