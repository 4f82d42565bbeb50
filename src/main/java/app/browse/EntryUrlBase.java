/*
 * Builds the URL for fetching a directory entry from the device, on top of a presenter that takes
 * the application object when attached. attach must run before getUrl or buildUrl, because both
 * read the app field it sets.
 */
package app.browse;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DirEntry;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.TextHelper;

import java.net.URISyntaxException;

public class EntryUrlBase extends BasePresenter {

    public InternetBoxApplication app;

    @Override
    public void attach(PresenterView view) {
        super.attach(view);
        app = AppAccessor.getApp();
    }

    public String getUrl(DirEntry entry) {
        return buildUrl(entry, false);
    }

    public String buildUrl(DirEntry entry, boolean transcode) {
        String url = null;

        if (entry != null) {
            // An entry with a path goes through the application's device URL builder. An entry
            // without one gets a local HTTP URL built from the port, the disk name, the current
            // path and the entry name.
            if (entry.getPath() != null) {
                    url = app.buildDeviceUrl(entry.getId(), entry.getPath(), entry.getParentId(), transcode);
            } else {
                String macAddress = app.getDeviceController().getCurrentPath();

                try {
                     // When transcode is set, the query "transport=stream" is added; otherwise
                     // null is passed as the query.
                     url = TextHelper.buildLocalHttpUrl(app.getDevicePort(), app.getDeviceController().getDiskName(macAddress), macAddress, entry.getName(), transcode ? "transport=stream" : null);
                } catch (URISyntaxException e) {
                    // The exception is only logged, so url stays null and callers get null back.
                    Log.d(this, "<ENCODED>bVwVqJaPcZacb1DQpnaC1xbyVt7+VFVi7uYc4MoQGKTbRvSJbey9qt8d4Z6jklI3v5VzrHPzd1GaPjUEfV0EEg==</ENCODED>", entry.getName(), e);
                }
            }
        }
        return url;
    }


}
