/*
 * Drives navigation through the booster setup wizard. Each show method creates a new wizard
 * fragment and hands it to the held FragmentPopper, which adds it into one shared container; each
 * open method instead starts a fragment class inside PopupActivity. The container id is shared
 * state set by showPositioning, and ensureContainer falls back to R.id.parent while it is still 0.
 * showFragment does not call ensureContainer, so the plain show methods depend on an earlier
 * showPositioning or ensureContainer call. Some screens are added under TAG so that showTagged can
 * pop the back stack to them.
 */
package app.booster.wizard;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.PopupActivity;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAntennaConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterAttentionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterCableConnView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterConnectionTypeView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterDirectConnectionView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterIndoorPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSyraVanView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLedBehaviourView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterLinkConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterMobileConnectionTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOfflineTipsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterOutsidePositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPairingView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPortsView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterPreparationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterReceptionCheckView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterRepositioningView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityInformationView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSecurityMechanismView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterSwitchonView;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWindowPrepView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentPopper;

public class BoosterWizardRouter extends Holder<FragmentPopper> {
  /**
   * Back-stack tag given to the positioning, tagged preparation and offline tips fragments;
   * showTagged pops to it.
   */
  public static final String TAG = "d.l.a.t.b.d.i.aa";

  /**
   * Container that every wizard fragment goes into; 0 means not yet set, which ensureContainer
   * replaces with R.id.parent.
   */
  public int containerId;

  public BoosterWizardRouter(final FragmentPopper popper) {
    super(popper);
  }

  /**
   * Records the container for all later show calls and adds the positioning screen under TAG,
   * making it a target for showTagged.
   */
  public void showPositioning(final FragmentManager fragmentManager, final int id) {
    containerId = id;
    final BoosterPositioningView positioningView = new BoosterPositioningView();
    getValue().addFragmentIfAbsent(positioningView, fragmentManager, containerId, TAG);
  }

  public void openLedBehaviour(final Activity activity) {
    openPopupActivity(activity, BoosterLedBehaviourView.class);
  }

  /**
   * Falls back to R.id.parent if no container was recorded, then adds the preparation screen
   * without a tag.
   */
  public void showPreparation(final FragmentManager fragmentManager) {
    ensureContainer();
    final BoosterPreparationView preparationView = new BoosterPreparationView();
    getValue().addFragmentIfAbsent(preparationView, fragmentManager, containerId, null);
  }

  public void showAntennaConn(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterAntennaConnView());
  }

  public void showAttention(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterAttentionView());
  }

  public void showCableConn(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterCableConnView());
  }

  public void showConnectionType(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterConnectionTypeView());
  }

  public void showDirectConnection(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterDirectConnectionView());
  }

  public void showIndoorPositioning(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterIndoorPositioningView());
  }

  public void showSyraVan(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterSyraVanView());
  }

  /**
   * Unlike the plain show methods, both tips screens call ensureContainer first, so they also work
   * before showPositioning.
   */
  public void showLinkConnectionTips(final FragmentManager fragmentManager) {
    ensureContainer();
    getValue().addFragmentIfAbsent(new BoosterLinkConnectionTipsView(), fragmentManager, containerId, null);
  }

  public void showMobileConnectionTips(final FragmentManager fragmentManager) {
    ensureContainer();
    getValue().addFragmentIfAbsent(new BoosterMobileConnectionTipsView(), fragmentManager, containerId, null);
  }

  public void showOutsidePositioning(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterOutsidePositioningView());
  }

  public void showPairing(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterPairingView());
  }

  /**
   * Differs from showPositioning: it neither changes containerId nor tags the fragment.
   */
  public void showPositioningView(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterPositioningView());
  }

  public void showReceptionCheck(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterReceptionCheckView());
  }

  public void showSwitchOn(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterSwitchonView());
  }

  public void showWindowPrep(final FragmentManager fragmentManager) {
    showFragment(fragmentManager, new BoosterWindowPrepView());
  }

  /**
   * Same screen as showPreparation, but tagged with TAG so showTagged can pop back to it.
   */
  public void showPreparationTagged(final FragmentManager fragmentManager) {
    ensureContainer();
    getValue().addFragmentIfAbsent(new BoosterPreparationView(), fragmentManager, containerId, TAG);
  }

  /**
   * Only a value of 0 is replaced. Example: with containerId 0 the first call stores R.id.parent
   * and later calls leave it alone; a value set by showPositioning is never overwritten here.
   */
  public final void ensureContainer() {
    if (containerId == 0) {
      containerId = R.id.parent;
    }
  }

  public void openRepositioning(final Activity activity) {
    openPopupActivity(activity, BoosterRepositioningView.class);
  }

  public void openSecurityInformation(final Activity activity) {
    openPopupActivity(activity, BoosterSecurityInformationView.class);
  }

  public void openSecurityMechanism(final Activity activity) {
    openPopupActivity(activity, BoosterSecurityMechanismView.class);
  }

  /**
   * Same target as openLedBehaviour; both start BoosterLedBehaviourView in a popup.
   */
  public void openLedBehaviourActivity(final Activity activity) {
    openPopupActivity(activity, BoosterLedBehaviourView.class);
  }

  public void openPorts(final Activity activity) {
    openPopupActivity(activity, BoosterPortsView.class);
  }

  /**
   * Uses containerId as it stands; if neither showPositioning nor ensureContainer has run, 0 is
   * passed to the popper unchanged.
   */
  public final void showFragment(final FragmentManager fragmentManager, final Fragment fragment) {
    getValue().addFragmentIfAbsent(fragment, fragmentManager, containerId, null);
  }

  /**
   * Links the tips screen to the calling fragment through setTargetFragment with request code 0
   * before adding it under TAG.
   */
  public void showOfflineTipsFor(final FragmentManager fragmentManager, final Fragment target) {
    ensureContainer();
    final BoosterOfflineTipsView offlineTipsView = new BoosterOfflineTipsView();
    offlineTipsView.setTargetFragment(target, 0);
    getValue().addFragmentIfAbsent(offlineTipsView, fragmentManager, containerId, TAG);
  }

  /**
   * Starts PopupActivity with the given fragment class; nothing is added to the wizard container.
   */
  public final void openPopupActivity(final Activity activity, final Class<? extends Fragment> fragmentClass) {
    PopupActivity.startPopup(activity, fragmentClass);
  }

  public void executePending(final FragmentManager fragmentManager) {
    getValue().executePending(fragmentManager);
  }

  /**
   * Shows no new fragment; it pops the given manager's back stack to the entry tagged TAG.
   */
  public void showTagged(final FragmentManager fragmentManager) {
    getValue().popBackStack(fragmentManager, TAG);
  }
}
