/*
 * Dagger factory for CalteTixPresenter. It holds the module and four providers, one for each
 * constructor argument, and resolves them only when get() is called. The static method then runs
 * ServiceModule.provideCalteTixPresenter and rejects null. No instance is cached here.
 */
package app.injection;

import app.caltetix.inject.CalteTixPresenter;
import app.caltetix.information.CalteTixInformationNavigator;
import app.issuedetails.IssueDetailsRouter;
import app.navigation2.FragmentPopper;
import app.sysavel.SysaVelPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleCalteTixPresenterFactory implements Factory<CalteTixPresenter> {
  public final ServiceModule module;

  /**
   * The four providers are stored unresolved; none of them is invoked until get(), so creating
   * this factory builds nothing in the graph.
   */
  public final Provider<FragmentPopper> fragmentPopperProvider;

  public final Provider<IssueDetailsRouter> issueDetailsRouterProvider;

  public final Provider<CalteTixInformationNavigator> calteTixInformationNavigatorProvider;

  public final Provider<SysaVelPresenter> sysaVelPresenterProvider;

  public ServiceModuleCalteTixPresenterFactory(ServiceModule module, Provider<FragmentPopper> fragmentPopperProvider,
      Provider<IssueDetailsRouter> issueDetailsRouterProvider, Provider<CalteTixInformationNavigator> calteTixInformationNavigatorProvider,
      Provider<SysaVelPresenter> sysaVelPresenterProvider) {
    this.module = module;
    this.fragmentPopperProvider = fragmentPopperProvider;
    this.issueDetailsRouterProvider = issueDetailsRouterProvider;
    this.calteTixInformationNavigatorProvider = calteTixInformationNavigatorProvider;
    this.sysaVelPresenterProvider = sysaVelPresenterProvider;
  }

  @Override
  public CalteTixPresenter get() {
    // Java evaluates arguments left to right, so IssueDetailsRouter is fetched before
    // SysaVelPresenter. If that provider is scoped, the later sysaVelPresenterProvider.get()
    // returns the instance already built while creating the router, rather than a second one.
    return provideCalteTixPresenter(module, fragmentPopperProvider.get(), issueDetailsRouterProvider.get(), calteTixInformationNavigatorProvider.get(), sysaVelPresenterProvider.get());
  }

  public static ServiceModuleCalteTixPresenterFactory create(ServiceModule module, Provider<FragmentPopper> fragmentPopperProvider,
      Provider<IssueDetailsRouter> issueDetailsRouterProvider,
      Provider<CalteTixInformationNavigator> calteTixInformationNavigatorProvider,
      Provider<SysaVelPresenter> sysaVelPresenterProvider) {
    return new ServiceModuleCalteTixPresenterFactory(module, fragmentPopperProvider, issueDetailsRouterProvider, calteTixInformationNavigatorProvider, sysaVelPresenterProvider);
  }

  public static CalteTixPresenter provideCalteTixPresenter(ServiceModule instance, FragmentPopper fragmentPopper,
      IssueDetailsRouter issueDetailsRouter, CalteTixInformationNavigator calteTixInformationNavigator, SysaVelPresenter sysaVelPresenter) {
    // A null from the module method makes checkNotNull throw a NullPointerException carrying this
    // message, rather than passing null on to consumers.
    return Preconditions.checkNotNull( instance.provideCalteTixPresenter(fragmentPopper, issueDetailsRouter, calteTixInformationNavigator, sysaVelPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
