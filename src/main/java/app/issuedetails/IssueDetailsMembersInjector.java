/*
 * Assigns the view model and router onto an IssueDetailsView through static Dagger helpers. Each
 * helper writes one field directly, so those fields must be reachable from this package.
 */
package app.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuedetails.IssueDetailsView;

import dagger.MembersInjector;

public final class IssueDetailsMembersInjector implements MembersInjector<IssueDetailsView> {

  @Override
  public void injectMembers(IssueDetailsView instance) {
    throw new RuntimeException();
  }

  public static void injectIssuePresenter(IssueDetailsView instance,
      IssueDetailsViewModel issuePresenter) {
    instance.issuePresenter = issuePresenter;
  }

  public static void injectIssueNavigator(IssueDetailsView instance,
      IssueDetailsRouter issueNavigator) {
    instance.issueNavigator = issueNavigator;
  }
}
