/*
 * Base view holder for list rows. Construction inflates the layout or takes a given view, binds
 * annotated views with ButterKnife, and then calls init. Click and checked-change listeners both
 * go through one shared AnalyticsActionsWrapper, and this holder is also that wrapper's analytics
 * listener, answering with the info captured in bind. In dev mode, bind also attaches an
 * automated-test id to the row. setItemVisible collapses the row or restores its height.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;

public abstract class VHBase extends RecyclerView.ViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {

    protected LayoutInflater inflater;
    protected boolean highlighted;
    private String analyticsInfo;
    private Integer testId;
    protected AnalyticsActionsWrapper analyticsWrapper = new AnalyticsActionsWrapper(this);

    public VHBase(int layout, LayoutInflater inflater, ViewGroup parent) {
        // Delegates first, so ButterKnife binding and init run before inflater is assigned; init
        // overrides must not rely on inflater.
        this(inflater.inflate(layout, parent, false));
        this.inflater = inflater;
    }

    public VHBase(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        init();
    }

    /** Empty implementation, base behaviour. Subclasses can override as necessary */
    public void init() {
    }

    /** Delegates clicks through the internal analytics wrapper */
    public void setClickListener(View.OnClickListener listener) {
        // A null listener is allowed: the wrapper is still installed, and dispatchClick simply
        // drops the click.
        analyticsWrapper.setWrappedOnClickListener((view) -> dispatchClick(listener, view));

        bindClickWrapper(analyticsWrapper);
    }

    private static void dispatchClick(View.OnClickListener listener, View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        analyticsWrapper.setWrappedOnCheckedChangeListener((cv, b) -> dispatchCheckedChanged(listener, cv, b));

        // Unlike clicks, nothing attaches the wrapper to a view here; the base onBindWrapper is
        // empty, so a subclass must attach it to its button there for changes to arrive.
        onBindWrapper(analyticsWrapper);
    }

    private static void dispatchCheckedChanged(CompoundButton.OnCheckedChangeListener listener, CompoundButton cv, boolean b) {
        if (listener != null) {
            listener.onCheckedChanged(cv, b);
        }
    }

    /** Sets the click listener on this view, possibly as a wrapper for analytics */
    protected void bindClickWrapper(AnalyticsActionsWrapper analyticsWrapper) {
        itemView.setOnClickListener(analyticsWrapper);
    }

    /** Hook for subclasses to override */
    protected void onBindWrapper(AnalyticsActionsWrapper analyticsWrapper) {
    }

    /** Stores the analytics info of the content */
    public void bind(ListItemContent bindContent) {
        if (bindContent != null) {
            analyticsInfo = bindContent.getAnalyticsInfo();

            // Test ids are only attached in dev mode; otherwise bind just records the analytics
            // info.
            if (IBAppHolder.getApp().isDevMode()) {
                bindTestId(bindContent);
            }
        }
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setItemVisible(boolean visible) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (visible) {
            itemView.setVisibility(View.VISIBLE);
            // Setting the height as well as GONE collapses the row fully; WRAP_CONTENT gives it
            // back its natural height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.setVisibility(View.GONE);
            layoutParams.height = 0;
        }
        // Reassigning the params makes the view request a new layout with the changed height.
        itemView.setLayoutParams(layoutParams);
    }

    public void setTouchListener(View.OnTouchListener onTouchListener ) {
        itemView.setOnTouchListener(onTouchListener);
    }

    private void bindTestId(ListItemContent bindContent) {
        Integer id = bindContent.getAutomatedTestId();
        // The test view is added only for the first non-null id; later binds just record the id,
        // so a recycled holder does not get a second test view.
        if (id != null && this.testId == null) {
            // Assumes the row's root view is a ViewGroup; any other root would throw
            // ClassCastException here.
            ViewGroup root = (ViewGroup) itemView;

            TestValuesContainer.instanceWithDefaultId(root).addTestViewWithId(id);
        }

        this.testId = id;
    }
}
