/*
 * ButterKnife-style binding that looks up each required view by id in the source view and assigns
 * it to the matching BaseView field. If an id is missing, or a view has the wrong type, the lookup
 * fails, and the field description string names the field in that error. unbind nulls every field
 * it assigned and allows only one call. A second call throws IllegalStateException because the
 * stored target was already cleared.
 */
package nl.symevan.homengti.internal;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BaseView_ViewBinding implements Unbinder {
  private BaseView target;

  @UiThread
  public BaseView_ViewBinding(BaseView target, View source) {
    this.target = target;

    // The typed lookups check that the view is an instance of the class given, so a mismatched
    // widget in the layout fails here rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leftToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_left_toolbar, "field 'leftToolbarButton'", Button.class);
    target.rightToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_right_toolbar, "field 'rightToolbarButton'", Button.class);
    // These three fields are plain View types, so only their presence is checked.
    target.bottomBarContainer = Utils.findRequiredView(source, R.id.bottom_bar_container, "field 'bottomBarContainer'");
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ok_button, "field 'okButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_cancel_button, "field 'cancelButton'", Button.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.bottomBarSeparator = Utils.findRequiredView(source, R.id.bottom_bar_separator, "field 'bottomBarSeparator'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind() {
    BaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is how a repeated unbind is detected.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.leftToolbarButton = null;
    target.rightToolbarButton = null;
    target.bottomBarContainer = null;
    target.okButton = null;
    target.cancelButton = null;
    target.scrollContainer = null;
    target.bottomBarSeparator = null;
    target.bottomBar = null;
  }
}
