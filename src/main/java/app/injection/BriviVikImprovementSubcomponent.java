/*
 * Declares the Dagger injector for BriviVikImprovementView; its nested Builder extends
 * AndroidInjector.Builder, so the view instance is seeded into the graph before build() and is
 * then injected from those module bindings plus the parent's.
 */
package app.injection;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.BriviVikImprovementView;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import brivivik.improvement.model.BriviVikImprovementModule;

/**
 * Injects BriviVikImprovementView. Bindings from BriviVikImprovementModule are visible only inside
 * this subcomponent.
 */
@Subcomponent(
        modules = {BriviVikImprovementModule.class}
)
public interface BriviVikImprovementSubcomponent extends AndroidInjector<BriviVikImprovementView> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BriviVikImprovementView> { }
}
