/*
 * A plain ArrayList of TopologyNode values that adds nothing to list behaviour.
 */
package app.api.model;

import java.util.ArrayList;

public class NodeList extends ArrayList<TopologyNode> {
}
