/*
 * Looks up a trunk line's directory number in the response's "status" data. getTrunkLines finds
 * the trunk line list, and getDirectoryNumberByName scans its entries for an exact name match.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link TrunksResponse}.
 */
public class TrunksResponseImpl extends HashMapResponse implements TrunksResponse {

    /**
     * Returns the "trunk_lines" list of the first status map that has one; later maps are not
     * consulted, and an empty list is returned when "status" is not a list or no map holds such a
     * list.
     */
    @SuppressWarnings("unchecked")
    private List getTrunkLines() {
        Object status = get("status");
        if (status instanceof List) {
            for (Object o1 : (List) status) {
                if (o1 instanceof Map) {
                    Object trunkLines = ((Map) o1).get("trunk_lines");
                    if (trunkLines instanceof List) {
                        return (List) trunkLines;
                    }
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Find directory number by trunk line name.
     *
     * @param name name to look up
     * @return directory number associated with trunk line {@code name}
     */
    @Override
    public String getDirectoryNumberByName(String name) {
        for (Object o1 : getTrunkLines()) {
            if (o1 instanceof Map) {
                HashMapResponse trunkLine = new HashMapResponse((Map<String, Object>) o1);
                String trunkLineName = trunkLine.getStringValue("name");
                String directoryNumber = trunkLine.getStringValue("directoryNumber");
                // Entries whose name or directory number is empty are skipped before the name is
                // compared.
                if (!trunkLineName.isEmpty() && !directoryNumber.isEmpty()) {
                    // A directory number stored as the text "null" is returned as "".
                    directoryNumber = "null".equals(directoryNumber) ? "" : directoryNumber;
                    // The name argument must not be null, since equals is called on it.
                    if (name.equals(trunkLineName)) {
                        return directoryNumber;
                    }
                }
            }
        }
        // Reached when no entry matches or no trunk lines exist, giving the same empty string as a
        // matched "null" number.
        return "";
    }
}
