/*
 * Builds a "set" call on the service path "Devices.Device.<id>". The device's new type and name
 * sit two levels deep, under parameters.parameters.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EditDeviceRequest {
    @SerializedName("method")
    public final String method = "set";
    @SerializedName("service")
    public final String service;
    @SerializedName("parameters")
    public final ParametersObj parameters;

	@Data
    private final class ParametersObj {
        /**
         * Has no SerializedName, so Gson uses the field name, giving the nested key "parameters".
         */
        public final InnerParameters parameters;

		public ParametersObj(String deviceType, String name) {
			this.parameters = new InnerParameters(deviceType, name);
		}
    }
    
	@Data
	private final class InnerParameters {
		@SerializedName("DeviceType")
		public final String deviceType;
		@SerializedName("Name")
		public final String name;
	}

	/**
	 * Argument order here is name then deviceType, but ParametersObj takes deviceType then name.
	 * For example, deviceId "abc" yields service "Devices.Device.abc".
	 */
	public EditDeviceRequest(String deviceId, String name, String deviceType) {
		this.service = "Devices.Device." + deviceId;
		this.parameters = new ParametersObj(deviceType, name);
	}
}
