/*
 * ButterKnife click handler that passes a debounced click on the add control to
 * BaseVoipContactsView.onAddClick. The view and its binding are fixed at construction.
 */
package app.ui.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.voip.BaseVoipContactsView;
import com.dorvovex.internetbox.views.voip.BaseVoipContactsView_ViewBinding;

public class AddClickListener extends DebouncingOnClickListener {
  public final BaseVoipContactsView_ViewBinding binding;
  public final BaseVoipContactsView view;

  public AddClickListener(BaseVoipContactsView_ViewBinding binding, BaseVoipContactsView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View p0) {
    view.onAddClick();
  }
}
