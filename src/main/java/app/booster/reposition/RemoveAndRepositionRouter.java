/*
 * Adds the remove-and-reposition screen as a fragment and flushes pending fragment transactions,
 * passing both jobs to the FragmentAdder given to the Holder base class.
 */
package app.booster.reposition;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionView;

import app.symevan.internal.Holder;
import app.navigation2.FragmentAdder;

public class RemoveAndRepositionRouter extends Holder<FragmentAdder> {
  public RemoveAndRepositionRouter(final FragmentAdder adder) {
    super(adder);
  }

  /**
   * The container id goes into the fragment's arguments and is also passed to addFragment, so the
   * view is told which container it was placed in; the add uses a null tag.
   */
  public void showRepositionView(final FragmentManager fragmentManager, final int container, final String title) {
    final Fragment fragment = new BoosterRemoveAndRepositionView();
    fragment.setArguments(BoosterRemoveAndRepositionView.createArguments(title, container));
    getValue().addFragment(fragment, fragmentManager, container, null, false);
  }

  /**
   * Creates no fragment; it only asks the adder to run pending transactions on the given manager,
   * such as one queued by showRepositionView.
   */
  public void navigateTo(final FragmentManager fragmentManager) {
    getValue().executePending(fragmentManager);
  }

}
