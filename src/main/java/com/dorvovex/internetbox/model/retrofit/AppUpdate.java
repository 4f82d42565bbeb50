/*
 * Response model for an app update check, filled by Gson from field names and SerializedName keys.
 * It reports whether the server returned error code 8, the request-limit code, and gives the
 * version of the first entry in the whatsnew list.
 */
package com.dorvovex.internetbox.model.retrofit;

import com.google.gson.annotations.SerializedName;

import com.weldenor.homeapi.responses.BaseResponse;
import java.util.List;

public class AppUpdate extends BaseResponse
{

	public static final int REQUESTS_LIMIT_EXCEEDED = 8;

	@SerializedName("whatsnew")
	public AppUpdateRoot root;

	public Error error;

	public boolean isLimitExceeded()
	{
		return error != null && error.code == REQUESTS_LIMIT_EXCEEDED;
	}

	public String getLatestVersion()
	{
		// Returns null when root or its list is null or the list is empty, so callers must handle
		// null.
		if (root != null && root.getAppUpdates() != null && !root.getAppUpdates().isEmpty())
		{
			return root.getAppUpdates().get(0).getVersion();
		}
		else
		{
			return null;
		}
	}

	private class AppUpdateRoot
	{
		@SerializedName("list")
		public List<AppUpdateItem> appUpdates;

		public List<AppUpdateItem> getAppUpdates()
		{
			return appUpdates;
		}
	}

	public class AppUpdateItem
	{
		public String version;

		public String getVersion()
		{
			return version;
		}
	}

	private class Error
	{
		@SerializedName("msg")
		public String message;
		public int code;

	}
}
