/*
 * Binds the empty-state widgets of HomeScenesRulesListView after the grid base binding has bound
 * its own views, and attaches click listeners to the two empty-state buttons. Each button is cast
 * to Button and is also kept in a field of this binding, so unbind can detach its listener after
 * the target's fields have been nulled. unbind clears the target's fields, then the listeners,
 * then calls the base unbind; a second call throws because the target is already null. Every id
 * used here has to exist in the layout, or the lookup in the constructor fails.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.grids.AbstractGridView_ViewBinding;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

import app.home.sections.EmptyButtonClickListener;
import app.home.sections.EmptyDiscoverClickListener;

public class HomeScenesRulesListView_ViewBinding extends AbstractGridView_ViewBinding {
  public HomeScenesRulesListView target;

  public View emptyViewButtonView;

  public View emptyViewDiscoverButtonView;

  public HomeScenesRulesListView_ViewBinding(HomeScenesRulesListView target, View source) {
    // The grid base binding runs first, so the recyclerView that this view uses is bound before
    // the empty-state widgets.
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.animationPlaceholder = Utils.findRequiredViewAsType(source, R.id.animationPlaceholder, "field 'animationPlaceholder'", ExtendedLottieAnimationView.class);
    target.emptyViewDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'emptyViewDescription'", TextView.class);
    target.emptyViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'emptyViewTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.emptyViewButton, "field 'emptyViewButton' and method 'onEmptyViewButtonClicked'");
    target.emptyViewButton = Utils.castView(view, R.id.emptyViewButton, "field 'emptyViewButton'", Button.class);
    emptyViewButtonView = view;
    // The listener is given this binding and the target, and routes the click to
    // onEmptyViewButtonClicked on the bound view.
    view.setOnClickListener(new EmptyButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.emptyViewDiscoverButton, "field 'emptyViewDiscoverButton' and method 'onEmptyViewDiscoverButtonClicked'");
    target.emptyViewDiscoverButton = Utils.castView(view, R.id.emptyViewDiscoverButton, "field 'emptyViewDiscoverButton'", Button.class);
    emptyViewDiscoverButtonView = view;
    view.setOnClickListener(new EmptyDiscoverClickListener(this, target));
  }

  @Override
  public void unbind() {
    HomeScenesRulesListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.animationPlaceholder = null;
    target.emptyViewDescription = null;
    target.emptyViewTitle = null;
    target.emptyViewButton = null;
    target.emptyViewDiscoverButton = null;

    // The listeners are detached through this binding's own view references, because the target's
    // button fields were nulled just above.
    emptyViewButtonView.setOnClickListener(null);
    emptyViewButtonView = null;
    emptyViewDiscoverButtonView.setOnClickListener(null);
    emptyViewDiscoverButtonView = null;

    // The base bindings are cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}
