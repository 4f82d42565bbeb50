package com.dorvovex.remotenas;

import android.content.Context;
import android.util.Log;

import com.dorvovex.remotenas.model.Device;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Java side of the RemoteNASJNI native library. Commands go out through the native methods.
 * Results come back when native code invokes the private *Callback methods below, and each one
 * forwards to the listener registered for its operation. finalize overrides Object.finalize, so
 * the garbage collector may also run the native cleanup, not only explicit calls.
 */
public class RemoteNAS {

	/** native method for remote NAS setup */
	public native void setupRnas(String url, String username, String password, long control_connection_timeout);
	/** add device */
  public native void addDevice(String device_name);
	/** native initialize method */
	public native void initialize();
	/** native method for clean up */
	@Override
	public native void finalize();
	/** native stop method */
	public native void stop();
	/** get device count */
	public native int deviceCount();
	/** get Device at index */
	public native Device deviceAtIndex(int index);
  /** get Device with id */
  public native Device deviceWithId(int id);
  /** refresh device list */
  public native void refreshDeviceList();
  /** show activation code on remote NAS device */
  public native void showActivationCode();
  /** unshare remote folder */
  public native void unshareDevice(int id, String folder);
  /** check if the tunnel type is local */
  public native boolean isLocalTunnelType(int area);
  /** native method for setting the maximum of cache usage */
  public native void setCacheMaxDiskSpace(long size);
	/** set path to CA certificates */
	public native void setCACertificatePath(String path);
	/** start lan discovery of Stargate devices */
	public native void discoverStargate();
	/** pair with a Stargate device */
	public native void pairStargate(String stargateUrl, String nasId, String password);
	/** native method for autologin with long time cookie */
  public native void autologin(String cookie);

    /** native method for fetching the upload block size for a device */
  public native int getUploadBlockSize(int area);
  /** native method for registration */
	public native void register(String region, String username, String password, String email);
	/** native method for login */
	public native void login(String username, String password, boolean rememberMe);
	/** native method for reset password */
	public native void resetPassword(String username);
    /** native method for change password */
    public native void changePassword(String oldPassword, String newPassword);
    /** native method for change password - for expired accounts */
    public native void changeExpiredPassword(String oldPassword, String newPassword, String resetPasswordCookie);
	/** native method for disconnection and resetting remote NAS credentials */
	public native void removeUser();
	/** native method for moving folder */
	public native void moveFolder(int deviceid, String oldPath, String newPath);
	/** native method for setting tunnel interface base path */
	public native void setBasePath(String path);
    /** native method for activating a lan device */
    public native void activateLanDevice(String deviceMacAddress);
    /** native method for checking if sorting by date is supported */
    public native boolean isSupportSortingByDate(int deviceid);

	private static final String TAG = "RemoteNAS ";

	static {
    	// gnustl_shared is loaded first so the shared C++ runtime is already in memory when
    	// RemoteNASJNI, which needs it, is loaded. Keep this order. If either load fails, the
    	// class fails to initialize and RemoteNAS cannot be used at all.
    	System.loadLibrary("gnustl_shared");
		System.loadLibrary("RemoteNASJNI");
		Log.d(TAG,"libraries loaded");
	}

	/**
	 * Callback for registration events
	 * callback gets called in JNI code
	 */
    public interface RegisterCallback {
        void call(int field, String text);
    }
	/**
	 * Callback for reset password events
	 * callback gets called in JNI code
	 */
    public interface ResetPasswordCallback {
        void call(boolean success, String msg);
    }

    /**
     * Callback for change password events
     * callback gets called in JNI code
     */
    public interface ChangePasswordCallback {
        void call(boolean success, String msg);
    }

    /**
     * Callback for change expired password events
     * callback gets called in JNI code
     */
    public interface ChangeExpiredPasswordCallback {
        void call(boolean success);
    }

	/**
	 * Callback for login and autologin events
	 * callback gets called in JNI code
	 */
	public interface LoginCallback {
		void call(int success, String msg);
	}

    /**
     * Callback for remove user events
     * callback gets called in JNI code
     */
    public interface RemoveUserCallback {
        void call(boolean success, String msg);
    }

	/**
	 * Callback for move folder events
	 * callback gets called in JNI code
	 */
	public interface MoveFolderCallback{
		void call(boolean success);
	}
	/**
	 * Callback for lan discovery events
	 */
	public interface DiscoverStargateCallback{
		void call(int success, String stargateUrl, String nasId);
	}
	
	public interface PairStargateCallback{
		void call(int success, String nasId);
	}

	public interface ActivateLanDeviceCallback{
		void call(int success);
	}
	
	public interface ActiveCallback{
		void call(int success, int resource);
	}
	
