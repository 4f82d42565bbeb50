/*
 * Fills the two injectable fields of a DalroRexView: injectMembers pulls a DalroRexViewModel and
 * then a DalroRexController from their providers and writes them into loadingPresenter and
 * errorNavigator.
 */
package app.dalrorex.presenter;

import com.dorvovex.internetbox.ngti.internal.dalrorex.DalroRexView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DalroRexViewMembersInjector implements MembersInjector<DalroRexView> {
  private final Provider<DalroRexViewModel> viewModelProvider;
  private  final Provider<DalroRexController> controllerProvider;

  public DalroRexViewMembersInjector(Provider<DalroRexViewModel> viewModelProvider, Provider<DalroRexController> controllerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(DalroRexView dalroRexView) {
    // Both providers are asked again on every call, so each injected view gets whatever instances
    // the providers hand out at that moment.
    injectViewModel(dalroRexView, viewModelProvider.get());
    injectController(dalroRexView, controllerProvider.get());
  }

  public static void injectViewModel(DalroRexView dalroRexView, DalroRexViewModel presenter) {
    dalroRexView.loadingPresenter = presenter;
  }

  public static void injectController(DalroRexView dalroRexView, DalroRexController errorNavigator) {
    dalroRexView.errorNavigator = errorNavigator;
  }
}
