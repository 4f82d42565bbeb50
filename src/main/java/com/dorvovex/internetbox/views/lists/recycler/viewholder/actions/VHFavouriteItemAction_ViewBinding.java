/*
 * Binds a favourite action row on top of a switchable animated row. The parent binding first wires
 * the switch, title and container. This binding then looks up the option text and attaches a
 * FavouriteClickListener, built with this binding and the holder, to the row's parent view. unbind
 * clears the listener and fields, then calls the parent unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.camera.events.actions.FavouriteClickListener;

public class VHFavouriteItemAction_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  public VHFavouriteItemAction target;

  public View parentView;

  public VHFavouriteItemAction_ViewBinding(VHFavouriteItemAction target, View source) {
    super(target, source);

    this.target = target;

    target.option = Utils.findRequiredViewAsType(source, R.id.action_favourite_option, "field 'option'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_favourite_parent, "method 'onFavoriteClicked'");
    parentView = view;
    // parentView is kept so unbind can detach this listener; otherwise the view would keep holding
    // both the binding and the holder.
    view.setOnClickListener(new FavouriteClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHFavouriteItemAction target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.option = null;

    parentView.setOnClickListener(null);
    parentView = null;

    super.unbind();
  }

}
