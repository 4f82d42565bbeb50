/*
 * Reads one WLAN interface from a parsed map once, in the constructor, into final fields: its Key,
 * OperatingFrequencyBand and Channel. The getters only return them.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.io.Serializable;

/**
 * One WLAN interface (VAP) of a box. key is matched against a node's InterfaceName.
 */
public class NHVAPInterface implements Serializable {
    private final String key;
    private final String operatingFrequencyBand;
    private final int channel;

    /**
     * Package-private, so only code in this package builds instances. getInt runs only when the
     * map holds a Channel entry.
     */
    NHVAPInterface(MapNodeWithParent map) {
        key = map.getStringValue("Key");
        operatingFrequencyBand = map.getStringValue("OperatingFrequencyBand");
        // -1 marks a missing Channel.
        channel = map.containsKey("Channel") ? map.getInt(map, -1, "Channel") : -1;
    }

    public String getKey() {
        return key;
    }

    public String getOperatingFrequencyBand() {
        return operatingFrequencyBand;
    }

    public int getChannel() {
        return channel;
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
