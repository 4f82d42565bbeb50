// Stand-in for Firebase's old instance-id entry point (com.google.firebase.iid.FirebaseInstanceId): plain, no network; the push token is made on this phone.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId
{
	private static FirebaseInstanceId instance;

	private final String token = UUID.randomUUID().toString();

	public static synchronized FirebaseInstanceId getInstance()
	{
		if( instance == null )
		{
			instance = new FirebaseInstanceId();
		}
		return instance;
	}

	/** The push token of this phone, made once when the app first asks for it. */
	public String getToken()
	{
		return token;
	}
}
