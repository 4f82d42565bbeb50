package com.dorvovex.internetbox.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * A storage disk of the box: its name on the server, the label shown to the user and the name of
 * its type icon.
 */
@Getter
@EqualsAndHashCode
public class Disk {

    private final String name;

    private final String label;

    private final String icon;

    public Disk(String name, String label, String icon) {
        this.name = name;
        this.label = label;
        this.icon = icon;
    }

    public Disk(Disk other) {
        this(other.name, other.label, other.icon);
    }

    /**
     * The disk's name, or the given fallback when the server sent none.
     */
    public String getName(String defaultName) {
        return name != null ? name : defaultName;
    }
}