	/**
	 * Callback for configuration events
	 * callback gets called in JNI code
	 */
	public interface ConfigurationCallback {
		void call(int success);
	}

	/**
	 * callback for register() call
	 */
	private RegisterCallback registerCallbackReference;
    /**
     * callback for resetPassword() call
     */
    private ResetPasswordCallback resetPasswordCallbackReference;

    /**
     * callback for changePassword() call
     */
    private ChangePasswordCallback changePasswordCallbackReference;

    /**
     * callback for changeExpiredPassword() call
     */
    private ChangeExpiredPasswordCallback changeExpiredPasswordCallbackReference;
    /** 
     * callback for removeUser() call
     */
    private RemoveUserCallback removeUserCallbackReference;
    /** 
     * callback for login() call
     */ 
	private LoginCallback loginCallbackReference;
	private MoveFolderCallback moveFolderCallbackReference;
    private DiscoverStargateCallback discoverStargateCallbackReference;
    private PairStargateCallback pairStargateCallbackReference;
    private ActivateLanDeviceCallback activateLanDeviceCallbackReference;
    private ActiveCallback activeCallbackReference;
	private ConfigurationCallback  configurationCallbackReference;
    
	/**
	 * Stores one listener per callback type. Any of them may be null; the matching event is then
	 * logged as an error and dropped. The setters can swap a listener later, and each dispatcher
	 * reads its field when the event arrives, so a replacement applies to every later event.
	 */
	public RemoteNAS(
			 RegisterCallback r,
             ResetPasswordCallback rp,
             ChangePasswordCallback cp,
             ChangeExpiredPasswordCallback cep,
             RemoveUserCallback rpc,
             LoginCallback l,
             MoveFolderCallback m,
             DiscoverStargateCallback ds,
             PairStargateCallback ps,
             ActivateLanDeviceCallback al,
             ActiveCallback a,
             ConfigurationCallback c){
		setRegisterCallback(r);
		setResetPasswordCallback(rp);
        setChangePasswordCallback(cp);
        setChangeExpiredPasswordCallback(cep);
        setRemoveUserCallback(rpc);
		setLoginCallback(l);
		setMoveFolderCallback(m);
		setDiscoverStargateCallback(ds);
		setPairStargateCallback(ps);
		setActivateLanDeviceCallback(al);
		setActiveCallback(a);
		setConfigurationCallback(c);
	}
	/**
	 * set callback for register() call
	 */
	public void setRegisterCallback(RegisterCallback r) {
    	registerCallbackReference = r;
    }

    /**
     * set callback for resetPassword() call
     */
    public void setResetPasswordCallback(ResetPasswordCallback rp) {
        resetPasswordCallbackReference = rp;
    }

    /**
     * set callback for changePassword() call
     */
    public void setChangePasswordCallback(ChangePasswordCallback cp) {
        changePasswordCallbackReference = cp;
    }

    /**
     * set callback for changeExpiredPassword() call
     */
    public void setChangeExpiredPasswordCallback(ChangeExpiredPasswordCallback cep) {
        changeExpiredPasswordCallbackReference = cep;
    }

	/**
	 * set callback for login() call
	 */
	public void setLoginCallback(LoginCallback l) {
        loginCallbackReference = l;
    }
    /** 
     * set callback for removeUser() call
     */
    public void setRemoveUserCallback(RemoveUserCallback rp){
    	removeUserCallbackReference = rp;
    }
    /** 
     * set callback for moveFolder call
     */
	public void setMoveFolderCallback(MoveFolderCallback m) {
		moveFolderCallbackReference = m;
	}
	/** 
     * set callback for pairStargate call
     */
	public void setPairStargateCallback(PairStargateCallback ps) {
		pairStargateCallbackReference = ps;
	}
	
	public void setActivateLanDeviceCallback(ActivateLanDeviceCallback al) {
		activateLanDeviceCallbackReference = al;
	}

	public void setActiveCallback(ActiveCallback a) {
		activeCallbackReference = a;
	}

	/** 
     * set callback for configuration events
     */
	public void setConfigurationCallback(ConfigurationCallback c) {
		configurationCallbackReference = c;
	}

