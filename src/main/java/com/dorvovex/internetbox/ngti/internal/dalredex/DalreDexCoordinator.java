/*
 * Creates a new DalreDexView on every show call and gives it to the render with
 * addFragmentIfAbsent in the R.id.parent container; showSyraVan only forwards the FragmentManager,
 * leaving fragment handling for that step to SyraVanCoordinator.
 */
package com.dorvovex.internetbox.ngti.internal.dalredex;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.syravan.SyraVanCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

/**
 * Navigation for the TV box connection step. The following step is delegated to
 * SyraVanCoordinator.
 */
public class DalreDexCoordinator extends MainCoordinator {

  private final SyraVanCoordinator syraVanCoordinator;

  public DalreDexCoordinator(
      PopRender render,
      SyraVanCoordinator syraVanCoordinator
  ) {
    super(render);
    this.syraVanCoordinator = syraVanCoordinator;
  }

  public void show(FragmentManager fm) {
    DalreDexView view = new DalreDexView();
    getRender().addFragmentIfAbsent(view, fm, R.id.parent, null);
  }

  /**
   * Package-private, so only dalredex classes can start the next step.
   */
  void showSyraVan(FragmentManager fm) {
    syraVanCoordinator.show(fm);
  }
}
