/*
 * Wraps a copy of a map as a tree node that carries its depth, an optional parent link and a list
 * of interfaces.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;
import java.util.Map;

class MapNodeWithParent extends HashMapResponse {

    private MapNodeWithParent parent;
    private final int level;
    private List<NHVAPInterface> interfaces;

    public MapNodeWithParent(Map<?, ?> other, int level, List<NHVAPInterface> interfaces) {
        super(other);
        this.level = level;

        // The list is kept by reference, so changes made through getInterfaces are seen by every
        // holder of the same list.
        this.interfaces = interfaces;
    }


    public int getLevel() {
        return level;
    }

    public MapNodeWithParent getParent() {
        return parent;
    }

    /**
     * The constructor does not set the parent, so it stays null until a caller links the node.
     */
    public void setParent(MapNodeWithParent parent) {
        this.parent = parent;
    }


    public List<NHVAPInterface> getInterfaces() {
        return interfaces;
    }
}
