/*
 * Models a voice assistant device. It takes its remote name from the "meta:remoteName" value when
 * built, and deleteDevice removes its stored keys through the Redis client. Equality and hashing
 * add nothing beyond Device.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.redis.client.listener.RedisClient;

import java.util.Map;

public class DeviceVoiceAssistant extends Device {

  public DeviceVoiceAssistant(String address, Map<String, String> values) {
    super(address);
    deviceType = DeviceType.VOICE_ASSISTANT;
    // Only a non-empty remote name is applied, so an empty value leaves the name Device set.
    String remoteName = values.get("meta:remoteName");
    if (!StringUtils.isNullOrEmpty(remoteName))
      setRemoteName(remoteName);
  }

  @Override
  public boolean canEqual(Object other) {
    return other instanceof DeviceVoiceAssistant;
  }

  public void deleteDevice() {
    // Builds a Lua EVAL script with this device's id substituted into the key pattern
    // device:<id>:*. The script deletes each matching key and returns entries of the form
    // key=deleteResult. Nothing is sent when no Redis client is available.
    RedisClient redis = getRedis();
    if (redis != null) {
      redis.unsubscribe(String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%s:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('del',v) i=i-(-1) end return ret/0",
              this.id));
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeviceVoiceAssistant)) return false;
    DeviceVoiceAssistant other = (DeviceVoiceAssistant) o;
    if (!other.canEqual((Object)this)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    return super.hashCode();
  }

  @Override
  public boolean isVirtual() {
    return false;
  }

  @Override
  public String toString() {
    return "DeviceVoiceAssistant()";
  }

  @Override
  public Device clone() {
    return new DeviceVoiceAssistant(this);
  }

  public DeviceVoiceAssistant(DeviceVoiceAssistant from) {
    super(from);
  }
}
