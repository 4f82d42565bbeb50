/*
 * Supplies CalteTixCoordinator by pulling a PopRender and three child coordinators from their
 * providers, passing them to the module's provide method and rejecting a null result. The
 * constructor and create store the four providers unchanged, and get() simply defers to
 * provideInstance, so every get() resolves all four dependencies again.
 */
package com.dorvovex.internetbox.ngti.internal.dagger;

import com.dorvovex.internetbox.ngti.internal.caltetix.CalteTixCoordinator;
import com.dorvovex.internetbox.ngti.internal.caltetix.addingmethodinformation.CalteTixInformationCoordinator;
import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsCoordinator;
import com.dorvovex.internetbox.ngti.internal.sysavel.SysaVelCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoordinatorsModule_ProvidesCalteTixCoordinatorFactory implements Factory<CalteTixCoordinator> {
  private final CoordinatorsModule module;

  private final Provider<PopRender> renderProvider;

  /**
   * Resolved separately from sysaVelCoordinatorProvider. Nothing here makes the SysaVelCoordinator
   * inside IssueDetailsCoordinator the same object as the one passed directly; that rests on the
   * providers handed to create.
   */
  private final Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider;

  private final Provider<CalteTixInformationCoordinator> calteTixInformationCoordinatorProvider;

  private final Provider<SysaVelCoordinator> sysaVelCoordinatorProvider;

  public CoordinatorsModule_ProvidesCalteTixCoordinatorFactory(
      CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider,
      Provider<CalteTixInformationCoordinator> calteTixInformationCoordinatorProvider,
      Provider<SysaVelCoordinator> sysaVelCoordinatorProvider) {
    this.module = module;
    this.renderProvider = renderProvider;
    this.issueDetailsCoordinatorProvider = issueDetailsCoordinatorProvider;
    this.calteTixInformationCoordinatorProvider = calteTixInformationCoordinatorProvider;
    this.sysaVelCoordinatorProvider = sysaVelCoordinatorProvider;
  }

  @Override
  public CalteTixCoordinator get() {
    // No caching here: each call builds a new coordinator through provideInstance.
    return provideInstance();
  }

  public CalteTixCoordinator provideInstance() {
    // Java evaluates arguments left to right: the render is fetched first and
    // SysaVelCoordinator last. If an earlier provider throws, the later ones are never asked
    // and the module method is not called.
    return proxyProvideCalteTixCoordinator(module, renderProvider.get(), issueDetailsCoordinatorProvider.get(), calteTixInformationCoordinatorProvider.get(), sysaVelCoordinatorProvider.get());
  }

  /**
   * Static counterpart to the constructor, with the same parameter order; all four provider types
   * differ, so a swapped argument fails to compile.
   */
  public static CoordinatorsModule_ProvidesCalteTixCoordinatorFactory create(
      CoordinatorsModule module,
      Provider<PopRender> renderProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider,
      Provider<CalteTixInformationCoordinator> calteTixInformationCoordinatorProvider,
      Provider<SysaVelCoordinator> sysaVelCoordinatorProvider) {
    return new CoordinatorsModule_ProvidesCalteTixCoordinatorFactory(module, renderProvider, issueDetailsCoordinatorProvider, calteTixInformationCoordinatorProvider, sysaVelCoordinatorProvider);
  }

  /**
   * Lets a caller that already holds all four objects build the coordinator without providers,
   * under the same non-null rule.
   */
  public static CalteTixCoordinator proxyProvideCalteTixCoordinator(
      CoordinatorsModule instance,
      PopRender render,
      IssueDetailsCoordinator issueDetailsCoordinator,
      CalteTixInformationCoordinator calteTixInformationCoordinator,
      SysaVelCoordinator sysaVelCoordinator) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCalteTixCoordinator(render, issueDetailsCoordinator, calteTixInformationCoordinator, sysaVelCoordinator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
