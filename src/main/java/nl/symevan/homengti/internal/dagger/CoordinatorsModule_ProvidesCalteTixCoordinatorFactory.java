/*
 * Dagger factory for CalteTixCoordinator that holds the module and one provider per constructor
 * argument. get delegates to provide, which fetches a PopRender, an IssueDetailsCoordinator, a
 * CalteTixInformationCoordinator and, from tipsProvider, a SysaVelCoordinator. It then hands them
 * to the static method, which calls the module and rejects a null result.
 */
package nl.symevan.homengti.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.caltetix.CalteTixCoordinator;
import nl.symevan.homengti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import nl.symevan.homengti.internal.issuedetails.IssueDetailsCoordinator;
import nl.symevan.homengti.internal.sysavel.SysaVelCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public final class CoordinatorsModule_ProvidesCalteTixCoordinatorFactory
		implements Factory {
	private final CoordinatorsModule module;

	private final Provider<PopRender> renderProvider;

	private final Provider<IssueDetailsCoordinator> issueDetailsProvider;

	private final Provider<CalteTixInformationCoordinator> infoProvider;

	/**
	 * tipsProvider supplies the SysaVelCoordinator argument, the last one the module method takes.
	 */
	private final Provider<SysaVelCoordinator> tipsProvider;

	public CoordinatorsModule_ProvidesCalteTixCoordinatorFactory(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<IssueDetailsCoordinator> issueDetailsProvider, Provider<CalteTixInformationCoordinator> infoProvider, Provider<SysaVelCoordinator> tipsProvider) {
		this.module = module;
		this.renderProvider = renderProvider;
		this.issueDetailsProvider = issueDetailsProvider;
		this.infoProvider = infoProvider;
		this.tipsProvider = tipsProvider;
	}

	@Override
	public Object get() {
		return provide();
	}

	public CalteTixCoordinator provide() {
		// Dependencies are resolved before the module method runs, so a failure while building one
		// surfaces before any CalteTixCoordinator is created.
		return provideCalteTixCoordinator(module, renderProvider.get(), issueDetailsProvider.get(), infoProvider.get(), tipsProvider.get());
	}

	/**
	 * create is equivalent to the constructor; the providers are stored, not called, so nothing is
	 * built until provide runs.
	 */
	public static CoordinatorsModule_ProvidesCalteTixCoordinatorFactory create(CoordinatorsModule module, Provider<PopRender> renderProvider, Provider<IssueDetailsCoordinator> issueDetailsProvider, Provider<CalteTixInformationCoordinator> infoProvider, Provider<SysaVelCoordinator> tipsProvider) {
		return new CoordinatorsModule_ProvidesCalteTixCoordinatorFactory(module, renderProvider, issueDetailsProvider, infoProvider, tipsProvider);
	}

	/**
	 * Being static, it can be called with instances already in hand, bypassing the providers; a
	 * null result from the module throws NullPointerException.
	 */
	public static CalteTixCoordinator provideCalteTixCoordinator(CoordinatorsModule instance, PopRender render, IssueDetailsCoordinator issueDetailsCoordinator, CalteTixInformationCoordinator calteTixInformationCoordinator, SysaVelCoordinator sysaVelCoordinator) {
		return Preconditions.checkNotNull(instance.provideCalteTixCoordinator(render, issueDetailsCoordinator, calteTixInformationCoordinator, sysaVelCoordinator), "Cannot return null from a non-@Nullable @Provides method");
	}
}
