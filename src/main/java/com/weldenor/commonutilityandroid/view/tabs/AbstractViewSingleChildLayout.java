package com.weldenor.commonutilityandroid.view.tabs;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * <h1>
 * Abstract {@link FrameLayout} which is designed to wrap the Layouts or the Custom Views shown as single child pages.
 * </h1>
 * <h3>
 * It inflates itself lazily when it is attached to the window.
 * </h3>
 */
public abstract class AbstractViewSingleChildLayout extends FrameLayout implements AbstractViewSingleChildInterface {

    /**
     * Used to mark if this AbstractViewSingleChildLayout has been inflated already.
     */
    public boolean inflated;

    /**
     * Taken from AppHolder once, when the instance is constructed.
     */
    public LayoutInflater layoutInflater = AppHolder.getLayoutInflater();

    public AbstractViewSingleChildLayout(Context context) {
        super(context);
    }

    public AbstractViewSingleChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractViewSingleChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AbstractViewSingleChildLayout() {
        // Uses the current activity from AppHolder as the context.
        super(AppHolder.getCurrentActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
    }

    protected abstract void inflateYourself();

    public void doInflate() {
        // Set before inflating so a nested retry cannot inflate twice. If inflateYourself throws,
        // the flag stays set and retry does nothing.
        this.inflated = true;
        inflateYourself();
        onCreateView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Inflation waits for the first attach; later attaches do nothing.
        retry();
    }

    public void retry() {
        if (!inflated) {
            doInflate();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void onCreateView() {
        // Runs after inflateYourself, so bound views exist. Overrides must call super to keep the
        // binding.
        ButterKnife.bind(this);
    }

    /**
     * {@inheritDoc}
     */
    public void onPause() {

    }

    public String getPath() {
        // Defaults to the title, which is null unless overridden.
        return getTitle();
    }

    /**
     * {@inheritDoc}
     */
    public void onResume() {
    }


    public void onPageSelected() {
    }

    public void onPageUnselected() {

    }

    public void onInternetConnectionChanged() {
    }

    /**
     * Method invoked when the requirements of this layout are fulfilled.
     */
    public void onRequirementsFulfill() {

    }

    /**
     * Method invoked when the requirements of this layout are not fulfilled.
     */
    public void onRequirementsNotFulfill() {

    }

    protected String getTitle() {
        return null;
    }


}
