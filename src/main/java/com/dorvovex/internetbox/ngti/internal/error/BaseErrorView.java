/*
 * An abstract error screen whose subclasses supply string resources, click listeners and optional
 * tracking tags. buildModel combines these into an ActionButtonConfig for a retry action, a
 * settings action and a secondary cancel action. onCreateView inflates the shared error layout,
 * and onViewCreated writes the headline and description into the title and description views,
 * which BaseErrorView_ViewBinding fills.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;

import app.symevan.internal.ActionButtonConfig;

public abstract class BaseErrorView extends BaseView
{
    /**
     * Bound by BaseErrorView_ViewBinding and must be non-null by the time onViewCreated sets their
     * text.
     */
    public TextView title;
    public TextView description;

    public abstract View.OnClickListener getSettingsClickListener();

    /**
     * Returns null by default, so subclasses that do not override it give the settings action no
     * tag.
     */
    public String getSettingsTrackingTag() {
        return null;
    }

    public String getRetryTrackingTag() {
        return null;
    }

    public abstract View.OnClickListener getSecondaryClickListener();

    public abstract int getHeadlineRes();

    public abstract int getDescriptionRes();

    public abstract int getTitleRes();

    public abstract int getRetryButtonTextRes();

    public abstract String getSettingsButtonText();

    public abstract View.OnClickListener getRetryClickListener();

    @Override
    public ActionButtonConfig buildModel() {
        // The config's title comes from getTitleRes, which is separate from getHeadlineRes, the
        // text shown in the title view.
        final ActionButtonConfig.ActionButtonConfigBuilder actionButtonConfigBuilder = new ActionButtonConfig.ActionButtonConfigBuilder(getString(getTitleRes()));

        // The retry text is resolved through getString, while the settings text is already a
        // String supplied by the subclass.
        actionButtonConfigBuilder.action2Text(getString(getRetryButtonTextRes()))
                .okListener(getRetryClickListener())
                .okText(getRetryTrackingTag())

                .cancelText(getSettingsButtonText())
                .action2Listener(getSettingsClickListener())
                .hint(getSettingsTrackingTag())
                .cancelListener(getSecondaryClickListener());

        return actionButtonConfigBuilder.build();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_booster_error, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These calls use setText with a resource id, so the getters must return string resource
        // ids.
        title.setText(getHeadlineRes());
        description.setText(getDescriptionRes());
    }
}
