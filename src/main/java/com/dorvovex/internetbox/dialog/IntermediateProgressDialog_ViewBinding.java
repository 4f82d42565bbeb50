/*
 * Assigns the GIF view with id preloader to progressBar and the message label to tv_message,
 * failing if either is missing or has the wrong type. unbind sets both fields back to null, which
 * setProgressVisible tolerates, and throws on a second call.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

public class IntermediateProgressDialog_ViewBinding implements Unbinder {
  public IntermediateProgressDialog target;

  public IntermediateProgressDialog_ViewBinding(IntermediateProgressDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.preloader, "field 'progressBar'", GifImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  public void unbind() {
    IntermediateProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tv_message = null;
  }
}
