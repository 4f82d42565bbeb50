/*
 * Dagger factory for AddBoxCoordinator: get and provide read the DetailsRender provider, pass the
 * render to the module method, and reject a null result.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.render.DetailsRender;

public final class CoordinatorsModule_ProvidesAddBoxCoordinatorFactory
		implements Factory {
	private final CoordinatorsModule module;

	private final Provider<DetailsRender> renderProvider;

	public CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
		this.module = module;
		this.renderProvider = renderProvider;
	}

	@Override
	public Object get() {
		return provide();
	}

	/**
	 * Nothing is cached here, so each call runs the module method and yields a new
	 * AddBoxCoordinator.
	 */
	public AddBoxCoordinator provide() {
		return provideAddBoxCoordinator(module, renderProvider.get());
	}

	public static CoordinatorsModule_ProvidesAddBoxCoordinatorFactory create(CoordinatorsModule module, Provider<DetailsRender> renderProvider) {
		return new CoordinatorsModule_ProvidesAddBoxCoordinatorFactory(module, renderProvider);
	}

	public static AddBoxCoordinator provideAddBoxCoordinator(CoordinatorsModule instance, DetailsRender render) {
		// The check throws NullPointerException with this message if the module returns null.
		return Preconditions.checkNotNull(instance.provideAddBoxCoordinator(render), "Cannot return null from a non-@Nullable @Provides method");
	}
}
