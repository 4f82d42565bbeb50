/*
 * Handles navigation for a connection test screen: show creates a fresh ConnectionTestView and
 * hands it to the render for the R.id.parent container, and showDetails passes the same
 * FragmentManager on to the injected LorviViaCoordinator.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.lorvivia.LorviViaCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class ConnectionTestCoordinator extends MainCoordinator {
  private final LorviViaCoordinator detailsCoordinator;

  public ConnectionTestCoordinator(
      PopRender render,
      LorviViaCoordinator detailsCoordinator
  ) {
    super(render);
    this.detailsCoordinator = detailsCoordinator;
  }

  public void show(FragmentManager fm) {
    ConnectionTestView view = new ConnectionTestView();
    getRender().addFragmentIfAbsent(view, fm, R.id.parent, null);
  }

  /**
   * Package-private, so only classes in this package can move on to the details step.
   */
  void showDetails(FragmentManager fm) {
    detailsCoordinator.show(fm);
  }
}
