/*
 * Fills the two injected fields of a BriviVikImprovementView. injectMembers asks each provider for
 * an instance and passes it to a static setter, which writes presenter or navigator. The static
 * setters can also be called directly with ready objects.
 */
package brivivik.improvement.model;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BriviVikImprovementInjector implements MembersInjector<BriviVikImprovementView> {
    private final Provider<BriviVikImprovementViewModel> viewModelProvider;

    private final Provider<BriviVikImprovementController> controllerProvider;

    public BriviVikImprovementInjector(Provider<BriviVikImprovementViewModel> viewModelProvider, Provider<BriviVikImprovementController> controllerProvider) {
        this.viewModelProvider = viewModelProvider;
        this.controllerProvider = controllerProvider;
    }

    public static void setViewModel(BriviVikImprovementView instance, BriviVikImprovementViewModel viewModel) {
        instance.presenter = viewModel;
    }

    public static void setController(BriviVikImprovementView instance, BriviVikImprovementController controller) {
        instance.navigator = controller;
    }

    @Override
    public void injectMembers(BriviVikImprovementView instance) {
        // The view model is set before the controller, and each injectMembers call asks both
        // providers again.
        setViewModel(instance, viewModelProvider.get());
        setController(instance, controllerProvider.get());
    }
}
