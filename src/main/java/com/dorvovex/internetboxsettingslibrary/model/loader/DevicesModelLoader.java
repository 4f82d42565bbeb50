/*
 * Base for loaders that build a DevicesModel: subclasses start work in loadModel, may stop it in
 * cancelLoad, and report through the listener passed to the constructor.
 */
package com.dorvovex.internetboxsettingslibrary.model.loader;

import com.dorvovex.internetboxsettingslibrary.interfaces.DevicesModel;

public abstract class DevicesModelLoader
{
    public interface ModelLoadedListener
    {
        void modelLoaded(DevicesModel model);

        void modelLoadingError(Exception exception);
    }

    protected ModelLoadedListener listener;

    public DevicesModelLoader(ModelLoadedListener listener)
    {
        this.listener = listener;
    }

    public abstract void loadModel();

    public abstract void cancelLoad();
}
