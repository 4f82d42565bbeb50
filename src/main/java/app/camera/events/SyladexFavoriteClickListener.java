/*
 * Debounced click handler for a VHSyladexFavorite cell. It forwards the tap to the holder's
 * onCellClicked and drops repeats that arrive before the first click is released.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite_ViewBinding;

public class SyladexFavoriteClickListener extends DebouncingOnClickListener {
  public final VHSyladexFavorite_ViewBinding binding;
  public final VHSyladexFavorite target;

  public SyladexFavoriteClickListener(VHSyladexFavorite_ViewBinding binding, VHSyladexFavorite target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is ignored; the holder acts on its own cell.
    target.onCellClicked();
  }
}
