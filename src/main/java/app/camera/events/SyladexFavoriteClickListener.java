package app.camera.events;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSyladexFavorite_ViewBinding;

/**
 * Routes a click to the favourite cell's onCellClicked. The clicked view is not passed on.
 */
public class SyladexFavoriteClickListener extends b_2 {
  public final VHSyladexFavorite_ViewBinding binding;
  public final VHSyladexFavorite target;

  public SyladexFavoriteClickListener(VHSyladexFavorite_ViewBinding binding, VHSyladexFavorite target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void a(View p0) {
    target.onCellClicked();
  }
}
