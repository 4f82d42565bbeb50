/*
 * Turns a directory entry into a URL on the NAS. An entry without a path is taken to be in the
 * app's current folder, and its URL is built from the NAS address, the folder's drive id, the
 * folder and the entry name. An entry that has a path goes through the app's remote URL builder.
 * setUi must run first, because that is where the application reference is obtained.
 */
package com.dorvovex.internetbox.presenter;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.TextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.URISyntaxException;

public class NASPresenter extends BasePresenter {

    protected InternetBoxApplication app;

    @Override
    public void setUi(BaseUI ui) {
        super.setUi(ui);
        // buildEntryUrl reads app, so calling it before setUi would dereference null.
        app = IBAppHolder.getApp();
    }

    public String getEntryUrl(DirEntry entry) {
        return buildEntryUrl(entry, false);
    }

    /**
     * Returns null for a null entry or when a local URL cannot be built. With stream true, local
     * URLs get the transport=stream query, and the flag is also passed on for remote ones.
     */
    public String buildEntryUrl(DirEntry entry, boolean stream) {
        String url = null;
        if (entry != null) {
            if (entry.getPath() == null) {
                String rootPath = app.getCurrentPath();
                try {
                    url = TextUtils.buildLocalUrl(app.getNasAddress(), app.getDriveIdForPath(rootPath), rootPath, entry.getName(), stream ? "transport=stream" : null);
                } catch (URISyntaxException e) {
                    Log.d(this,
                            "<ENCODED>Q5jlmNdvZtZWz6bhupOwniprIe0w7wMHzBxI3jU7LrRD6xWeghV26V6r8iVajFNN1iLs1k8TCKnFe7oUPPNKBQ==</ENCODED>",
                            entry.getName(), e);
                }
            } else {
                url = app.getRemoteEntryUrl(entry.getId(), entry.getPath(), entry.getParentId(), stream);
            }
        }
        return url;
    }
}
