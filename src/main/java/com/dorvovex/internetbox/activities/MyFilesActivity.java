/*
 * Shows a grid of four tiles for all folders, pictures, movies and music, and turns a tile tap
 * into an analytics report followed by a move to the matching list screen. The tiles are built
 * once in onCreate from the static TILES array, with this activity as their click listener.
 * onClick maps the tapped view's tag back to a MyFilesEnum constant to pick the action.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.model.Disk;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;
import com.dorvovex.swisscomutils.model.TileContent;
import com.dorvovex.swisscomutils.utils.BaseUtils;
import com.dorvovex.swisscomutils.utils.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

public class MyFilesActivity extends HMActivity implements View.OnClickListener {
	private final static String TAG = "MyFilesActivity";


	/**
	 * Tile identifiers. Each name is stored as the tile id string in TILES and read back in
	 * onClick through valueOf, so a renamed constant still matches on both sides.
	 */
	enum MyFilesEnum {
		ALL_FILES, PHOTOS, MOVIES, MUSIC;
	}


	/**
	 * Entries are passed to setupTiles in this order, and each pairs an enum name with a title
	 * string and a drawable.
	 */
	final private static TileContent[] TILES = new TileContent[]{
			new TileContent(MyFilesEnum.ALL_FILES.toString(), R.string.AllFolders, R.drawable.tile_files),
			new TileContent(MyFilesEnum.PHOTOS.toString(), R.string.Pictures, R.drawable.tile_photos),
			new TileContent(MyFilesEnum.MOVIES.toString(), R.string.Movies, R.drawable.tile_movies),
			new TileContent(MyFilesEnum.MUSIC.toString(), R.string.Music, R.drawable.tile_music),
	};


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout passed here must contain R.id.grid and R.id.scroll, because addTiles looks
		// them up right after.
		super.onCreate(savedInstanceState, R.layout.home);
		addTiles();
	}


	private void addTiles() {
		// The column count comes from the application object, and passing this as listener routes
		// tile taps to onClick.
		BaseUtils.setupTiles(TILES, getLayoutInflater(), (GridLayout) findViewById(R.id.grid), (ScrollView) findViewById(R.id.scroll), getWindowManager(),
				app.getColumnCount(),
				this);
	}


	private void showAllFiles() {
		// When the app reports a single disk, that disk becomes the current disk. Otherwise the
		// root path "/" is pushed as the current location with no disk.
		Disk singleDisk = app.getSingleDisk();
		if (singleDisk != null) {
			app.setCurrentDisk(singleDisk);
		} else {
			app.pushCurrentLocation("/", null);
		}
		try {
			NavigationUtils.changeActivity(this, DirListActivity.class);
		} catch (Exception e) {
			// A navigation failure is only logged, and the user stays on this tile screen.
			Log.d(TAG, "Exception in showAllFiles " + e.getMessage());

		}
	}


	@Override
	public void onClick(View v) {
		// The tag must be one of the MyFilesEnum names; valueOf throws IllegalArgumentException
		// for any other string. MUSIC reports the artist page.
		switch (MyFilesEnum.valueOf((String) v.getTag())) {
			case ALL_FILES:
				app.nasAnalyticsReport(TrackingHelper.Page.ALL_FILES);
				showAllFiles();
				break;
			case PHOTOS:
				app.nasAnalyticsReport(TrackingHelper.Page.PHOTOS);
				NavigationUtils.changeActivity(this, ImageListActivity.class);
				break;
			case MOVIES:
				app.nasAnalyticsReport(TrackingHelper.Page.VIDEOS);
				NavigationUtils.changeActivity(this, VideoListActivity.class);
				break;
			case MUSIC:
				app.nasAnalyticsReport(TrackingHelper.Page.MUSIC_ARTIST);
				NavigationUtils.changeActivity(this, MusicListActivity.class);
				break;
		}
	}


	class OnBackClickListener implements View.OnClickListener {
		@Override
		public void onClick(final View v) {
			// Sends the user to the home activity on click.
			NavigationUtils.startHomeActivity(MyFilesActivity.this);
		}
	}


}
