/*
 * Resolves CellOptionViewHolder's six view fields from the layout it inflated into itself, and
 * sets all six back to null on unbind.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CellOptionViewHolder_ViewBinding implements Unbinder {
  public CellOptionViewHolder target;

  public CellOptionViewHolder_ViewBinding(CellOptionViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectedOptions = Utils.findRequiredViewAsType(source, R.id.selectedOption, "field 'selectedOptions'", TextView.class);
    // contentRight is the only optional lookup and stays null when the layout lacks that id. Every
    // other lookup throws if its id is missing.
    target.contentRight = Utils.findOptionalViewAsType(source, R.id.contentRight, "field 'contentRight'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.view1, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.view2, "field 'bottomLine'");
  }

  @Override
  public void unbind() {
    CellOptionViewHolder target = this.target;
    // unbind can succeed only once; a second call throws because target was already set to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing every field drops this binding's references to the row's views.
    target.title = null;
    target.selectedOptions = null;
    target.contentRight = null;
    target.icon = null;
    target.topLine = null;
    target.bottomLine = null;
  }
}
