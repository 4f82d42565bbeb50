/*
 * Abstract base for WLAN settings loaders: a subclass starts work in loadModel, stops it in
 * cancelLoad, and reports the model or the failure to the stored listener.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import com.dorvovex.internetboxsettingslibrary.interfaces.WLANSettingsModel;

public abstract class WLANSettingsLoader {
    public interface ModelLoadedListener {
	void modelLoaded(WLANSettingsModel model);
	void modelLoadingError(Exception ex);
    }

    protected ModelLoadedListener listener;

    public WLANSettingsLoader(ModelLoadedListener listener) {
	this.listener = listener;
    }

    public abstract void loadModel();
    public abstract void cancelLoad();
}
