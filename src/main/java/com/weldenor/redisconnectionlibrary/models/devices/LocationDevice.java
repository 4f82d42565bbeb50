/*
 * Models a virtual location device that holds a city name and weather data. The constructor and
 * the "state:weather" update both go through parseDataFromJSON, which fills temperature and the
 * inherited icon field from a JSON object. "state:location_city" replaces the location directly.
 * Equality and hashing extend Device with location and temperature.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LocationDevice extends Device {

  public String location;
  public double temperature;

  public LocationDevice(String address, String location, String otherdata) {
    super(address);
    this.deviceType = DeviceType.LOCATION;
    this.location = location;
    // Runs after location is set. A null weather string gives a NaN temperature and an empty icon.
    parseDataFromJSON(otherdata);
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof LocationDevice;
  }

  @Override
  public void copyData(Device from) {
    super.copyData(from);
    LocationDevice locationFrom = (LocationDevice)from;
    location = locationFrom.location;
    temperature = locationFrom.temperature;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationDevice)) return false;
    LocationDevice other = (LocationDevice) o;
    if (!other.canEqual((Object)this)) return false;
    if (!super.equals(o)) return false;
    Object this$location = this.getLocation();
    Object other$location = other.getLocation();
    if (this$location == null ? other$location != null : !this$location.equals(other$location)) return false;
    // Double.compare treats two NaN temperatures as equal, so devices with no weather data still
    // match each other.
    if (Double.compare(this.getTemperature(), other.getTemperature()) != 0) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int PRIME = 59;
    int result = super.hashCode();
    Object $location = this.getLocation();
    // A null location adds the constant 43, as the other hashes in this package do.
    result = result * PRIME + ($location == null ? 43 : $location.hashCode());
    long $temperature = Double.doubleToLongBits(this.getTemperature());
    result = result * PRIME + (int)($temperature ^ $temperature >>> 32);
    return result;
  }

  @Override
  public boolean isVirtual() {
    return true;
  }

  @Override
  public String toString() {
    return "LocationDevice(location=" + this.getLocation() + ", temperature=" + this.getTemperature() + ")";
  }

  public String getLocation() {
    return this.location;
  }

  public double getTemperature() {
    return this.temperature;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setTemperature(double temperature) {
    this.temperature = temperature;
  }

  @Override
  public boolean handleValueChange(String field, String value) {
    if (!super.handleValueChange(field, value)) {
      switch (field) {
        case "state:location_city":
          location = value;
          break;
        case "state:weather":
          // The whole weather JSON is read again. A missing "temp" key therefore turns the
          // temperature into NaN instead of keeping the old value.
          parseDataFromJSON(value);
          break;
        default:
          return false;
      }
    }
    return true;
  }

  @Override
  public Device clone() {
    return new LocationDevice(this);
  }

  public LocationDevice(LocationDevice from) {
    super(from);
  }

  /**
   * optDouble gives NaN when "temp" is absent or not numeric, and optString gives "" when "icon"
   * is missing. Malformed JSON resets both fields the same way as null input and is logged as a
   * warning.
   */
  private void parseDataFromJSON(String data) {
    if (data == null) {
      temperature = Double.NaN;
      icon = "";
      return;
    }
    try {
      JSONObject obj = new JSONObject(new JSONTokener(data));
      temperature = obj.optDouble("temp");
      icon = obj.optString("icon");
    } catch (JSONException e) {
      temperature = Double.NaN;
      icon = "";
      Log.w(this, e);
    }
  }
}
