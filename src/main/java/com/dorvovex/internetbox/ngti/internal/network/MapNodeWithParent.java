/*
 * Wraps one map of a parsed topology response as a HashMapResponse. It adds the map's traversal
 * depth, a parent link set after construction, and the VAP interface list that a traversal hands
 * to each node.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.util.List;
import java.util.Map;

class MapNodeWithParent extends HashMapResponse {
    private final int depth;
    private List<NHVAPInterface> vapInterfaces;
    private MapNodeWithParent parent;

    public MapNodeWithParent(Map map, int depth, List<NHVAPInterface> vapInterfaces) {
        super(map);
        this.depth = depth;
        this.vapInterfaces = vapInterfaces;
    }

    public int getDepth() {
        return depth;
    }

    public MapNodeWithParent getParent() {
        return parent;
    }

    public void setParent(MapNodeWithParent parent) {
        this.parent = parent;
    }

    public List<NHVAPInterface> getVapInterfaces() {
        return vapInterfaces;
    }
}
