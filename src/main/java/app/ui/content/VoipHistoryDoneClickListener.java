/*
 * ButterKnife click handler that passes a debounced click on the done control to
 * VoipHistoryView.onDoneClick. The view and its binding are fixed at construction.
 */
package app.ui.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView_ViewBinding;

public class VoipHistoryDoneClickListener extends DebouncingOnClickListener {
  public final VoipHistoryView_ViewBinding binding;
  public final VoipHistoryView view;

  public VoipHistoryDoneClickListener(VoipHistoryView_ViewBinding binding, VoipHistoryView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View p0) {
    view.onDoneClick();
  }
}
