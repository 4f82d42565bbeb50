/*
 * Dagger factory for IssueDetailsRouter. Its inputs are a FragmentPopper and a SysaVelPresenter,
 * the type EngineFactory produces. get() resolves both and passes them to the static
 * provideStorageService, which calls ServiceModule.provideIssueDetailsRouter.
 */
package app.injection;

import app.issuedetails.IssueDetailsRouter;
import app.navigation2.FragmentPopper;
import app.sysavel.SysaVelPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageServiceFactory implements Factory<IssueDetailsRouter> {
  public final ServiceModule module;

  public final Provider<FragmentPopper> contextProvider;

  public final Provider<SysaVelPresenter> dependencyProvider;

  public StorageServiceFactory(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<SysaVelPresenter> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override public IssueDetailsRouter get() {
    // Both providers are asked again on every call, and the FragmentPopper is resolved first.
    return provideStorageService(module, contextProvider.get(), dependencyProvider.get());
  }

  public static StorageServiceFactory create(
      ServiceModule module, Provider<FragmentPopper> contextProvider, Provider<SysaVelPresenter> dependencyProvider) {
    return new StorageServiceFactory(module, contextProvider, dependencyProvider);
  }

  public static IssueDetailsRouter provideStorageService(
      ServiceModule instance, FragmentPopper context, SysaVelPresenter dependency) {
    // A null router from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIssueDetailsRouter(context, dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
