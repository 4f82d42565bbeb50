/*
 * Dagger factory that lets the graph obtain DalreDexPresenter without going to DalreDexModule
 * itself; within this class, the static providePresenter is the only call into the module method.
 */
package nl.symevan.homengti.internal.dalredex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

/**
 * Supplies DalreDexPresenter by reading the view and client providers on every get, then going
 * through the module.
 */
public final class DalreDexModule_ProvideDalreDexPresenterFactory
		implements Factory {
	private Provider<DalreDexView> viewProvider;

	private Provider<NHClient> clientProvider;

	public DalreDexModule_ProvideDalreDexPresenterFactory(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
		this.viewProvider = viewProvider;
		this.clientProvider = clientProvider;
	}

	/**
	 * Equivalent to the constructor; neither provider is called until provide runs.
	 */
	public static DalreDexModule_ProvideDalreDexPresenterFactory create(Provider<DalreDexView> viewProvider, Provider<NHClient> clientProvider) {
		return new DalreDexModule_ProvideDalreDexPresenterFactory(viewProvider, clientProvider);
	}

	@Override
	public Object get() {
		return provide();
	}

	public DalreDexPresenter provide() {
		return providePresenter(viewProvider.get(), clientProvider.get());
	}

	public static DalreDexPresenter providePresenter(DalreDexView dalreDexView, NHClient client) {
		// A null return from the module throws NullPointerException with the message shown, so
		// callers never receive null.
		return Preconditions.checkNotNull(DalreDexModule.providePresenter(dalreDexView, client), "Cannot return null from a non-@Nullable @Provides method");
	}
}
