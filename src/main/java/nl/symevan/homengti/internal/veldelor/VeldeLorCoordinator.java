/*
 * Handles navigation for the expand-choice screen: it shows VeldeLorView and passes the next steps
 * to two injected coordinators. VeldeLorView calls the package-private methods after the user
 * picks an option. The content and loading screens come from MainCoordinator.
 */
package nl.symevan.homengti.internal.veldelor;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.caltetix.CalteTixCoordinator;
import nl.symevan.homengti.internal.veldelor.extendinginformation.ExtendingInformationCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public class VeldeLorCoordinator extends MainCoordinator {
  
  private final CalteTixCoordinator calteTixCoordinator;

  private final ExtendingInformationCoordinator extendingInformationCoordinator;

  public VeldeLorCoordinator(PopRender render,
                                    CalteTixCoordinator calteTixCoordinator,
                                    ExtendingInformationCoordinator extendingInformationCoordinator) {
    super(render);

    this.calteTixCoordinator = calteTixCoordinator;
    this.extendingInformationCoordinator = extendingInformationCoordinator;
  }

  /**
   * A new fragment is created on every call and handed to the render with the parent container id
   * and a null fourth argument.
   */
  public void showVeldeLor(FragmentManager manager) {
    VeldeLorView fragment = new VeldeLorView();
    getRender().showFragment(fragment, manager, nl.symevan.homengti.R.id.parent, null);
  }

  /**
   * Only delegates; the chosen expand type must already be stored in Settings before this call.
   */
  void showCalteTix(FragmentManager manager) {
    calteTixCoordinator.showCalteTix(manager);
  }

  /**
   * Needs an Activity instead of a FragmentManager, because the called coordinator works on the
   * activity.
   */
  void showExtendingInformation(Activity activity) {
    extendingInformationCoordinator.show(activity);
  }
}
