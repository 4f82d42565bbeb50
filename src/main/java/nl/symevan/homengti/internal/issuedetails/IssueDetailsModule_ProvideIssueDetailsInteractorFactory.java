/*
 * Dagger Factory for IssueDetailsInteractor. Each get call pulls an InternetBoxApi from its
 * provider and passes it to IssueDetailsModule.provideIssueDetailsInteractor, so every call yields
 * a new interactor. create is a static shorthand for the constructor.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class IssueDetailsModule_ProvideIssueDetailsInteractorFactory implements Factory<IssueDetailsInteractor> {
  private final Provider<InternetBoxApi> apiProvider;

  public IssueDetailsModule_ProvideIssueDetailsInteractorFactory(Provider<InternetBoxApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static IssueDetailsModule_ProvideIssueDetailsInteractorFactory create(
      Provider<InternetBoxApi> apiProvider) {
    return new IssueDetailsModule_ProvideIssueDetailsInteractorFactory(apiProvider);
  }

  @Override
  public IssueDetailsInteractor get() {
    return provideInteractor(apiProvider.get());
  }

  public static IssueDetailsInteractor provideInteractor(InternetBoxApi api) {
    // checkNotNull throws a NullPointerException carrying this message if the module method
    // returns null.
    return Preconditions.checkNotNull(
        IssueDetailsModule.provideIssueDetailsInteractor(api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
