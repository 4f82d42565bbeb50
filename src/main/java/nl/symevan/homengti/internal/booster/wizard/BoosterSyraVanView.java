/*
 * Final installation screen. Its footer has only a Done button, which asks the coordinator for the
 * popup with loading, and a bound link tracks an action and then opens the LED behaviour activity.
 * Because buildFooter is overridden completely, the base cancel and exit handlers are not added.
 * consumeBack returns true unconditionally.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;

public class BoosterSyraVanView extends BaseBoosterWizardView {

    /**
     * A second coordinator field next to the inherited wizardCoordinator. The injector fills both
     * from the same provider, and this class only reads this one.
     */
    @Inject
    BoosterWizardCoordinator coordinator;

    @BindView(R.id.booster_installation_complete_link)
    View linkBehaviour;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // linkBehaviour is set by BoosterSyraVanView_ViewBinding and must be bound before this
        // line runs.
        linkBehaviour.setOnClickListener(this::onLedBehaviourClicked);
    }

    private void onLedBehaviourClicked(View v) {
        trackStateAction("LedBehaviour");
        coordinator.showLedBehaviourActivity(getActivity());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_booster_installation_complete;
    }

    @Override
    protected HeaderFooter buildFooter() {
        // Builds the footer from the bare title builder, so only the Done action is wired.
        return createFooterBuilder()
                .setMessage(getString(R.string.done))
                .setPrimaryButtonLabel("Done")
                .setPrimaryClickListener(this::onDoneClicked)
                .build();
    }

    private void onDoneClicked(View v) {
        coordinator.showPopupWithLoading(getFragmentManager());
    }

    @Override
    protected HeaderFooter.Builder createFooterBuilder() {
        return new HeaderFooter.Builder(getString(R.string.booster_complete_main_title));
    }

    @Override
    protected String getAnalyticsState() {
        return "InternetBoosterInstallation/SyraVan";
    }

    @Override
    public boolean consumeBack() {
        return true;
    }
}
