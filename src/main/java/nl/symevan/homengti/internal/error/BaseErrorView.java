/*
 * Gives error screens a shared layout with a title, a description and a footer of buttons whose
 * text, labels and click handlers come from abstract hooks. Subclasses supply resource ids and
 * listeners; this class only wires them into the views and into HeaderFooter.Builder. The footer
 * and onViewCreated both call these hooks, so each one must return usable values by the time the
 * view is built.
 */
package nl.symevan.homengti.internal.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public abstract class BaseErrorView extends BaseView {

  @BindView TextView title;
  @BindView TextView description;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates the error layout that holds the booster_error_title and booster_error_desc views
    // bound in BaseErrorView_ViewBinding.
    return inflater.inflate(R.layout.fragment_booster_error, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // title and description must already be bound here; the hook values are string resource ids,
    // not text.
    title.setText(getTitleRes());
    description.setText(getDescriptionRes());
  }

  @Override
  protected HeaderFooter buildFooter() {
    // isContentScrollable() is treated as a string resource id for the builder argument. The
    // primary button gets the updateSeparatorVisibility() listener and the getSecondaryButtonTag()
    // label, the secondary one gets getTertiaryButtonListener() with getTertiaryButtonTag(), and
    // scheduleSeparatorUpdate() becomes the tertiary listener.
    return new HeaderFooter.Builder(getString(isContentScrollable()))
        .setMessage(getString(getButtonTextRes()))
        .setPrimaryClickListener(updateSeparatorVisibility())
        .setPrimaryButtonLabel(getSecondaryButtonTag())
        .setSubtitle(getSecondaryButtonText())
        .setSecondaryClickListener(getTertiaryButtonListener())
        .setSecondaryButtonLabel(getTertiaryButtonTag())
        .setTertiaryClickListener(scheduleSeparatorUpdate())
        .build()
        ;
  }
  
  protected abstract int isContentScrollable();

  protected abstract View.OnClickListener scheduleSeparatorUpdate();

  protected abstract int getButtonTextRes();

  protected abstract View.OnClickListener updateSeparatorVisibility();

  protected abstract int getTitleRes();

  protected abstract int getDescriptionRes();

  protected abstract String getSecondaryButtonText();

  /**
   * Defaults to null, which passes no primary button label to the footer unless a subclass
   * overrides it.
   */
  protected String getSecondaryButtonTag() {
    return null;
  }

  protected abstract View.OnClickListener getTertiaryButtonListener();

  protected String getTertiaryButtonTag() {
    return null;
  }
}
