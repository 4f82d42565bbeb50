/*
 * RecyclerView adapter over a public list of AbstractRecyclerItem, where each item supplies its
 * own view type and AbstractRecyclerItemView holders do the binding. Subclasses create the
 * holders; callers refresh one item by passing the item itself, which is located with equals.
 */
package com.weldenor.commonutilityandroid.recyclers;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractRecyclerAdapter extends RecyclerView.Adapter<AbstractRecyclerItemView> {

  public List<AbstractRecyclerItem> items;

  public AbstractRecyclerAdapter(List<AbstractRecyclerItem> items) {
    this.items = items;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty here, but the other methods use items without a null check.
    return items != null ? items.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  /**
   * Linear scan that notifies only the first equal item and does nothing if none matches.
   */
  public void notifyItemByReference(AbstractRecyclerItem item) {
    for (int index = 0; index < items.size(); index++) {
      if (items.get(index).equals(item)) {
        notifyItemChanged(index);
        return;
      }
    }
  }

  public void notifyItemByReferenceWithPayload(AbstractRecyclerItem item) {
    for (int index = 0; index < items.size(); index++) {
      if (items.get(index).equals(item)) {
        // A non-null payload makes RecyclerView call the three-argument onBindViewHolder below.
        notifyItemChanged(index, 0);
        return;
      }
    }
  }

  @Override
  public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
    holder.bindView(position, items.get(position));
  }

  @Override
  public void onBindViewHolder(final AbstractRecyclerItemView holder, int i, List<Object> payloads) {
    // The base implementation calls the two-argument onBindViewHolder, so bindView runs first and
    // bindViewWithPayload follows, always with payload 0.
    super.onBindViewHolder(holder, i, payloads);
    holder.bindViewWithPayload(i, items.get(i), 0);
  }
}
