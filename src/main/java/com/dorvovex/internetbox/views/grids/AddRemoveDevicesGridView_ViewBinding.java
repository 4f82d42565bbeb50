/*
 * ButterKnife binding for the device picker. After the base binding sets recyclerView, it finds
 * the empty view container, its icon, its two text views and the ExButton by id and stores them on
 * the target. The button view gets a click listener object and is kept in emptyButtonView, so
 * unbind can detach it. unbind clears those fields, removes the listener and lets the base unbind
 * clear recyclerView; a second call throws because target is nulled first.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.ui.grids.AddRemoveGridEmptyViewListener;

public class AddRemoveDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  public AddRemoveDevicesGridView target;

  public View emptyButtonView;

  public AddRemoveDevicesGridView_ViewBinding(final AddRemoveDevicesGridView target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyViewIcon = Utils.findRequiredViewAsType(source, R.id.emptyViewIcon, "field 'emptyViewIcon'", ImageView.class);
    target.emptyViewIconText = Utils.findRequiredViewAsType(source, R.id.emptyViewIconText, "field 'emptyViewIconText'", TextView.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.emptyViewText, "field 'emptyViewText'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // ExButton.
    view = Utils.findRequiredView(source, R.id.emptyViewButton, "field 'emptyViewButton' and method 'onEmptyViewButtonClicked'");
    target.emptyViewButton = Utils.castView(view, R.id.emptyViewButton, "field 'emptyViewButton'", ExButton.class);
    emptyButtonView = view;
    view.setOnClickListener(new AddRemoveGridEmptyViewListener(this,target));
  }

  @Override
  public void unbind() {
    AddRemoveDevicesGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyViewIcon = null;
    target.emptyViewIconText = null;
    target.emptyViewText = null;
    target.emptyViewButton = null;

    emptyButtonView.setOnClickListener(null);
    emptyButtonView = null;

    super.unbind();
  }
}
