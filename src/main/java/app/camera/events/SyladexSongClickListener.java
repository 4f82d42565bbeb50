package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexSong_ViewBinding;

/**
 * Routes a click to the song cell's onCellClicked. The clicked view is dropped.
 */
public class SyladexSongClickListener extends b_2 {
  public final VHSyladexSong_ViewBinding binding;
  public final VHSyladexSong target;

  public SyladexSongClickListener(VHSyladexSong_ViewBinding binding, VHSyladexSong target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onCellClicked();
  }
}
