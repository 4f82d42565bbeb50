/*
 * AsyncTask base whose executeTask runs tasks in parallel on the shared thread pool above API 11;
 * Honeycomb and below use plain execute. Subclasses override doInBackground, which here returns
 * null.
 */
package com.dorvovex.internetbox.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

@SuppressLint("NewApi")
public class MyAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private static final boolean API_LEVEL_11 =  Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB;
	/**
	 * run the tasks in parallel
	 * @param aParams
	 */
	public void executeTask(Params... aParams) {
		if(API_LEVEL_11)
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, aParams);
		else
			super.execute(aParams);
	}
	
	@Override
	protected Result doInBackground(Params... params) {
		return null;
	}

}
