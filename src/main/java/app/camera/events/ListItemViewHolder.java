/*
 * Base RecyclerView row holder: it inflates a layout, binds views with ButterKnife, and routes
 * click and checked-change listeners through one AnalyticsActionsWrapper. The wrapper reads
 * analytics info taken from the last bound item. Subclasses override onViewCreated for setup,
 * bindClickWrapper or onBindWrapper to attach the wrapper to their own views, and bind to fill
 * content, calling super to keep analytics and dev-mode test ids.
 */
package app.camera.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.view.TestValuesContainer;

import app.home.sections.ListItemContent;
import app.ui.AppAccessor;

public abstract class ListItemViewHolder extends RecyclerView.ViewHolder implements AnalyticsActionsWrapper.AnalyticsActionListener {
    
    /**
     * One wrapper per holder, and this holder is its analytics source through getAnalyticsInfo.
     */
    public AnalyticsActionsWrapper analyticsWrapper = new AnalyticsActionsWrapper(this);

    /**
     * Set only by the layout-id constructor; it stays null when the holder is built from a ready
     * view.
     */
    public LayoutInflater inflater;

    public String analyticsInfo;

    public boolean checked;

    /**
     * Last automated test id applied; null until a dev-mode bind supplies one.
     */
    public Integer testId;

    /**
     * The inflater is assigned only after the delegated constructor has run onViewCreated, so it
     * is still null there. Rows are inflated with attachToRoot false because RecyclerView attaches
     * them itself.
     */
    public ListItemViewHolder(int resId, final LayoutInflater inflater, final ViewGroup parent) {
        this(inflater.inflate(resId, parent, false));
        this.inflater = inflater;
    }

    public ListItemViewHolder(final View itemView) {
        super(itemView);
        // Views are bound before onViewCreated, so subclass setup can use them.
        ButterKnife.bind(this, itemView);
        onViewCreated();
    }

    public void onViewCreated() {
    }

    /**
     * A null listener is allowed: the wrapper still receives clicks, and the inner lambda skips
     * the call.
     */
    public void setOnClickListener(final android.view.View.OnClickListener listener) {
        analyticsWrapper.setWrappedOnClickListener(v -> {
            if(listener != null) {
                listener.onClick(v);
            }
        });
        bindClickWrapper(analyticsWrapper);
    }

    // Hook for subclasses to attach the wrapper to their own views
    public void onBindWrapper(final AnalyticsActionsWrapper wrapper) {
    }

    public void bindClickWrapper(final AnalyticsActionsWrapper wrapper) {
        itemView.setOnClickListener(wrapper);
    }

    /**
     * The base onBindWrapper does nothing, so checked changes reach the wrapper only if a subclass
     * attaches it to its compound button.
     */
    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        analyticsWrapper.setWrappedOnCheckedChangeListener((buttonView, isChecked) -> {
            if(listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });

        onBindWrapper(analyticsWrapper);
    }

    /**
     * Hiding sets GONE and height 0 so the row takes no space; showing restores WRAP_CONTENT
     * height.
     */
    public void setItemVisible(boolean visible) {
        final ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if(visible) {
            itemView.setVisibility(View.VISIBLE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            itemView.setVisibility(View.GONE);
            params.height = 0;
        }
        itemView.setLayoutParams(params);
    }
    
    /**
     * A null item leaves the analytics info from the previous bind in place.
     */
    public void bind(final ListItemContent item) {
        if(item != null) {
            analyticsInfo = item.getAnalyticsInfo();
            if(AppAccessor.getApp().isDevMode()) {
                applyTestId(item);
            }
        }
    }

    /**
     * The test view is added only when a non-null id arrives while none is stored. For example,
     * binding ids null, 5 and then 7 adds a view once, for 5, and afterwards only stores 7.
     */
    public final void applyTestId(ListItemContent item) {
        final Integer newTestId = item.getAutomatedTestId();
        if(newTestId != null && testId == null) {
            TestValuesContainer.instanceWithDefaultId((ViewGroup)itemView).addTestViewWithId(newTestId);
        }
        testId = newTestId;
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        itemView.setOnTouchListener(touchListener);
    }
}
