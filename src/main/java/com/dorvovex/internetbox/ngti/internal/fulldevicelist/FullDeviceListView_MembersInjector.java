/*
 * Fills the dependencies of a FullDeviceListView from four providers. injectMembers delegates to
 * injectFields, which first sets analytics through the base view's injector and then assigns
 * presenter, coordinator and client by writing the view's fields directly. Each injection calls
 * get() on every provider again, so whether views share instances depends on how each provider is
 * scoped.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDeviceListView_MembersInjector implements MembersInjector<FullDeviceListView> {
	private Provider<Analytics> analyticsProvider;
	private Provider<FullDeviceListPresenter> presenterProvider;
	private Provider<FullDeviceListCoordinator> coordinatorProvider;
	private Provider<NHClient> clientProvider;

	public FullDeviceListView_MembersInjector(
			Provider<Analytics> analyticsProvider,
			Provider<FullDeviceListPresenter> presenterProvider,
			Provider<FullDeviceListCoordinator> coordinatorProvider,
			Provider<NHClient> clientProvider) {
		this.analyticsProvider = analyticsProvider;
		this.presenterProvider = presenterProvider;
		this.coordinatorProvider = coordinatorProvider;
		this.clientProvider = clientProvider;
	}

	@Override
	public void injectMembers(final FullDeviceListView instance) {
		injectFields(instance);
	}

	public void injectFields(FullDeviceListView instance) {
		BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());

		setPresenter(instance, presenterProvider.get());
		setCoordinator(instance, coordinatorProvider.get());
		setClient(instance, clientProvider.get());
	}

	/**
	 * These static setters let one dependency be assigned without going through the providers.
	 * Because they write the field directly, the view's fields must stay accessible from this
	 * package.
	 */
	public static void setPresenter(final FullDeviceListView instance, final FullDeviceListPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void setCoordinator(final FullDeviceListView instance, final FullDeviceListCoordinator coordinator) {
		instance.coordinator = coordinator;
	}

	public static void setClient(final FullDeviceListView instance, final NHClient client) {
		instance.client = client;
	}
}
