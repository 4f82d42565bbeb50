/*
 * Reports a change to a MaterialDialog item together with its int position, or a click on it
 * without a position.
 */
package app.callbacks;

public interface ItemCallback {

  void onItemChanged(com.afollestad.materialdialogs.MaterialDialog item, int position);
  void onItemClicked(com.afollestad.materialdialogs.MaterialDialog item);
}
