package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Represents trunks configuration.
 */
public interface TrunksResponse {
    /**
     * Find directory number by trunk line name.
     *
     * @param name name to look up
     * @return directory number associated with trunk line {@code name}
     */
    String getDirectoryNumberByName(String name);
}
