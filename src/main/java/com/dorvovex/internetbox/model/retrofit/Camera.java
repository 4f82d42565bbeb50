/*
 * Camera device model that adds gateway, LAN parameter, port and resolution data to a
 * CommonCamera. Readiness needs the camera to be online, a connected gateway client and a positive
 * device port. It is recomputed by the constructors, update, setDevicePort and setOnline. A change
 * sends a camera-status request and a VIEW notification on the UI thread. Named parameters are
 * read and written by linear search over lanDeviceParams, and resolutions are parsed from those
 * parameters once and then cached.
 */
package com.dorvovex.internetbox.model.retrofit;

import com.dorvovex.internetbox.model.CameraConfig;
import com.dorvovex.internetbox.model.CameraEvent;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import app.ui.AppAccessor;
import geometry.Size;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.io.Serializable;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class Camera extends CommonCamera
{

	/**
	 * One named LAN parameter; the lookups in Camera match on name and read or write value through
	 * the Lombok accessors.
	 */
	@Data
	public class DeviceParam implements Serializable
	{

		public String name;

		public String remoteValue;

		public String value;

		public boolean canEqual(Object other)
		{
			return (other instanceof DeviceParam);
		}

	}

	public static final String PARAM_RECORD_VIDEO = "record_video";

	public static final String PARAM_MOTION_DETECTION = "motion_detection";

	/**
	 * isCameraParamOn compares against this ignoring case, so a stored "on" or "On" also counts as
	 * on.
	 */
	public static final String PARAM_ON = "ON";

	public static final String PARAM_OFF = "OFF";

	/**
	 * Gateway connection record; isConnected is true only when status equals CONNECTED exactly, so
	 * a null or lower-case status reads as disconnected.
	 */
	class GatewayClient implements Serializable
	{

		public static final String CONNECTED = "CONNECTED";

		public String status;

		public int gatewayClientId;

		public GatewayClient()
		{
		}

		public boolean isConnected()
		{
			return CONNECTED.equals(status);
		}
	}

	public GatewayClient gatewayClient;

	/**
	 * Must be set before updateCameraParam or getCameraParam is called, since both iterate it
	 * directly.
	 */
	public List<DeviceParam> lanDeviceParams;

	/**
	 * Must be above zero for the camera to be ready; it is also sent with siren changes.
	 */
	public int devicePort;

	public boolean recordingChange;

	public CameraConfig cameraConfig;

	public CameraEvent cameraEvent;

	public Size resolution;

	/**
	 * Cache filled from the resolution_low parameter on the first getResolution(true) call.
	 */
	public Size resolution_low;

	/**
	 * Last value computed by updateIsReady; copyData assigns it directly without recomputing.
	 */
	public boolean isReady;

	public Camera()
	{
		super(null, true, AppAccessor.getDeviceStore());
		// gatewayClient is still null here, so updateIsReady computes false, matches the default
		// and fires no notification.
		deviceType = DeviceType.QBEE_CAMERA;
		updateIsReady();
	}

	/**
	 * True only for the exact temperature, humidity or illumination state keys; null or any other
	 * object gives false.
	 */
	private boolean isCameraEnviromentChange(Object arg)
	{
		return arg != null ? arg.equals("state:temperature") || arg.equals("state:humidity") || arg.equals("state:illumination") : false;
	}

	public Camera(Camera camera)
	{
		super(camera);
		// Recomputes readiness for the copy from whatever the superclass copy set.
		updateIsReady();
	}

	@Override
	public Device clone()
	{
		return new Camera(this);
	}

	@Override
	public void copyData(Device newDevice)
	{
		// Superclass data comes first. Camera fields are taken only from another Camera and are
		// shared by reference. isReady is assigned directly, so no status request or notification
		// fires here.
		super.copyData(newDevice);
		if (newDevice instanceof Camera)
		{
			Camera camera = (Camera) newDevice;
			this.gatewayClient = camera.gatewayClient;
			this.lanDeviceParams = camera.lanDeviceParams;
			this.devicePort = camera.devicePort;
			this.recordingChange = camera.recordingChange;
			this.cameraConfig = camera.cameraConfig;
			this.cameraEvent = camera.cameraEvent;
			this.pushNotificationEnabled = camera.pushNotificationEnabled;
			this.resolution = camera.resolution;
			this.resolution_low = camera.resolution_low;
			this.isReady = camera.isReady;
		}
	}

	public void update(Camera camera)
	{
		// We take only data we need to update from the updated device those are: name, gatewayClient, lanDeviceParams
		this.name = camera.name;
		this.gatewayClient = camera.gatewayClient;
		this.lanDeviceParams = camera.lanDeviceParams;
		// A new gateway client can change readiness, so it is recomputed after the assignments.
		updateIsReady();
	}

	public void updateCameraParam(String paramName, String newValue)
	{
		// Only the first parameter with a matching name is changed, and an unknown name changes
		// nothing; paramName must be non-null.
		for (DeviceParam deviceParam : this.lanDeviceParams)
		{
			if (paramName.equals(deviceParam.getName()))
			{
				deviceParam.setValue(newValue);
				// Logs the parameter name and its new value.
				Log.d(this, "<ENCODED>fba8eEiWE39oVFVfL/CEv+IYDPRGOeMktmyAS61oKxM=</ENCODED>", paramName,
						"<ENCODED>hCZYjVTsrS2BkhkKIQAWEerL7hgx8LSnS8vK8jjD3OA=</ENCODED>", newValue);
				return;
			}
		}
	}

	public String getCameraParam(String paramName)
	{
		// Returns the first matching value, or null when no parameter has that name.
		for (DeviceParam deviceParam : this.lanDeviceParams)
		{
			if (paramName.equals(deviceParam.getName()))
			{
				return deviceParam.getValue();
			}
		}
		return null;
	}

	public boolean isCameraParamOn(String paramName)
	{
		String paramValue = getCameraParam(paramName);
		// Example: a missing parameter gives null, which equalsIgnoreCase treats as unequal, so
		// isOn is false.
		boolean isOn = PARAM_ON.equalsIgnoreCase(paramValue);
		Log.d(this, "<ENCODED>UJE+WQSdLbEtZRUz8XiwPIeiHeqXENJjY9Z70vJecIUBfw1pVtnszWtyY9cdXSKB</ENCODED>", paramValue, isOn);
		return isOn;
	}

	@Override
	public void toggleSnapshot()
	{
		// No local flag flips here; it asks the automation store to fetch an event snapshot for
		// this camera.
		AppAccessor.getAutomationStore().fetchEventSnapshot(getCameraId());
	}

	@Override
	public void toggleSiren()
	{
		// Ignored while not ready; otherwise the local flag is flipped first and its new value
		// sent with the device port.
		if (isReady())
		{
			isSirenOn = !isSirenOn;
			AppAccessor.getAutomationStore().changeSirenSetting(devicePort, isSirenOn);
		}
	}

	public int getGatewayClientId()
	{
		// Returns 0 when there is no gateway client.
		return gatewayClient != null ? gatewayClient.gatewayClientId : 0;
	}

	public void setDevicePort(int devicePort)
	{
		this.devicePort = devicePort;
		// A port change can cross the above-zero threshold, so readiness is recomputed.
		updateIsReady();
	}

	public synchronized boolean updateIsReady()
	{
		// Example: online with a connected gateway but port 0 gives false. Synchronized so the
		// compare and assignment of isReady run as one step across threads.
		boolean isReadyNew = isOnline && gatewayClient != null && gatewayClient.isConnected() && devicePort > 0;
		if (isReady != isReadyNew)
		{
			isReady = isReadyNew;
			// Side effects run only on a change; the return value tells setOnline whether a
			// notification was already posted.
			AppAccessor.getDeviceStore().openCameraStatus(getCameraId());
			AppHolder.runOnUiThread(() -> {
				notifyObservers(CameraUpdateType.VIEW);
			});
			return true;
		}
		return false;
	}

	@Override
	public Size getResolution(boolean lowRequired)
	{
		Size currentResolution = lowRequired ? resolution_low : resolution;
		if (currentResolution == null)
		{
			// On a cache miss, the matching parameter is parsed into a Size and stored in the
			// cache field.
			String resolutionParam = getCameraParam(lowRequired ? "resolution_low" : "resolution");
			try
			{
				if (lowRequired)
				{
					resolution_low = new Size(resolutionParam);
					currentResolution = resolution_low;
				}
				else
				{
					resolution = new Size(resolutionParam);
					currentResolution = resolution;
				}
			}
			catch (Exception e)
			{
				// Any exception from parsing falls back to the default size, which is not cached,
				// so the next call parses again.
				currentResolution = CommonCamera.getDefaultResolution(lowRequired);
			}
		}
		return currentResolution;
	}

	@Override
	public void setOnline(boolean isOnline)
	{
		// Read before super.setOnline changes isOnline.
		boolean onlineStatusChagned = this.isOnline != isOnline;
		super.setOnline(isOnline);
		// If readiness changed, updateIsReady has already posted a VIEW notification. Otherwise
		// one is sent here on the calling thread, but only when the online state itself changed.
		if (!updateIsReady() && onlineStatusChagned)
		{
			notifyObservers(CameraUpdateType.VIEW);
		}

	}

	@Override
	public boolean supportsActionCondition(String stateVariable)
	{
		// Exactly these four state variables are accepted for action conditions.
		return "illumination".equals(stateVariable) || "humidity".equals(stateVariable) || "motiondetected".equals(stateVariable)
				|| "temperature".equals(stateVariable);
	}

	@Override
	public void notifyObservers(Object object)
	{
		super.notifyObservers(object);
		// Observers are notified first; environment updates then also open the environment
		// settings for this camera.
		if (isCameraEnviromentChange(object))
		{
			AppAccessor.getDeviceStore().openEnvironmentSettings(getCameraId());
		}

	}

	@Override
	public boolean canEqual(Object other)
	{
		return (other instanceof Camera);
	}

	@Override
	public boolean equals(Object o)
	{
		// Compares the superclass fields, then every camera field, including the cached
		// resolutions and isReady, so a change in readiness alone makes two cameras unequal.
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof Camera))
		{
			return false;
		}
		final Camera other = (Camera) o;
		if (!other.canEqual((Object) this))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}
		final Object this$gatewayClient = this.getGatewayClient();
		final Object other$gatewayClient = other.getGatewayClient();
		if (this$gatewayClient == null ? other$gatewayClient != null : !this$gatewayClient.equals(other$gatewayClient))
		{
			return false;
		}
		final Object this$lanDeviceParams = this.getLanDeviceParams();
		final Object other$lanDeviceParams = other.getLanDeviceParams();
		if (this$lanDeviceParams == null ? other$lanDeviceParams != null : !this$lanDeviceParams.equals(other$lanDeviceParams))
		{
			return false;
		}
		if (this.getDevicePort() != other.getDevicePort())
		{
			return false;
		}
		if (this.isRecordingChange() != other.isRecordingChange())
		{
			return false;
		}
		final Object this$cameraConfig = this.getCameraConfig();
		final Object other$cameraConfig = other.getCameraConfig();
		if (this$cameraConfig == null ? other$cameraConfig != null : !this$cameraConfig.equals(other$cameraConfig))
		{
			return false;
		}
		final Object this$cameraEvent = this.getCameraEvent();
		final Object other$cameraEvent = other.getCameraEvent();
		if (this$cameraEvent == null ? other$cameraEvent != null : !this$cameraEvent.equals(other$cameraEvent))
		{
			return false;
		}
		final Object this$resolution = this.getResolution();
		final Object other$resolution = other.getResolution();
		if (this$resolution == null ? other$resolution != null : !this$resolution.equals(other$resolution))
		{
			return false;
		}
		final Object this$resolution_low = this.getResolution_low();
		final Object other$resolution_low = other.getResolution_low();
		if (this$resolution_low == null ? other$resolution_low != null : !this$resolution_low.equals(other$resolution_low))
		{
			return false;
		}
		if (this.isReady() != other.isReady())
		{
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		final int PRIME = 59;
		// Mixes the same fields as equals with multiplier 59, using 43 for null and 79 or 97 for
		// booleans, so equal cameras hash equally.
		int result = super.hashCode();
		final Object $gatewayClient = this.getGatewayClient();
		result = result * PRIME + ($gatewayClient == null ? 43 : $gatewayClient.hashCode());
		final Object $lanDeviceParams = this.getLanDeviceParams();
		result = result * PRIME + ($lanDeviceParams == null ? 43 : $lanDeviceParams.hashCode());
		result = result * PRIME + this.getDevicePort();
		result = result * PRIME + (this.isRecordingChange() ? 79 : 97);
		final Object $cameraConfig = this.getCameraConfig();
		result = result * PRIME + ($cameraConfig == null ? 43 : $cameraConfig.hashCode());
		final Object $cameraEvent = this.getCameraEvent();
		result = result * PRIME + ($cameraEvent == null ? 43 : $cameraEvent.hashCode());
		final Object $resolution = this.getResolution();
		result = result * PRIME + ($resolution == null ? 43 : $resolution.hashCode());
		final Object $resolution_low = this.getResolution_low();
		result = result * PRIME + ($resolution_low == null ? 43 : $resolution_low.hashCode());
		result = result * PRIME + (this.isReady() ? 79 : 97);
		return result;
	}

}
