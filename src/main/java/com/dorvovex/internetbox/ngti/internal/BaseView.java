/*
 * Base fragment for screens that share a toolbar (title plus left and right buttons), a scroll
 * area, and a bottom bar with two buttons. After the view is created it binds these views,
 * installs the toolbar as the support action bar and calls updateViews. updateViews takes an
 * ActionButtonConfig from the subclass's buildModel and applies its texts, listeners, colours and
 * visibility. Each click goes through handleButtonClick, which records an analytics action named
 * by the model and then runs the listener. onResume reports the screen name as state and shows the
 * bottom separator only when the scroll content overflows.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.symevan.internal.ActionButtonConfig;
import app.analytics.AnalyticsReporter;
import dialog.progress.ItemActionListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogConfirmationView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public abstract class BaseView extends Fragment implements WlanActivity.BackPressHandler, ItemActionListener {

  @BindView(R.id.wlan_overview_button_left)
  public Button leftToolbarButton;

  @BindView(R.id.wlan_overview_button_right)
  public Button rightToolbarButton;

  @BindView(R.id.wlan_overview_toolbar_title)
  public TextView toolbarTitle;

  @BindView(R.id.wlan_overview_button_one)
  public Button okButton;

  @BindView(R.id.wlan_overview_button_two)
  public Button cancelButton;

  @BindView(R.id.wlan_overview_toolbar)
  public Toolbar toolbar;

  @BindView(R.id.scroll_container)
  public ScrollView scrollContainer;

  @BindView(R.id.bottom_bar)
  public View bottomBar;

  @BindView(R.id.bottom_bar_separator)
  public View bottomBarSeparator;

  @BindView(R.id.bottom_bar_container)
  public View bottomBarContainer;

  @Inject
  public AnalyticsReporter analyticsTracker;

  /**
   * Used both as the analytics state reported in onResume and as the screen name for every
   * recordEvent action.
   */
  public abstract String getScreenName();

  /**
   * Becomes the tag of the confirmation dialog; it is 1 unless a subclass overrides it.
   */
  public int getDefaultRequestCode() {
    return 1;
  }

  public abstract ActionButtonConfig buildModel();

  public void recordState(String state) {
    analyticsTracker.reportState(state);
  }

  public void recordEvent(String action) {
    analyticsTracker.reportAction(getScreenName(), action);
  }

  /**
   * Builds a new model on every call. Calling it again therefore refreshes both bars and undoes
   * changes made by the setters below; for example, okButton becomes enabled again.
   */
  public void updateViews() {
    ActionButtonConfig model = buildModel();

    toolbarTitle.setText(model.title);

    // Three left-side cases. When both cancelListener and description are set, the left text
    // button is shown. When only cancelListener is set, the toolbar's up arrow is used. Otherwise
    // there is no left control.
    if (model.cancelListener != null && model.description != null) {
      leftToolbarButton.setText(model.description);
      leftToolbarButton.setOnClickListener(v -> handleButtonClick(v, model.extra, model.cancelListener));
      leftToolbarButton.setVisibility(View.VISIBLE);
      configureActionBar(false);
    } else if (model.cancelListener != null) {
      configureActionBar(true);
      toolbar.setNavigationOnClickListener(v -> handleButtonClick(v, model.extra, model.cancelListener));
      leftToolbarButton.setVisibility(View.GONE);
    } else {
      configureActionBar(false);
      leftToolbarButton.setVisibility(View.GONE);
    }

    // The right button is hidden without a dismiss listener, because handleButtonClick needs a
    // non-null listener when the button is clicked.
    rightToolbarButton.setText(model.subtitle);
    rightToolbarButton.setOnClickListener(v -> handleButtonClick(v, model.contentDescription, model.dismissListener));
    rightToolbarButton.setVisibility(model.dismissListener == null ?
      View.GONE :
      View.VISIBLE
    );

    // styleFlag is used as a colour only when isCustomStyle() is true; otherwise the container
    // keeps its current background.
    if (model.isCustomStyle()) {
      bottomBarContainer.setBackgroundColor(model.styleFlag);
    }

    okButton.setEnabled(true);
    // A null action2Text becomes empty text and also hides the button below.
    okButton.setText(model.action2Text != null ?
      model.action2Text :
      ""
    );
    okButton.setBackgroundResource(model.primaryBackground);
    okButton.setTextColor(getColorStateListCompat(model.primaryTextColor));
    // The ok button shows action2Text, but records okText as the action and runs okListener.
    okButton.setOnClickListener(v -> handleButtonClick(v, model.okText, model.okListener));
    okButton.setVisibility(model.action2Text == null ?
      View.GONE :
      View.VISIBLE
    );

    cancelButton.setEnabled(true);
    cancelButton.setText(model.cancelText != null ?
      model.cancelText :
      ""
    );
    cancelButton.setBackgroundResource(model.secondaryBackground);
    cancelButton.setTextColor(getColorStateListCompat(model.secondaryTextColor));
    // The cancel button records hint as the action and runs action2Listener.
    cancelButton.setOnClickListener(v -> handleButtonClick(v, model.hint, model.action2Listener));
    cancelButton.setVisibility(model.cancelText == null ?
      View.GONE :
      View.VISIBLE
    );

    // The whole bar hides only when neither button has text. With only cancelText set, the bar
    // stays visible with just the cancel button.
    if (model.action2Text == null && model.cancelText == null) {
      bottomBar.setVisibility(View.GONE);
    } else {
      bottomBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The action is recorded before the listener runs, so it is reported even when the listener
   * finishes the activity.
   */
  public final void handleButtonClick(View v, String action, View.OnClickListener listener) {
    recordEvent(action);
    listener.onClick(v);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection in onCreate makes analyticsTracker ready before onResume and button clicks use it.
    AndroidSupportInjection.inject(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Views are bound from the host activity, so these ids must be in its layout. Binding must
    // come before setSupportActionBar, which needs toolbar to be set.
    ButterKnife.bind(this, getActivity());

    AppCompatActivity activity = (AppCompatActivity) getActivity();
    activity.setSupportActionBar(toolbar);

    // Runs after the toolbar becomes the support action bar, because configureActionBar reads
    // getSupportActionBar().
    updateViews();
  }

  /**
   * True when the first child plus the container's top and bottom padding is taller than the
   * container. Example: height 500, padding 16 and 16, child 480 gives 500 < 512, so true. If
   * there is no child, the result is false.
   */
  public final boolean isScrollOverflowing() {
    View child = this.scrollContainer.getChildAt(0);
    boolean result = false;
    if (child != null) {
      int childHeight = child.getHeight();
      result = scrollContainer.getHeight() < childHeight + scrollContainer.getPaddingTop() + scrollContainer.getPaddingBottom();
    }
    return result;
  }

  public final void updateBottomSeparator() {
    // Posted to the view's message queue instead of running at once. getView() must be non-null,
    // so call this only while the fragment's view exists.
    getView().post(() -> {
      if (isScrollOverflowing()) {
        bottomBarSeparator.setVisibility(View.VISIBLE);
      } else {
        bottomBarSeparator.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    updateBottomSeparator();
    recordState(getScreenName());
  }

  /**
   * The action becomes the dialog's state key; the dialog targets this fragment and is tagged with
   * getDefaultRequestCode().
   */
  public void showConfirmationDialog(final String action) {
    DialogConfirmationView dialogConfirmationView = createConfirmationDialog(action);
    dialogConfirmationView.show(getFragmentManager(), null);
  }

  public void closeScreen() {
    getActivity().finish();
  }

  /**
   * The list callbacks do nothing here; subclasses override the ones they need.
   */
  @Override
  public void onRemoved(int position) {
  }

  @Override
  public void onSelected(int position) {
  }

  @Override
  public void onEdited(int position) {
  }

  @Override
  public void onCleared(int position) {
  }

  public void openUrl(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(url));
    startActivity(intent);
  }

  /**
   * Does nothing when the activity has no support action bar yet.
   */
  public final void configureActionBar(boolean enableHomeUp) {
    AppCompatActivity activity = (AppCompatActivity) getActivity();
    final ActionBar supportActionBar = activity.getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(enableHomeUp);
      applyHomeIndicator(supportActionBar, enableHomeUp);
    }
  }

  public final void applyHomeIndicator(ActionBar supportActionBar, boolean enableHomeUp) {

    // With up disabled, a transparent drawable takes the indicator's place, so nothing visible is
    // drawn there.
    supportActionBar.setDisplayShowHomeEnabled(true);

    if (enableHomeUp) {
      // Below Lollipop, the icon comes from the ActionBar style via getToolbarIcon; from Lollipop
      // on, it comes from the theme's homeAsUpIndicator attribute.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        supportActionBar.setHomeAsUpIndicator(getToolbarIcon(15));
      else
        supportActionBar.setHomeAsUpIndicator(getDrawableAttr(android.R.attr.homeAsUpIndicator));
    } else {
      supportActionBar.setHomeAsUpIndicator(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  /**
   * Reads the resource id at styleable index d of the activity's actionBarStyle. Returns null when
   * none is set, and recycles the TypedArray either way.
   */
  public final Drawable getToolbarIcon(int d) {
    Drawable icon = null;

    TypedArray attributes = getActivity().obtainStyledAttributes(null, androidx.appcompat.R.styleable.ActionBar, R.attr.actionBarStyle, 0);
    int iconId = attributes.getResourceId(d, 0);

    if (iconId != 0)
      icon = AppCompatResources.getDrawable(getActivity(), iconId);

    attributes.recycle();

    return icon;
  }

  /**
   * Resolves one theme attribute to a drawable, which can be null; the TypedArray is recycled
   * before returning.
   */
  public Drawable getDrawableAttr(int d) {
    int attrs[] = new int[]{d};
    TypedArray a = getActivity().obtainStyledAttributes(attrs);
    Drawable drawable = a.getDrawable(0);
    a.recycle();
    return drawable;
  }

  /**
   * These setters change the bottom buttons after updateViews; a later updateViews call overwrites
   * them from the model.
   */
  public void setOkText(String okText) {
    okButton.setText(okText);
  }

  public void setOkEnabled(boolean enabled) {
    okButton.setEnabled(enabled);
  }

  public void setOkTextColor(@ColorRes int colorRes) {
    okButton.setTextColor(getColorStateListCompat(colorRes));
  }

  public void setOkBackground(@DrawableRes int backgroundId) {
    okButton.setBackgroundResource(backgroundId);
  }

  public void setCancelEnabled(boolean enabled) {
    cancelButton.setEnabled(enabled);
  }

  public void setCancelBackground(@DrawableRes int backgroundId) {
    cancelButton.setBackgroundResource(backgroundId);
  }

  public void setCancelTextColor(@ColorRes int colorRes) {
    cancelButton.setTextColor(getColorStateListCompat(colorRes));
  }

  /**
   * Only the button changes; bottomBar visibility stays as updateViews left it.
   */
  public void setCancelHidden(boolean hidden) {
    if (hidden) {
      cancelButton.setVisibility(View.GONE);
    } else {
      cancelButton.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public boolean handleBackPress() {
    return false;
  }

  public final DialogConfirmationView createConfirmationDialog(String action) {
    return new DialogConfirmationView.ConfirmationDialogBuilder<>()
      .setTag(getDefaultRequestCode())
      .setDescription(getString(R.string.txtConfirmationQuestion))
      .setButton1Text(getString(R.string.txtConfirmationContinueTitle))
      .setOkAction("Continue")
      .setButton2Text(getString(R.string.txtConfirmationStopTitle))
      .setCancelAction("Stop")
      .setStateKey(action)
      .targetFragment(this)
      .build();
  }

  public int getColorCompat(@ColorRes int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return getResources().getColor(color, getContext().getTheme());
    } else {
      return getResources().getColor(color);
    }
  }

  /**
   * Uses the theme-aware overload on API 23 and above, and the one-argument call otherwise.
   */
  public ColorStateList getColorStateListCompat(@ColorRes int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      return getResources().getColorStateList(color, getContext().getTheme());
    } else {
      return getResources().getColorStateList(color);
    }
  }


}
