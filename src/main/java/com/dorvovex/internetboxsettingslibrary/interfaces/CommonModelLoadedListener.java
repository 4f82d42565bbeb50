/*
 * Callback contract for reporting a model loading error and whether the caller is finishing.
 */
package com.dorvovex.internetboxsettingslibrary.interfaces;

public interface CommonModelLoadedListener
{
	public void modelLoadingError(Exception exception);
	public boolean isFinishing();
}
