// Stand-in for Firebase's old instance-id entry point (com.google.firebase.iid.FirebaseInstanceId): plain, no network; answers no token.
package com.google.firebase.iid;

public class FirebaseInstanceId
{
	private static FirebaseInstanceId instance;

	public static synchronized FirebaseInstanceId getInstance()
	{
		if( instance == null )
		{
			instance = new FirebaseInstanceId();
		}
		return instance;
	}

	/** The push token; none is ever issued here, as on a device without Play services. */
	public String getToken()
	{
		return null;
	}
}
