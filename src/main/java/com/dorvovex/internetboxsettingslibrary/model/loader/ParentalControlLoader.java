/*
 * Abstract base for parental-control loaders: a subclass starts work in loadModel, stops it in
 * cancelLoad, and reports the model or the failure to the listener stored at construction.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import com.dorvovex.internetboxsettingslibrary.interfaces.ParentalControlModel;

public abstract class ParentalControlLoader {
	public interface ModelLoadedListener {
		void modelLoaded(ParentalControlModel model);
		void modelLoadingError(Exception ex);
	}
	
	protected ModelLoadedListener listener;
	
	public ParentalControlLoader(ModelLoadedListener listener) {
		this.listener = listener;
	    }
	
	public abstract void loadModel();
	public abstract void cancelLoad();
}
