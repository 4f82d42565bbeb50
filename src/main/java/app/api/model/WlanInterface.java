/*
 * Copies key, frequency band and channel out of a tree entry once, at construction, into an
 * immutable, serializable value. TopologyNode2 matches its key against a node's InterfaceName to
 * find the channel and band.
 */
package app.api.model;

import java.io.Serializable;

public class WlanInterface implements Serializable {
    public final String key;

    public final String operatingFrequencyBand;
    public final int channel;

    public WlanInterface(TreeNode jsonData) {
        key = jsonData.getStringPath("Key");
        operatingFrequencyBand = jsonData.getStringOrEmpty("OperatingFrequencyBand");
        // A missing Channel becomes -1, the same value getWlanChannel reports for no channel.
        channel = jsonData.containsKey("Channel") ? jsonData.getInt("Channel") : -1;
    }

    public int getChannel() {
        return channel;
    }

    public String getKey() {
        return key;
    }

    public String getOperatingFrequencyBand() {
        return operatingFrequencyBand;
    }

    @Override
    public String toString() {
        return "NHVAPInterface{" +
                "key='" + key + '\'' +
                ", operatingFrequencyBand='" + operatingFrequencyBand + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
