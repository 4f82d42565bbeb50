/*
 * ViewHolder base that binds ButterKnife-annotated fields in its constructor, before any bind
 * call. Subclasses must implement bindView; payload binding, attach, detach and group setup hooks
 * default to no-ops.
 */
package com.weldenor.commonutilityandroid.recyclers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class AbstractRecyclerItemView extends RecyclerView.ViewHolder {
  public AbstractRecyclerItemView(View view) {
    super(view);
    ButterKnife.bind(this, view);
  }

  abstract public void bindView(int index, AbstractRecyclerItem item);

  public void bindViewWithPayload(int index, final AbstractRecyclerItem item, int payload) {}

  public void onViewAttached() {}

  public void onViewDetached() {}

  public void setupGroupView() {}
}
