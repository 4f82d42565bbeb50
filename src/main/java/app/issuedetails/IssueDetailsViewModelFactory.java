/*
 * Dagger factory for the issue details view model: createViewModel delegates to
 * IssueDetailsModule.provideViewModel and turns a null result into a NullPointerException with the
 * given message.
 */
package app.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import app.issue.fetch.IssueFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IssueDetailsViewModelFactory implements Factory<IssueDetailsViewModel> {
  @Override
  public IssueDetailsViewModel get() {
    throw new RuntimeException();
  }

  public static IssueDetailsViewModel createViewModel(
      IssueResolver resolver, IssueFetcher repository, IssueDetailsView view) {
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideViewModel(resolver, repository, view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
