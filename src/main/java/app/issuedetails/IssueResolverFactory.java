/*
 * Dagger factory whose static createResolver builds an IssueResolver through IssueDetailsModule
 * and rejects a null result with a NullPointerException.
 */
package app.issuedetails;

import app.api.model.SahWsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueResolverFactory implements Factory<IssueResolver> {
  @Override
  public IssueResolver get() {
    throw new RuntimeException();
  }

  public static IssueResolver createResolver(SahWsService sahWsService) {
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueResolver(sahWsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
