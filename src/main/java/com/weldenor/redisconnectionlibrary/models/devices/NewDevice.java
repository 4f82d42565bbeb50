/*
 * Represents a discovered device that is not yet set up, read from and written to JSON by fromJSON
 * and toJSON. fromJSON fills the Device fields and the discovery fields declared here, gives
 * Logitech devices a default model, renames recognized bridges from app string resources and
 * derives capabilities for bulbs from the model. test hands the device to the Redis client.
 * handleValueChange accepts no updates.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import app.resources.StringIds;
import app.util.StreamUtils;
import app.redis.client.listener.RedisClient;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDevice extends Device {

  /**
   * Class name as reported in discovery data; compared against DeviceType class names.
   */
  public String className;
  public String domain;
  public String previewUrl;
  public String driver;
  public String message;
  public String ip;
  public String token;
  public String identifier;
  public boolean connected;

  public static final String TAG = "NewDevice";
  /**
   * Fallback model given to Logitech devices whose JSON has no model.
   */
  public static final String NEW_DEVICE_LOGITECH_DEFAULT_MODEL = "Circle";

  public NewDevice(String address) {
    super(address);
    deviceType = DeviceType.NEW_DEVICE;
  }

  public static NewDevice fromJSON(JSONObject obj) {
    // optString with a null fallback keeps absent keys as null rather than empty strings. toJSON
    // relies on this to skip them.
    String adr = obj.optString("address", null);
    NewDevice dev = new NewDevice(adr);
    // The address passed to the constructor is assigned again here, directly.
    dev.address = adr;
    dev.name = obj.optString("name", null);
    dev.setClassName(obj.optString("class", null));
    dev.vendor = obj.optString("vendor", null);
    // Only a vendor equal to "logitech", ignoring case, gets "Circle" as the fallback. An explicit
    // "model" in the JSON still wins, and a null vendor gets no fallback.
    String model = DeviceType.LOGITECH_CAMERA.getDeviceVendor().equalsIgnoreCase(dev.vendor)
        ? NEW_DEVICE_LOGITECH_DEFAULT_MODEL : null;
    dev.model = obj.optString("model", model);
    dev.setDomain(obj.optString("domain", null));
    dev.setPreviewUrl(obj.optString("preview_url", null));
    dev.setDriver(obj.optString("driver", null));
    dev.setMessage(obj.optString("message", null));
    dev.parentAddress = obj.optString("parentaddr", null);
    dev.setIp(obj.optString("ip", null));
    dev.setToken(obj.optString("token", null));
    dev.capabilities = obj.optString("capabilities", null);
    // When the key is absent, master keeps its existing value. Otherwise its string form is
    // parsed.
    if (obj.has("master"))
      dev.master = StreamUtils.parseBool(obj.optString("master"));
    // A missing "connected" key defaults to true.
    dev.connected = obj.optBoolean("connected", true);

    // Uses an exact, case-sensitive match against "bridge", unlike DeviceType.find.
    if (DeviceType.BRIDGE.getDeviceClass().equals(dev.getClassName())) {
      boolean recognizedPhilipsHueBridge = Vendor.PHILIPS.getDeviceVendorName()
                                                         .equalsIgnoreCase(dev.getVendor());
      boolean recognizedIkeaGateway = Vendor.IKEA.getDeviceVendorName().equalsIgnoreCase(dev.getVendor());

      // Only the name changes. A bridge from any other vendor keeps the name from the JSON.
      if (recognizedPhilipsHueBridge) {
        dev.name = AppHolder.getString(StringIds.RecognizedPhilipsHueBridgeTileName);
      } else if (recognizedIkeaGateway) {
        dev.name = AppHolder.getString(StringIds.RecognizedIkeaGatewayTileName);
      }
    } else if (DeviceType.IKEA_BULB.getDeviceClass().equals(dev.getClassName()) && !TextUtils.isEmpty(dev.model)) {
      // For a model "A B C", the tokens A, B and C are tried in order. capabilities is overwritten
      // on each try, so if no token matches it ends up null, even when the JSON supplied
      // capabilities.
      String[] models = dev.model.split(" ");
      // check if 1 of the models matches any of the predefined models, if yes, use the matched capabilities
      for (String model1 : models) {
        dev.capabilities = DeviceIkeaBulb.getCapabilitiesByType(model1);
        if (dev.capabilities != null) {
          break;
        }
      }
    }
    return dev;
  }

  /**
   * Writes only non-null fields, under the same keys fromJSON reads. name, capabilities,
   * identifier and connected are not written, so reading the result back gives a null name and
   * connected as true. A JSONException is logged and the object built so far is returned.
   */
  public static JSONObject toJSON(NewDevice dev) {
    JSONObject obj = new JSONObject();
    try {
      if (dev.address != null) obj.put("address", dev.address);
      if (dev.className != null) obj.put("class", dev.className);
      if (dev.vendor != null) obj.put("vendor", dev.vendor);
      if (dev.model != null) obj.put("model", dev.model);
      if (dev.domain != null) obj.put("domain", dev.domain);
      if (dev.previewUrl != null) obj.put("preview_url", dev.previewUrl);
      if (dev.driver != null) obj.put("driver", dev.driver);
      if (dev.message != null) obj.put("message", dev.message);
      if (dev.parentAddress != null) obj.put("parentaddr", dev.parentAddress);
      if (dev.ip != null) obj.put("ip", dev.ip);
      if (dev.token != null) obj.put("token", dev.token);
      if (dev.master != null) obj.put("master", dev.master);
    } catch (JSONException e) {
      Log.w(TAG, e);
    }
    return obj;
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof NewDevice;
  }

  @Override
  public void copyData(Device from) {
    // Copies the Device fields first, then every field declared here.
    super.copyData(from);
    NewDevice deviceFrom = (NewDevice)from;
    className = deviceFrom.className;
    domain = deviceFrom.domain;
    previewUrl = deviceFrom.previewUrl;
    driver = deviceFrom.driver;
    message = deviceFrom.message;
    ip = deviceFrom.ip;
    token = deviceFrom.token;
    identifier = deviceFrom.identifier;
    connected = deviceFrom.connected;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NewDevice)) return false;
    NewDevice other = (NewDevice) o;
    if (!other.canEqual((Object)this)) return false;
    if (!super.equals(o)) return false;
    Object this$className = this.getClassName();
    Object other$className = other.getClassName();
    if (this$className == null ? other$className != null : !this$className.equals(other$className))
      return false;
    Object this$domain = this.getDomain();
    Object other$domain = other.getDomain();
    if (this$domain == null ? other$domain != null : !this$domain.equals(other$domain)) return false;
    Object this$previewUrl = this.getPreviewUrl();
    Object other$previewUrl = other.getPreviewUrl();
    if (this$previewUrl == null ? other$previewUrl != null : !this$previewUrl.equals(other$previewUrl))
      return false;
    Object this$driver = this.getDriver();
    Object other$driver = other.getDriver();
    if (this$driver == null ? other$driver != null : !this$driver.equals(other$driver)) return false;
    Object this$message = this.getMessage();
    Object other$message = other.getMessage();
    if (this$message == null ? other$message != null : !this$message.equals(other$message))
      return false;
    Object this$ip = this.getIp();
    Object other$ip = other.getIp();
    if (this$ip == null ? other$ip != null : !this$ip.equals(other$ip)) return false;
    Object this$token = this.getToken();
    Object other$token = other.getToken();
    if (this$token == null ? other$token != null : !this$token.equals(other$token)) return false;
    Object this$identifier = this.getIdentifier();
    Object other$identifier = other.getIdentifier();
    if (this$identifier == null ? other$identifier != null : !this$identifier.equals(other$identifier))
      return false;
    // isConnected always returns true, so this check never fails and the connected field does not
    // affect equality.
    if (this.isConnected() != other.isConnected()) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int PRIME = 59;
    int result = super.hashCode();
    Object $className = this.getClassName();
    result = result * PRIME + ($className == null ? 43 : $className.hashCode());
    Object $domain = this.getDomain();
    result = result * PRIME + ($domain == null ? 43 : $domain.hashCode());
    Object $previewUrl = this.getPreviewUrl();
    result = result * PRIME + ($previewUrl == null ? 43 : $previewUrl.hashCode());
    Object $driver = this.getDriver();
    result = result * PRIME + ($driver == null ? 43 : $driver.hashCode());
    Object $message = this.getMessage();
    result = result * PRIME + ($message == null ? 43 : $message.hashCode());
    Object $ip = this.getIp();
    result = result * PRIME + ($ip == null ? 43 : $ip.hashCode());
    Object $token = this.getToken();
    result = result * PRIME + ($token == null ? 43 : $token.hashCode());
    Object $identifier = this.getIdentifier();
    result = result * PRIME + ($identifier == null ? 43 : $identifier.hashCode());
    // For the same reason, this step always adds 79.
    result = result * PRIME + (this.isConnected() ? 79 : 97);
    return result;
  }

  @Override
  public boolean isNewDevice() {
    return true;
  }

  @Override
  public boolean isVirtual() {
    return false;
  }

  @Override
  public String toString() {
    return "NewDevice(className=" + this.getClassName() + ", domain=" + this.getDomain() + ", previewUrl=" + this.getPreviewUrl() + ", driver=" + this.getDriver() + ", message=" + this.getMessage() + ", ip=" + this.getIp() + ", token=" + this.getToken() + ", identifier=" + this.getIdentifier() + ", connected=" + this.isConnected() + ")";
  }

  @Override
  public Device clone() {
    return new NewDevice(this);
  }

  /**
   * Delegates entirely to the Device copy constructor.
   */
  public NewDevice(NewDevice from) {
    super(from);
  }

  public String getClassName() {
    return this.className;
  }

  public String getDomain() {
    return this.domain;
  }

  public String getPreviewUrl() {
    return this.previewUrl;
  }

  public String getDriver() {
    return this.driver;
  }

  public String getMessage() {
    return this.message;
  }

  public String getIp() {
    return this.ip;
  }

  public String getToken() {
    return this.token;
  }

  public String getIdentifier() {
    return this.identifier;
  }

  // Always reported as connected; the stored flag is not consulted
  public boolean isConnected() {
    return true;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public void setPreviewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  public void setDriver(String driver) {
    this.driver = driver;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setIp(String ip) {
    this.ip = ip;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
  }

  public void test(boolean replace) {
    // Passes this device and the replace flag to the Redis client's updateDevice. Does nothing
    // when no client is available.
    RedisClient redis = getRedis();
    if (redis != null) {
      redis.updateDevice(this, replace);
    }
  }

  @Override
  public boolean handleValueChange(String parameter, String value) {
    return false;
  }
}
