/*
 * Abstract base for WLAN schedule loaders: a subclass starts work in loadModel, stops it in
 * cancelLoad, and reports the model or the failure to the stored listener.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;

public abstract class WLANScheduleLoader {
    public interface ModelLoadedListener {
	void modelLoaded(WLANScheduleModel model);
	void modelLoadingError(Exception ex);
    }

    protected ModelLoadedListener listener;

    public WLANScheduleLoader(ModelLoadedListener listener) {
	this.listener = listener;
    }

    public abstract void loadModel();
    public abstract void cancelLoad();
}
