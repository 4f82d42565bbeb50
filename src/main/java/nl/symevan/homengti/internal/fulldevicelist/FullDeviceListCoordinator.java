/*
 * Shows the full device list: it builds a FullDeviceListView from the given view item and passes
 * it to the DetailsRender from the constructor, which places it in loading_container.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public class FullDeviceListCoordinator extends Coordinator<DetailsRender> {

  public FullDeviceListCoordinator(DetailsRender render) {
    super(render);
  }

  public void showItem(FragmentManager fragmentManager, FullDeviceListViewItem viewItem) {
    // A fresh fragment is built from viewItem on every call.
    FullDeviceListView fragment = FullDeviceListView.newInstance(viewItem);
    render().addFragment(fragment, fragmentManager, R.id.loading_container, null, false);
  }
}
