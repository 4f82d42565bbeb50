/*
 * Base fragment for full-screen steps. When the view is created, it binds the toolbar and
 * bottom-bar views from the host activity and installs the toolbar as the support action bar. It
 * then applies the HeaderFooter from buildFooter to the title, the toolbar buttons and the OK and
 * Cancel buttons. Each button click first reports an analytics action under getAnalyticsState,
 * then runs its listener. onResume reports the screen state and, after layout, shows the
 * bottom-bar separator only when the content overflows the scroll view.
 */
package nl.symevan.homengti.internal;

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
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;

public abstract class BaseView extends Fragment implements WlanActivity.Backable, OnDialogClickListener {

    /**
     * Gets the HeaderFooter color as its background, but only when the HeaderFooter reports itself
     * visible.
     */
    @BindView protected View bottomBarContainer;
    /**
     * Visible only while the scroll content is taller than its container.
     * updateSeparatorVisibility sets it after each resume.
     */
    @BindView protected View bottomBarSeparator;
    @BindView protected Toolbar toolbar;
    @BindView protected Button okButton;
    @BindView protected Button cancelButton;
    @BindView protected Button leftToolbarButton;
    @BindView protected Button rightToolbarButton;
    @BindView protected TextView toolbarTitle;
    @BindView protected ScrollView scrollContainer;
    @BindView protected View bottomBar;
    /**
     * Injected in onCreate, and used by trackState and trackAction.
     */
    @Inject Analytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onViewCreated and onResume, so analytics is set before
        // any state or action is reported.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // The views are looked up in the host activity's view hierarchy rather than in the view
        // passed in, so the bound ids must be present in the activity.
        ButterKnife.bind(this, getActivity());

