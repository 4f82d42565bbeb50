/*
 * Inflates the subclass's layout into this frame on first attach, then runs initView and refreshes
 * content through updateView(null) at creation, when requirements are met, and on resume; unmet
 * requirements call onPause instead.
 */
package com.weldenor.commonutilityandroid.view.tabs;

/**
 * <h1> Abstract {@link AbstractViewSingleChildLayout} which inflates a layout resource and refreshes its content
 * through {@link #updateView(String)}.
 * </h1>
 */
public abstract class AbstractContentViewSingleChildLayout extends AbstractViewSingleChildLayout {

    protected abstract void updateView(String argument);

    abstract protected int getLayoutId();
    abstract protected void initView();

    @Override
    public void inflateYourself() {
        layoutInflater.inflate(getLayoutId(), this, true);
    }

    @Override
    public void onCreateView() {
        super.onCreateView();
        // Runs after the base method's ButterKnife binding, so initView can use the bound views.
        initView();

        updateView(null);
    }


    public void onRequirementsFulfill() {
        super.onRequirementsFulfill();

        updateView(null);
    }

    public void onRequirementsNotFulfill() {
        super.onRequirementsNotFulfill();

        onPause();
    }

    public void onResume() {
        super.onResume();

        // Skips the refresh until doInflate has marked this layout inflated.
        if (inflated)
            updateView(null);
    }

}
