/*
 * Chooses a booster error screen and shows it as a fragment inside the loading container of the
 * render's view.
 */
package nl.symevan.homengti.internal.booster.error;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.NHBoosterStatus;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.error.BaseErrorView;
import nl.symevan.homengti.internal.render.DetailsRender;

public class BoosterErrorCoordinator extends Coordinator<DetailsRender> {
    public BoosterErrorCoordinator(DetailsRender render) {
        super(render);
    }

    public void showError(FragmentManager childFragmentManager, NHBoosterStatus status, String tag){
        BaseErrorView view;
        // Only NHBoosterStatusNotSupported gets its own screen. Every other status, including
        // null, falls back to the service unavailable view.
        if (status == NHBoosterStatus.NHBoosterStatusNotSupported){
            view = new BoosterErrorNotSupportedView();
        }
        else{
            view = new BoosterErrorServiceUnavailableView();
        }

        // Both methods put their view into R.id.loading_container of the given child fragment
        // manager, under the caller's tag.
        getRender().addFragment(view, childFragmentManager, nl.symevan.homengti.R.id.loading_container, tag, false);
    }

    public void showNoInternetError(FragmentManager childFragmentManager, String tag){
        BoosterErrorNoInternetView view = new BoosterErrorNoInternetView();
        getRender().addFragment(view, childFragmentManager, nl.symevan.homengti.R.id.loading_container, tag, false);
    }
}
