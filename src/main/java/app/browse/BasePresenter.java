/*
 * Base presenter that holds one attached view and gives empty hooks for saving and restoring
 * state; subclasses cast the view to their richer interfaces.
 */
package app.browse;

import android.content.Context;
import android.os.Bundle;

public abstract class BasePresenter {
  public PresenterView view;

  public void attach(PresenterView view) {
    this.view = view;
  }

  public interface PresenterView {

    void showLoading();

    void showProgress(double percent);

    void hideProgress();

    void refreshList();

    void hideControls();

    Context getContext();

    void requestFinish();

    void showGenericError();

    void onDismissed();
  }

  public void saveState(Bundle outState) {

  }

  public void restoreState(Bundle savedInstanceState) {

  }

}
