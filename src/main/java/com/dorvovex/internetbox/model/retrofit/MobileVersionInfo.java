/*
 * Android app version info read from a nested android object, which must be set before either
 * getter is called.
 */
package com.dorvovex.internetbox.model.retrofit;

public class MobileVersionInfo
{

	private class AndroidDeviceVersion
	{

		public boolean production;

		public String version;

		public AndroidDeviceVersion()
		{
		}
	}

	public AndroidDeviceVersion android;

	public String getVersion()
	{
		return android.version;
	}

	public boolean isProduction()
	{
		return android.production;
	}
}
