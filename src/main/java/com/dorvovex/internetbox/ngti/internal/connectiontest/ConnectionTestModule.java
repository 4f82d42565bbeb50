/*
 * Supplies ConnectionTestPresenter to the injection graph by asking ViewModelUtils for a
 * ConnectionTestPresenter tied to the given ConnectionTestView.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class ConnectionTestModule {
  @Provides
  static ConnectionTestPresenter provideConnectionTestPresenter(ConnectionTestView view) {
    return ViewModelUtils.getViewModel(view, ConnectionTestPresenter.class);
  }
}
