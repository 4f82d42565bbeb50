/*
 * Body that sets a device's type: method "set", service "Devices.Device." plus the name, and the
 * type nested twice. For example, name X and type T give service Devices.Device.X and parameters
 * {"parameters":{"DeviceType":"T"}}.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class DeviceTypeRequestBody {
  @SerializedName("method")
  private final String method;
  @SerializedName("service")
  private String service;
  @SerializedName("parameters")
  private final Parameters parameters;

  public DeviceTypeRequestBody(String name, String type) {
    method = "set";
    service = "Devices.Device." + name;
    parameters = new Parameters(type);
  }

  /**
   * The two levels of parameters objects produce the double nesting in the JSON.
   */
  static class Parameters {
    @SerializedName("parameters")
    NestedParameters parameters;

    Parameters(String type) {
      parameters = new NestedParameters(type);
    }

    static class NestedParameters {
      @SerializedName("DeviceType")
      private final String deviceType;

      NestedParameters(String deviceType) {
        this.deviceType = deviceType;
      }
    }
  }
}
