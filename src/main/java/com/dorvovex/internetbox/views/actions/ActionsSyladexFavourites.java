/*
 * Lists a device's favourite tracks and reports the one the user picks back to the hosting
 * activity as its result. After inflation it binds its children and reads a device id and a
 * preselected track URI from the intent. It then builds the image loader and the recycler, whose
 * adapter shares the holder list, and fills that list. Holders receive this view as their
 * IntUpdateCallback, and onUpdate moves the flag and sets the result.
 */
package com.dorvovex.internetbox.views.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;

import app.home.listitem.DeviceStatusHolder;
import app.home.recycler.adapters.SyladexFavoritesAdapter;
import app.callbacks.IntUpdateCallback;
import app.ui.AppAccessor;
import app.model2.Track;

import java.util.ArrayList;
import java.util.List;

public class ActionsSyladexFavourites extends RelativeLayout implements IntUpdateCallback {

	public RecyclerView recyclerView;
	public SyladexFavouritesEmptyView favouritesEmptyView;

	public DeviceSyladex device;
	public PicassoManager picassoManager;
	public SyladexFavoritesAdapter adapter;
	public LinearLayoutManager layoutManager;
	public List<DeviceStatusHolder> favourites = new ArrayList<>();
	public String favouriteInfoUri;

	public ActionsSyladexFavourites(final Context context) {
		super(context);
	}

	public ActionsSyladexFavourites(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionsSyladexFavourites(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}


	public void initFromIntent() {

		// Requires an Activity context whose intent carries extras. FAVORITE_INFO_URI may be
		// absent, leaving favouriteInfoUri null.
		Activity context = (Activity) getContext();
		Intent intent = context.getIntent();
		Bundle extras = intent.getExtras();

		String deviceId = extras.getString("DEVICE_INFO");
		favouriteInfoUri = extras.getString("FAVORITE_INFO_URI");

		device = (DeviceSyladex) AppAccessor.getNetworkService().findDevice(deviceId);
		// initPicasso must precede setupRecycler, because the adapter is built with
		// picassoManager. setupRecycler must precede populateFavourites, which notifies that
		// adapter.
		if (device != null) {
			initPicasso();
			setupRecycler();
			populateFavourites();

		} else {
			//Something went wrong here, finish.
			context.finish();
		}
	}

	public final void populateFavourites() {
		List<Track> favourites = device.getFavourites();
		if (favourites != null && favourites.size() > 0) {
			favouritesEmptyView.setVisibility(INVISIBLE);
			for (Track favourite : favourites) {
				DeviceStatusHolder holder = new DeviceStatusHolder(favourite, this);
				String favoriteUri = favourite.getUri();
				// Only a track whose URI equals the intent's URI starts flagged; a null intent URI
				// flags none.
				if (favoriteUri != null && favoriteUri.equals(favouriteInfoUri)) {
					holder.setFlag(true);
				}
				this.favourites.add(holder);
			}
			adapter.notifyDataSetChanged();

		} else {
			favouritesEmptyView.setVisibility(VISIBLE);
		}
	}

	public final void setupRecycler() {
		layoutManager = new LinearLayoutManager(getContext());
		adapter = new SyladexFavoritesAdapter(favourites, picassoManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	public final void initPicasso() {
		picassoManager = new PicassoManager();
		picassoManager.init(AppHolder.getContext());
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		ButterKnife.bind(this);
		// Binding must come before initFromIntent, which uses recyclerView and
		// favouritesEmptyView.
		initFromIntent();
	}

	@Override
	public void onUpdate(int index) {
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectFavourite));
		// Flags move before the index is checked, so an out-of-range index clears every flag and
		// returns without setting a result.
		updateSelection(index);

		Activity activity = AppHolder.getCurrentActivity();
		Bundle data = new Bundle();

		List<Track> favourites = device.getFavourites();
		boolean indexIsValid = favourites != null && !favourites.isEmpty() && favourites.size() > index;
		Track favouriteInfo = indexIsValid ? favourites.get(index) : null;
		if (favouriteInfo == null) {
			return;
		}
		String favouriteUri = favouriteInfo.getUri();

		// The result is OK with the picked URI when no track was preselected or a different one
		// was picked. Picking the preselected track again cancels. For example, preselected "a"
		// and picked "b" gives OK carrying "b".
		if (favouriteInfoUri != null && !favouriteInfoUri.equals(favouriteUri) || favouriteInfoUri == null) {
			data.putString("FAVORITE_INFO_URI", favouriteUri);
			Intent resultIntent = new Intent();
			resultIntent.putExtras(data);
			activity.setResult(Activity.RESULT_OK, resultIntent);
		} else if (favouriteInfoUri != null) {
			activity.setResult(Activity.RESULT_CANCELED);
		}
	}

	public final void updateSelection(int selection) {
		int total = favourites == null ? 0 : favourites.size();
		for (int i = 0; i < total; i++) {
			favourites.get(i).setFlag(selection == i);
		}
		adapter.notifyDataSetChanged();
	}


}
