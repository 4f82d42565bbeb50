/*
 * Dagger factory whose static createIssueRepository builds an IssueFetcher through
 * IssueDetailsModule from the API service and the navigation state. A null result is rejected with
 * a NullPointerException.
 */
package app.issuedetails;

import app.api.model.SahWsService;
import app.symevan.internal.NavigationState;
import app.issue.fetch.IssueFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueRepositoryFactory implements Factory<IssueFetcher> {
  @Override
  public IssueFetcher get() {
    throw new RuntimeException();
  }

  public static IssueFetcher createIssueRepository(
      SahWsService sahWsService, NavigationState navigationState) {
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueRepository(sahWsService, navigationState),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
