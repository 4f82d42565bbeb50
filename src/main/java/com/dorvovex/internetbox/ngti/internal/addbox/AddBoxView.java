/*
 * Screen fragment offering to add a box. Its button model closes the screen on cancel, opens a
 * help URL from the second action, and on OK records an event and asks the enclosing
 * DeviceLoadingView to observe its state. Back presses close it directly.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.symevan.internal.ActionButtonConfig;
import app.addbox.inject.AddBoxPresenter;
import app.addbox.inject.AddBoxViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import javax.inject.Inject;

public class AddBoxView extends BaseView {
  
  @Inject public AddBoxViewModel boxSetupFlow;
  @Inject public AddBoxPresenter discoverFlow;
  
  @Override
  public boolean handleBackPress() {
    // Returning true tells WlanActivity the press is consumed, so super.onBackPressed is not
    // called in addition to closing.
    closeScreen();
    return true;
  }

  @Override
  public String getScreenName() {
    return "WLANBoxInstallation";
  }

  @Override
  public ActionButtonConfig buildModel() {
    ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(R.string.wlanBoxSetupVCTitle));
    builder.cancelListener(view -> closeScreen());
    builder.action2Text(getString(R.string.wlanBoxSetupBtnAdd));
    builder.okListener(view -> {
              // The following cast requires this fragment to be a child of a DeviceLoadingView;
              // any other parent throws ClassCastException on OK.
              recordEvent("AddWlanBox");
              ((DeviceLoadingView)getParentFragment()).observeState();
    });
    builder.cancelText(getString(R.string.wlanBoxSetupBtnDiscover));
    builder.action2Listener(view -> openUrl(getString(R.string.learnMoreAboutWLANBoxURLString)));
    builder.hint("DiscoverWlanBox");
    return builder.build();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_box, container, false);
  }
}
