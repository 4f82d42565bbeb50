/*
 * Groups an EthernetDevice, its WLANScheduleState and an Integer timeLeft. Lombok generates the
 * accessors, equals, hashCode, toString and a three-argument constructor in field order.
 */
package com.dorvovex.internetbox.model.internet;

import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.WLANScheduleState;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ParentalControlItem {
    public EthernetDevice ethernetDevice;
    public WLANScheduleState wlanStateSchedule;
    public Integer timeLeft;

    /**
     * Lombok's generated equals calls canEqual on the other object, so this instanceof check
     * decides which types can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof ParentalControlItem;
    }

}
