/*
 * Base dialog fragment that gets its Analytics through Dagger in onCreate. When the view is
 * created, it reports the analytics state stored in its arguments and requests an untitled window.
 * In onStart it stretches the dialog to full width with wrap-content height. Subclasses must write
 * the state into the arguments with putAnalyticsState before the dialog is shown, because both the
 * view-created report and trackAction read it back from there.
 */
package nl.symevan.homengti.internal;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import nl.symevan.homengti.internal.analytics.Analytics;

public abstract class BaseDialogFragment extends DialogFragment {

    private static final String ANALYTICS_STATE = "ANALYTICS_STATE";
    @Inject Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, when the dialog and its window exist, so the layout override replaces
        // the window's default size.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        analytics.reportState(getAnalyticsState());
        requestNoTitle();
    }

    private void requestNoTitle() {

        // The window can be null, and then the title request is skipped.
        final Window window = getDialog().getWindow();

        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
    }

    protected void trackAction(@NonNull String action) {

        analytics.reportAction(getAnalyticsState(), action);
    }

    private String getAnalyticsState() {

        // Requires arguments to have been set. If ANALYTICS_STATE was never stored, this returns
        // null and that null is passed on to analytics.
        return getArguments().getString(ANALYTICS_STATE);
    }

    protected void putAnalyticsState(@NonNull Bundle arguments, String analyticsState) {

        // A null state is not written, so later reads see the key as absent and get null.
        if (analyticsState != null) {

            arguments.putString(ANALYTICS_STATE, analyticsState);
        }
    }

    @SuppressWarnings("deprecation")
    protected int resolveColor(@ColorRes int colorRes) {

        // From API 23 the theme-aware overload is used, so theme-dependent colors resolve against
        // this fragment's context theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(colorRes, getContext().getTheme());
        } else {
            return getResources().getColor(colorRes);
        }
    }
}
