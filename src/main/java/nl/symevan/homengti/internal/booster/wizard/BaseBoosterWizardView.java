/*
 * Base for the booster installation wizard screens. It inflates the layout a subclass names and
 * takes a footer builder from the subclass, adding cancel and exit handlers before building it.
 * Navigation goes through the injected coordinator: cancel opens a confirmation, exit opens the
 * coordinator popup, and dismissing a dialog opens the popup with loading.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseBoosterWizardView extends BaseView {

    @Inject
    BoosterWizardCoordinator wizardCoordinator;
    @Inject
    BoosterWizardPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    protected HeaderFooter buildFooter() {
        // The quaternary slot opens the cancel confirmation and the tertiary slot opens the
        // coordinator popup. Subclasses that override buildFooter lose both handlers.
        return createFooterBuilder()
                .setTitle(getString(R.string.cancel))
                .setFootnote("Cancel")
                .setQuaternaryClickListener(this::onCancelClicked)
                .setTertiaryClickListener(this::onExitClicked)
                .build();
    }

    private void onCancelClicked(View v) {
        showConfirmation("InternetBoosterInstallation/CancelInstallationConfirmation");
    }

    private void onExitClicked(View v) {
        wizardCoordinator.showPopup(getFragmentManager());
    }

    /**
     * The request code is ignored, so every dialog cancel leads to the same loading popup.
     */
    @Override
    public void onDialogCancel(int requestCode) {
        wizardCoordinator.showPopupWithLoading(getFragmentManager());
    }

    protected abstract int getLayoutResId();

    protected abstract HeaderFooter.Builder createFooterBuilder();
}
