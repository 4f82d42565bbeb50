/*
 * Opens the test screen and passes improvement requests on to an improvement coordinator held from
 * construction. The screen is shown as a fresh fragment through the render's showFragment, so the
 * render decides how it replaces or stacks on what is already in the container.
 */
package nl.symevan.homengti.internal.brivivik;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.BriviVikImprovementItem;

public class BriviVikCoordinator extends Coordinator<MainRender> {
  private final BriviVikImprovementCoordinator improvementCoordinator;

  public BriviVikCoordinator(MainRender render, BriviVikImprovementCoordinator improvementCoordinator) {
    super(render);
    this.improvementCoordinator = improvementCoordinator;
  }

  /**
   * A new BriviVikView is created on every call and shown in R.id.parent under the tag
   * "wlan_test_list_tag".
   */
  public void show(FragmentManager fragmentManager) {
    BriviVikView fragment = new BriviVikView();
    getRender().showFragment(fragment, fragmentManager, R.id.parent, "wlan_test_list_tag");
  }

  /**
   * Package-private, so only this package calls it. The fragment manager and item go to the
   * improvement coordinator unchanged, and nothing here checks them first.
   */
  void showImprovement(FragmentManager fragmentManager, BriviVikImprovementItem item) {
    improvementCoordinator.showImprovements(fragmentManager, item);
  }
}
