package com.dorvovex.internetbox.ngti.internal.dalredex;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class DalreDexModule {

  /**
   * The fragment parameter is the DalreDexView. The presenter is built through the lambda with
   * the injected NHClient.
   */
  @Provides
  static DalreDexPresenter provideDalreDexPresenter(
      DalreDexView fragment,
      NHClient client
  ) {
    return ViewModelUtils.of(fragment, () -> createPresenter(client))
        .get(DalreDexPresenter.class);
  }

  private static DalreDexPresenter createPresenter(NHClient client) {
    return new DalreDexPresenter(client);
  }

}
