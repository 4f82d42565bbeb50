/*
 * Wraps a child layout behind a list of requirement tiles that RequirementsFactory builds for the
 * child's class, and inflates the child only once every tile is fulfilled. retry re-evaluates the
 * tiles on page selection, connectivity change, tile dismissal and toggle refresh, and it notes
 * whether the fulfilled state has flipped. The view forwards the fulfil and not-fulfil events,
 * lifecycle calls and activity results to the child, and calls onRemoved on each tile when it
 * leaves the window.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.ExtraPathAnalyticsInterface;

import app.ui.content.VoipManager;
import app.navigation.TabPageNavigator;
import app.navigation.MainTab;
import app.ui.callback.VisibilityCallback;
import app.devices.requirements.BaseTile;
import app.devices.requirements.TileHost;
import app.devices.requirements.LoadingGifTile;
import app.devices.requirements.RequirementsFactory;
import app.ui.NavigationUtils;

import java.util.ArrayList;

public class BaseRequiredView extends AbstractViewSingleChildLayout implements TileHost, VisibilityCallback, VoipManager.VoipSetupCallback, ExtraPathAnalyticsInterface {

	/**
	 * Empty when the view is built from XML; filled from the child's class by the single-argument
	 * constructor.
	 */
	public ArrayList<BaseTile> requirements = new ArrayList<>();

	/**
	 * Null with the XML constructors, which is why each forwarding method checks it first.
	 */
	public AbstractViewSingleChildLayout childLayout;

	/** Index of the unfulfilled requirement, -1 if all requirements are met */
	public int unfulfilledIndex;
	/**
	 * Starts false, so the first retry that finds every requirement met counts as a change.
	 */
	public boolean wasFulfilled;

	public BaseRequiredView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRequiredView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseRequiredView(AbstractViewSingleChildLayout childLayout) {
		this.childLayout = childLayout;
		requirements = RequirementsFactory.createRequirements(this, childLayout.getClass());
	}

	@Override
	public void showError(int tile) {
		// The argument is a string resource id, and its text is opened as a URL.
		NavigationUtils.openUrl(AppHolder.getString(tile));
	}

	public AbstractViewSingleChildLayout getChildLayout() {
		return childLayout;
	}

	@Override
	public String getExtraPath() {
		// Gives analytics the message of the blocking tile, or null once every requirement is met.
		return unfulfilledIndex == -1 ? null : requirements.get(unfulfilledIndex).getMessage();
	}

	@Override
	public String getPath() {
		return childLayout != null ? childLayout.getPath() : null;
	}

	// ---------------------------------------------------------------------------------------------
	// inflating

	@Override
	public void inflateYourself() {
		// Called through doInflate only after retry finds every requirement met, so the child is
		// attached only when nothing blocks it.
		addView(childLayout);
	}

	// ---------------------------------------------------------------------------------------------
	// callbacks

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(childLayout != null) {
			childLayout.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Tiles are released on detach so they stop their own work once the view is gone.
		releaseRequirements();
	}

	@Override
	public void onInternetConnectionChanged() {
		super.onInternetConnectionChanged();

		retry();
	}

	@Override
	public void onPageSelected() {
		super.onPageSelected();

		retry();

		if(childLayout != null) {
			childLayout.onPageSelected();
		}
	}

	@Override
	public void onPageUnselected() {
		super.onPageUnselected();

		if(childLayout != null) {
			childLayout.onPageUnselected();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if(childLayout != null) {
			childLayout.onPause();
		}
	}

	@Override
	public void onRequirementsFulfill() {
		super.onRequirementsFulfill();

		if(childLayout != null) {
			childLayout.onRequirementsFulfill();
		}
	}

	@Override
	public void onRequirementsNotFulfill() {
		super.onRequirementsNotFulfill();

		if(childLayout != null) {
			childLayout.onRequirementsNotFulfill();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		if(childLayout != null) {
			childLayout.onResume();
		}
	}

	@Override
	public void setupVoip(boolean isRegistered) {
	}

	public final void releaseRequirements() {
		if(requirements != null) {
			for (BaseTile tile: requirements) {
				tile.onRemoved();
			}
		}
	}

	@Override
	public ViewGroup getContainer() {
		return this;
	}

	@Override
	public void retry() {
		// Yields the index of the first unfulfilled tile, or -1 when all are met.
		unfulfilledIndex = BaseTile.refreshAllUntilHidden(requirements);

		// changed when the fulfilled state differs from the previous one
		boolean isFulfilledChanged = (unfulfilledIndex == -1) != wasFulfilled;
		wasFulfilled = unfulfilledIndex == -1;

		if (unfulfilledIndex == -1) {
            // The first time requirements are met the child is inflated instead of being notified;
            // later flips back to fulfilled call onRequirementsFulfill.
            if (!inflated) {
                doInflate();
            } else {
                // all fulfilled now && was not before
				if(isFulfilledChanged) {
					onRequirementsFulfill();
				}
            }
        } else {
			// if changed and not fulfilled now
			if(isFulfilledChanged) {
				onRequirementsNotFulfill();
			}
        }
	}

	@Override
	public void dismissHost() {
		if (!requirements.isEmpty()) {
			// The first tile must be a LoadingGifTile; it is re-enabled before retry so the
			// loading state can show again while tiles re-check.
			LoadingGifTile loadingTile = (LoadingGifTile) requirements.get(0);
			if (loadingTile != null) {
				loadingTile.setEnabled(true);
			}
		}
		retry();
	}

	@Override
	public void refreshToggleState() {
		retry();
	}

	@Override
	public void onVisibilityChanged() {
		// Any visibility change sends the user to the phone settings page.
		TabPageNavigator.navigateToPage(MainTab.PHONE_SETTINGS);
	}

}
