/*
 * Debounced click handler for a VHSyladexShuffle cell. It forwards the tap to onCellClicked, the
 * same method name the favorite and song cells use on their own holders.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexShuffle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexShuffle_ViewBinding;

public class SyladexShuffleClickListener extends DebouncingOnClickListener {
  public final VHSyladexShuffle_ViewBinding binding;
  public final VHSyladexShuffle target;

  public SyladexShuffleClickListener(VHSyladexShuffle_ViewBinding binding, VHSyladexShuffle target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // The clicked view is not passed; the holder knows its own cell.
    target.onCellClicked();
  }
}