    /**
     * Initialize CA Certificate Path
     */
    public void initCACertificatePath(Context context) throws IOException {
        // Native code takes a file path, but the certificates ship as a raw resource inside the
        // app package. The resource is therefore copied to cacert.pem in the app's files
        // directory, overwriting any earlier copy, and that path is handed to native code.
        InputStream input = context.getResources().openRawResource(R.raw.cacerts);
        String cacert_fname = context.getFilesDir().getAbsolutePath() + "/cacert.pem";
        try {

        FileOutputStream output = new FileOutputStream(cacert_fname);
        byte[] buffer = new byte[4096];
        int bytesRead;
        // Writes only bytesRead bytes, so the final short chunk is copied without leftover bytes
        // from the previous 4096-byte read.
        while((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
        output.close();
        } finally {
            input.close();
        }
        // Called only after the copy is complete and the output is closed, so native code never
        // sees a partly written file.
        setCACertificatePath(cacert_fname);
    }

    /**
     * Native code invokes these private dispatchers by method name and signature, and no Java code
     * calls them. Renaming any of them or changing their parameter types breaks that lookup.
     */
    private void registerCallback(int field, String text) {
        if (registerCallbackReference != null)
            registerCallbackReference.call(field, text);
        else
            Log.e(TAG, "registerCallback called from JNI code but no registerCallback is registered");
    }

    /**
     * callback called from JNI code after resetPassword call
     */
    private void resetPasswordCallback(boolean success, String msg){
        if (resetPasswordCallbackReference != null)
            resetPasswordCallbackReference.call(success, msg);
        else
            Log.e(TAG, "resetPasswordCallback called from JNI code but no resetPasswordCallback is registered");
    }
    /**
     * callback called from JNI code after changePassword call
     */
    private void changePasswordCallback(boolean success, String msg){
        if (changePasswordCallbackReference != null)
            changePasswordCallbackReference.call(success, msg);
        else
            Log.e(TAG, "changePasswordCallback called from JNI code but no changePasswordCallback is registered");
    }
    /**
     * callback called from JNI code after changeExpiredPassword call
     */
    private void changeExpiredPasswordCallback(boolean success){
        if (changeExpiredPasswordCallbackReference != null)
            changeExpiredPasswordCallbackReference.call(success);
        else
            Log.e(TAG, "changeExpiredPasswordCallback called from JNI code but no changeExpiredPasswordCallback is registered");
    }

	/**
	 * callback called from JNI code after removeUser call
     */
    private void removeUserCallback(boolean success, String msg){
		if (removeUserCallbackReference != null)
            removeUserCallbackReference.call(success, msg);
        else
        	Log.e(TAG, "removeUserCallback called from JNI code but no removeUserCallback is registered");
    }
    /**
     * callback called from JNI code after login or autologin call
     */
    private void loginCallback(int success, String msg){
    	if (loginCallbackReference != null)
            loginCallbackReference.call(success, msg);
        else
        	Log.e(TAG, "loginCallback called from JNI code but no loginCallback is registered");
    }
    
    /**
     * callback called from JNI code after moveFolder call
     */
    private void moveFolderCallback(boolean success){
    	if (moveFolderCallbackReference != null)
    		moveFolderCallbackReference.call(success);
    	else
    		Log.e(TAG, "moveFolderCallback called from JNI code but no moveFolderCallback is registered");
    }
	/**
	 * set callback for discoverStargate call
	 */
	public void setDiscoverStargateCallback(DiscoverStargateCallback ds) {
		discoverStargateCallbackReference = ds;
	}
	
	/**
	 * Arguments are forwarded by position: ipAp reaches the listener as stargateUrl and ipNp as
	 * nasId.
	 */
	private void discoverStargateCallback(int success, String ipAp, String ipNp) {
    	if (discoverStargateCallbackReference != null)
    		discoverStargateCallbackReference.call(success, ipAp, ipNp);
    	else
    		Log.e(TAG, "discoverStargateCallback called from JNI code but no discoverStargateCallback is registered");
	}
	
	/**
	 * udn is forwarded as the listener's nasId argument.
	 */
	private void pairStargateCallback(int success, String udn) {
    	if (pairStargateCallbackReference != null)
    		pairStargateCallbackReference.call(success, udn);
    	else
    		Log.e(TAG, "pairStargateCallback called from JNI code but no pairStargateCallback is registered");
	}

	private void activateLanDeviceCallback(int success) {
    	if (activateLanDeviceCallbackReference != null)
    		activateLanDeviceCallbackReference.call(success);
    	else
    		Log.e(TAG, "activateLanDeviceCallback called from JNI code but no activateLanDeviceCallback is registered");
	}

	private void activeCallback(int success, int resource){
		if (activeCallbackReference != null)
			activeCallbackReference.call(success, resource);
		else
			Log.e(TAG, "activeCallback called from JNI code but no activeCallback is registered");
	}

	/**
	 * callback called from JNI code on configuration events
	 */
	private void configurationCallback(int success) {
		if(configurationCallbackReference != null)
			configurationCallbackReference.call(success);
		else 
			Log.e(TAG, "configurationCallback called from JNI code but no configurationCallback is registered");
	}
}
