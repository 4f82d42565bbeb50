package com.dorvovex.internetbox.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * One step of a browsing path: the server path (an empty path marks a disk root) and the name
 * shown for it. The list position it was left at is kept so that going back restores it.
 */
@Getter
@EqualsAndHashCode(of = {"path", "dir"})
public class Location {

    private final String path;

    private final String dir;

    @Setter
    private int scrollIndex;

    public Location(String path, String dir) {
        this.path = path;
        this.dir = dir;
    }

    public Location(Location other) {
        this(other.path, other.dir);
        this.scrollIndex = other.scrollIndex;
    }
}