        // The host must be an AppCompatActivity. Any other host makes this cast throw.
        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        // This must run before applyFooter, because setHomeAsUp reads the support action bar that
        // is set here.
        activity.setSupportActionBar(toolbar);
        applyFooter();
    }

    protected void trackState(@NonNull String state) {

        analytics.reportState(state);
    }

    protected void trackAction(@NonNull String action) {

        analytics.reportAction(getAnalyticsState(), action);
    }

    /**
     * Resets every toolbar and bottom-bar control from a fresh buildFooter result. Any earlier
     * changes made through setOkEnabled and the other setters are overwritten, so call those
     * setters after this method.
     */
    protected void applyFooter() {

        final HeaderFooter headerFooter = buildFooter();

        toolbarTitle.setText(headerFooter.tag);

        // The left side has three cases. With no tertiary listener, there is neither an up arrow
        // nor a left button. With a listener and a hint, a text button is shown. With a listener
        // but no hint, the toolbar's up arrow runs the listener.
        if (headerFooter.tertiaryClickListener != null) {
            if (headerFooter.hint != null) {
                leftToolbarButton.setText(headerFooter.hint);
                leftToolbarButton.setOnClickListener(v -> onLeftClick(headerFooter, v));
                leftToolbarButton.setVisibility(View.VISIBLE);

                // The up indicator is turned off because the text button takes its place.
                setHomeAsUp(false);
            } else {
                setHomeAsUp(true);

                toolbar.setNavigationOnClickListener(v -> onNavigationClick(headerFooter, v));
                leftToolbarButton.setVisibility(View.GONE);
            }
        } else {
            setHomeAsUp(false);
            leftToolbarButton.setVisibility(View.GONE);
        }

        rightToolbarButton.setText(headerFooter.title);
        rightToolbarButton.setOnClickListener(v -> onRightClick(headerFooter, v));

        // The value in headerFooter.visibility is used as the background color of the container.
        if (headerFooter.isVisible()) {
            bottomBarContainer.setBackgroundColor(headerFooter.visibility);
        }

        // Both buttons are re-enabled each time, so a button disabled earlier comes back enabled
        // after the footer is reapplied.
        okButton.setEnabled(true);
        okButton.setText(headerFooter.message);
        okButton.setBackgroundResource(headerFooter.primaryBackgroundRes);
        okButton.setTextColor(getColorStateListCompat(headerFooter.primaryTextColorRes));
        okButton.setOnClickListener(v -> onOkClick(headerFooter, v));
        // A button is hidden when its text is null. For example, a message of "Next" with a null
        // subtitle shows OK, hides Cancel, and keeps the bar visible.
        okButton.setVisibility(headerFooter.message == null ? View.GONE : View.VISIBLE);

        cancelButton.setEnabled(true);
        cancelButton.setText(headerFooter.subtitle);
        cancelButton.setBackgroundResource(headerFooter.secondaryBackgroundRes);
        cancelButton.setTextColor(getColorStateListCompat(headerFooter.secondaryTextColorRes));
        cancelButton.setOnClickListener(v -> onCancelClick(headerFooter, v));
        cancelButton.setVisibility(headerFooter.subtitle == null ? View.GONE : View.VISIBLE);

        // The whole bar is hidden only when both button texts are null.
        if (headerFooter.message == null && headerFooter.subtitle == null) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    protected abstract HeaderFooter buildFooter();

    /**
     * Each click handler pairs a label with a listener. Left and navigation clicks use the
     * tertiary pair, the right button uses footnote with the quaternary listener, OK uses the
     * primary pair and Cancel uses the secondary pair.
     */
    private void onLeftClick(HeaderFooter headerFooter, View v) {
        handleClick(v, headerFooter.tertiaryButtonLabel, headerFooter.tertiaryClickListener);
    }

    private void onNavigationClick(HeaderFooter headerFooter, View v) {
        handleClick(v, headerFooter.tertiaryButtonLabel, headerFooter.tertiaryClickListener);
    }

    private void onRightClick(HeaderFooter headerFooter, View v) {
        handleClick(v, headerFooter.footnote, headerFooter.quaternaryClickListener);
    }

    private void onOkClick(HeaderFooter headerFooter, View v) {
        handleClick(v, headerFooter.primaryButtonLabel, headerFooter.primaryClickListener);
    }

    private void onCancelClick(HeaderFooter headerFooter, View v) {
        handleClick(v, headerFooter.secondaryButtonLabel, headerFooter.secondaryClickListener);
    }

    /**
     * Supplies the state reported on each resume. Every action is also reported under this state.
     */
    protected abstract String getAnalyticsState();

    @Override
    public void onResume() {
        super.onResume();
        // Deferred to after layout because the heights that isContentScrollable compares are not
        // known yet.
        scheduleSeparatorUpdate();
        trackState(getAnalyticsState());
    }

    /**
     * The action is reported before the listener runs, so it is tracked even if the listener
     * finishes the activity.
     */
    private void handleClick(View v, String analytics, View.OnClickListener listener) {
        trackAction(analytics);
        listener.onClick(v);
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    private void setHomeAsUp(boolean enabled) {
        final AppCompatActivity activity = ((AppCompatActivity) getActivity());
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            applyHomeIndicator(actionBar, enabled);
        }
    }

    /**
     * Keeps the home area shown in both cases. When up navigation is off, a transparent drawable
     * replaces the arrow instead of removing the slot.
     */
    private void applyHomeIndicator(ActionBar actionBar, boolean enabled) {
        actionBar.setDisplayShowHomeEnabled(true);
        if (enabled) {
            // Before Lollipop, the arrow is read from the AppCompat action bar style. From
            // Lollipop on, it comes from the platform theme attribute.
            actionBar.setHomeAsUpIndicator(
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                            ? getHomeIndicator(R.styleable.ActionBar_homeAsUpIndicator)
                            : getThemeDrawable(android.R.attr.homeAsUpIndicator));
        } else {
            actionBar.setHomeAsUpIndicator(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Reads the given styleable index from the theme's actionBarStyle. It returns null when the
     * attribute has no resource id, that is, when getResourceId falls back to 0.
     */
    private Drawable getHomeIndicator(int homeAsUpIndicatorAttr) {

        final int[] values = new int[] { homeAsUpIndicatorAttr };
        final TypedArray a = getActivity().obtainStyledAttributes(
                null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);

        int attrResId = 0;
        Drawable result = null;
        try {
            attrResId = a.getResourceId(values[0], 0);
            if (attrResId != 0) {
                result = AppCompatResources.getDrawable(getActivity(), attrResId);
            }
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if the drawable lookup
            // throws.
            a.recycle();
        }
        return result;
    }

    /**
     * Resolves one theme attribute at index 0 of a one-element array. It returns null when the
     * theme does not define the attribute.
     */
    protected Drawable getThemeDrawable(int attributeId) {
        final TypedArray a = getActivity().obtainStyledAttributes(
                new int[] {attributeId} /* attrs */);
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    /**
     * Scrollable means the first child plus vertical padding is taller than the scroll view. For
     * example, a 700 px child with 50 px and 60 px padding gives 810, which is more than an 800 px
     * container, so the result is true. With no child, the result is false.
     */
    private boolean isContentScrollable() {

        boolean scrollable = false;
        final View contentContainer = this.scrollContainer.getChildAt(0);

        if (contentContainer != null) {
            scrollable = this.scrollContainer.getHeight() < contentContainer.getHeight() +
                    this.scrollContainer.getPaddingTop() + this.scrollContainer.getPaddingBottom();
        }
        return scrollable;
    }

    private void scheduleSeparatorUpdate() {
        // Runs after the pending layout pass, once the sizes are known
        getView().post(this::updateSeparatorVisibility);
    }

    private void updateSeparatorVisibility() {

        if (isContentScrollable()) {
            bottomBarSeparator.setVisibility(View.VISIBLE);
        } else {
            bottomBarSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the URL with an implicit VIEW intent. If no installed app handles the URI,
     * startActivity throws ActivityNotFoundException.
     */
    protected void openUrl(String url) {

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        this.startActivity(intent);
    }

    /**
     * This setter and the ones after it change a single control directly. applyFooter resets all
     * of them.
     */
    protected void setOkEnabled(boolean enabled) {
        okButton.setEnabled(enabled);
    }

    protected void setCancelEnabled(boolean enabled) {
        cancelButton.setEnabled(enabled);
    }

    protected void setOkText(@NonNull String text) {
        okButton.setText(text);
    }

    protected void setOkBackground(@DrawableRes int drawableRes) {
        okButton.setBackgroundResource(drawableRes);
    }

    protected void setCancelBackground(@DrawableRes int drawableRes) {
        cancelButton.setBackgroundResource(drawableRes);
    }

    protected void setOkTextColor(@ColorRes int textColorRes) {
        okButton.setTextColor(getColorStateListCompat(textColorRes));
    }

    protected void setCancelTextColor(@ColorRes int textColorRes) {
        cancelButton.setTextColor(getColorStateListCompat(textColorRes));
    }

    protected void setCancelHidden(boolean hidden) {
        if (hidden) {
            cancelButton.setVisibility(View.GONE);
        } else {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the theme-aware getColor from API 23 and the deprecated overload below it.
     */
    @SuppressWarnings("deprecation")
    protected int getColorCompat(@ColorRes int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(color, getContext().getTheme());
        } else {
            return getResources().getColor(color);
        }
    }

    /**
     * Same version split as getColorCompat, but it returns a state list so that button text can
     * change color with the enabled and pressed states.
     */
    @SuppressWarnings("deprecation")
    protected ColorStateList getColorStateListCompat(@ColorRes int color) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColorStateList(color, getContext().getTheme());
        } else {
            return getResources().getColorStateList(color);
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    public void closeScreen() {
        getActivity().finish();
    }

    protected void showConfirmation(@NonNull String key) {
        // The dialog carries getRequestCode as its tag and this fragment as its target, so
        // subclasses with several dialogs can tell them apart by overriding getRequestCode.
        final DialogConfirmationView confirmationView = createConfirmationDialog(key);
        // Shown without a fragment tag, so it cannot be looked up by tag later.
        confirmationView.show(getFragmentManager(), null);
    }

    private DialogConfirmationView createConfirmationDialog(String key) {

        return new DialogConfirmationView.Builder<BaseView>()
                .setDialogTag(getRequestCode())
                .setText(getString(nl.symevan.homengti.R.string.confirmation_text))
                .setOkButtonText(getString(nl.symevan.homengti.R.string.confirmation_continue)).setOkAction("Continue")
                .setCancelButtonText(getString(nl.symevan.homengti.R.string.confirmation_stop)).setCancelAction("Stop")
                .setKey(key)
                .setTarget(this)
                .build();
    }

    protected int getRequestCode() {
        // Default dialog tag used by showConfirmation.
        return 1;
    }

    @Override
    public boolean consumeBack() {
        // By default the back press is not consumed, so the host handles it.
        return false;
    }

    /**
     * Empty dialog callbacks. Subclasses override the ones they need.
     */
    @Override
    public void onPositiveClick(int dialogTag) {
    }

    @Override
    public void onNegativeClick(int dialogTag) {
    }

    @Override
    public void onDialogCancel(int dialogTag) {
    }

    @Override
    public void onNeutralClick(int dialogTag) {
    }
}
