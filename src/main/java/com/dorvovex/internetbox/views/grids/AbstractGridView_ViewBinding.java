/*
 * ButterKnife binding for grids. The constructor finds the required view with id recyclerView,
 * casts it to RecyclerView and stores it on the target, and unbind nulls it again. Calling unbind
 * a second time throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AbstractGridView_ViewBinding implements Unbinder {
  public AbstractGridView target;

  public AbstractGridView_ViewBinding(AbstractGridView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AbstractGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
