/*
 * Empty event base that adds nothing to BaseConnectionController; the WLAN state events extend it.
 */
package com.dorvovex.internetbox.model.events;

import util.BaseConnectionController;

public class Event extends BaseConnectionController {

    public Event() {
    }

}
