/*
 * Fragment that shows a loading animation while device data loads, then opens the result or an
 * error screen in its child manager through the coordinator. Observers are registered in onCreate,
 * and onResume starts a load unless a result was already shown. That loaded flag survives
 * recreation through the saved-state bundle. The presenter's subscription is cancelled only when
 * the fragment is destroyed outside a configuration change.
 */
package nl.symevan.homengti.internal.dalrorex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import java.net.UnknownHostException;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;

import pl.droidsonroids.gif.GifImageView;

public class DalroRexView extends BaseViewWithError {

    private static String stateKey = "KEY_DEVICE_LOADED_STATE";

    @Inject DalroRexPresenter presenter;
    @Inject DalroRexCoordinator coordinator;
    @BindView GifImageView progressBar;

    private boolean loaded;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        presenter.observe(this, this::onLoaded, this::onError);
        // With no bundle or no saved key, loaded stays false, so the next resume starts a load.
        loaded = state != null && state.containsKey(stateKey) &&
                state.getBoolean(stateKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(stateKey, loaded);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A restored screen that had already shown its list skips the reload. An error leaves
        // loaded false, so the next resume tries again.
        if (!loaded) {
            scheduleSeparatorUpdate();
        }
    }

    @Override
    public void onDestroy() {
        // During a configuration change the presenter's running load is left alone, so its result
        // can still arrive.
        if (getActivity()!= null && !getActivity().isChangingConfigurations()) {
            presenter.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean consumeBack() {
        closeScreen();
        return true;
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    @Override
    protected HeaderFooter buildFooter() {
        return new HeaderFooter.Builder(getString(R.string.full_device_list_title))
                .setTertiaryClickListener(this::onRetryClicked)
                .build();
    }

    public void scheduleSeparatorUpdate() {
        // Resetting the flag first means a state save during the reload records the screen as not
        // loaded.
        loaded = false;

        // The child back stack is popped and the footer reapplied before the spinner shows and the
        // load starts.
        coordinator.popAll(getChildFragmentManager());
        applyFooter();

        progressBar.setVisibility(View.VISIBLE);
        presenter.load();
    }

    private void onError(Throwable throwable) {
        if (throwable != null) {
            progressBar.setVisibility(View.INVISIBLE);
            // An UnknownHostException leads to the no-internet view; every other error leads to
            // the no-local-network view.
            if (throwable instanceof UnknownHostException) {
                coordinator.showError(getChildFragmentManager());
            } else {
                coordinator.showErrorRetry(getChildFragmentManager());
            }
        }
    }

    private void onLoaded(Boolean fullDeviceList) {
        progressBar.setVisibility(View.INVISIBLE);
        // The false value the presenter sends right after true only hides the spinner.
        if (fullDeviceList) {
            loaded = true;
            coordinator.openDevice(getChildFragmentManager(),
                    presenter.getItem());
        }
    }

    private void onRetryClicked(View view) {
        closeScreen();
    }

    public void openDetails(FullDetailsItem fullDetailsItem) {
        // Uses the parent fragment manager, unlike the other coordinator calls in this class,
        // which use the child manager.
        coordinator.openDetails(getFragmentManager(), fullDetailsItem);
    }

    public void updateSeparatorVisibility() {
        scheduleSeparatorUpdate();
    }
}
