/*
 * Binds the simple action row's check, title and two icons onto the holder, and sends taps on the
 * row's parent view to a SimpleItemClickListener built with this binding and the holder. The base
 * binding runs first. unbind clears this level's fields and listener, then calls the base unbind;
 * a second unbind throws.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.actions.SimpleItemClickListener;

public class VHSimpleItemAction_ViewBinding extends VHBaseActionItem_ViewBinding {
  public VHSimpleItemAction target;

  public View parentView;

  public VHSimpleItemAction_ViewBinding(VHSimpleItemAction target, View source) {
    super(target, source);

    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.action_simple_check, "field 'check'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.action_simple_title, "field 'title'", TextView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.action_simple_icon_right, "field 'iconRight'", ImageView.class);
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.action_simple_icon_left, "field 'iconLeft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_simple_parent, "method 'onSelectListener'");
    parentView = view;
    // The parent view is kept in a field so unbind can remove this listener and release both
    // references.
    view.setOnClickListener(new SimpleItemClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHSimpleItemAction target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.title = null;
    target.iconRight = null;
    target.iconLeft = null;

    parentView.setOnClickListener(null);
    parentView = null;

    super.unbind();
  }

}
