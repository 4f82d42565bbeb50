package app.callbacks;

public interface ItemCallback {

  /**
   * Item change events carry the position; item click events do not.
   */
  void onItemChanged(d.b.a.m item, int position);
  void onItemClicked(d.b.a.m item);
}
