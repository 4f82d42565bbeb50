/*
 * Full file browser screen: supplies a DirListView as the entry list of SimpleDirListActivity,
 * adds the dir_menu items, and also hides the list container when full-screen mode turns on.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.DirListView;
import com.dorvovex.internetbox.views.PreviewView;
import com.dorvovex.internetbox.views.SimpleEntryListView;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;

import app.ui.MediaUtils;

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_AllFiles)
public class DirListActivity extends SimpleDirListActivity implements PreviewView.PreviewHost {

    @Override
    public SimpleEntryListView createEntryView() {
        return new DirListView(this);
    }

    @Override
    public void setFullScreenMode(boolean isFullScreen) {
        // The superclass hides the separator, the toolbar shadow and the toolbar holder; this
        // override also hides the list container, or shows it again when full screen ends.
        super.setFullScreenMode(isFullScreen);
        View listContainer = findViewById(R.id.dir_list_container);
        listContainer.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // The menu is inflated through MediaUtils rather than directly, and then the superclass
        // adds the search action.
        MediaUtils.inflateMenu(inflater, getResources(), menu, R.menu.dir_menu);
        return super.onCreateOptionsMenu(menu);
    }

}
