package app.ui.content;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView_ViewBinding;

/**
 * Click handler that forwards every click to the history view's edit action; the binding is only
 * stored.
 */
public class VoipHistoryEditClickListener extends b_2 {
  public final VoipHistoryView_ViewBinding binding;
  public final VoipHistoryView view;

  public VoipHistoryEditClickListener(VoipHistoryView_ViewBinding binding, VoipHistoryView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void a(View p0) {
    view.onEditClick();
  }
}
