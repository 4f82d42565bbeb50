package syladex.topology;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.connect.AbstractRuleBinder;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

public class SyladexDevice extends AbstractRuleBinder {

    @Override
    public void clearVendorData() {
        RedisDeviceSync s = AppAccessor.getNetworkService();
        // Sends the command "DEL/gtc:syladex" to clear the stored Syladex vendor data.
        String q = String.format("DEL/%s", "gtc:syladex");
        s.executeRedisScript(this, q);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.SYLADEX;
    }

}
