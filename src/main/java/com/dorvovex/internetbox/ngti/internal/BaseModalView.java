/*
 * Base for modal screens: subclasses supply a title and a layout resource, and onCreateView
 * inflates that layout. buildModel makes a config titled with the title string, whose cancel
 * listener finishes the host activity.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.symevan.internal.ActionButtonConfig;

public abstract class BaseModalView extends BaseView {

  public abstract int getTitleResId();

  public abstract int getLayoutResId();

  @NonNull
  @Override
  public ActionButtonConfig buildModel() {
    ActionButtonConfig.ActionButtonConfigBuilder builder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleResId()));
    builder.cancelListener(v -> getActivity().finish());
    // configureModel runs after the cancel listener is set and before build, so whatever a
    // subclass adds ends up in the returned config.
    configureModel(builder);
    return builder.build();
  }

  public void configureModel(ActionButtonConfig.ActionButtonConfigBuilder builder) {

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }
}
