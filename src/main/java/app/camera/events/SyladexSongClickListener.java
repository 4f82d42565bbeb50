/*
 * Debounced click handler for a VHSyladexSong cell. It calls the holder's onCellClicked and drops
 * taps that arrive before the previous click is released.
 */
package app.camera.events;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong_ViewBinding;

public class SyladexSongClickListener extends DebouncingOnClickListener {
  public final VHSyladexSong_ViewBinding binding;
  public final VHSyladexSong target;

  public SyladexSongClickListener(VHSyladexSong_ViewBinding binding, VHSyladexSong target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    // No view is forwarded; onCellClicked takes no arguments.
    target.onCellClicked();
  }
}
