/*
 * Operations a client offers: updating a device, writing values or hash fields by key, and
 * subscribing a RedisCallback to a key pattern or unsubscribing a key.
 */
package app.redis.client.listener;

import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

public interface RedisClient {

    void updateDevice(NewDevice newDevice, boolean isSubscribed);

    void unsubscribe(String key);

    void setValue(String key, String value);

    void setValueAt(String key, String field, String value);

    void subscribe(String keyPattern, RedisCallback listener);
}
