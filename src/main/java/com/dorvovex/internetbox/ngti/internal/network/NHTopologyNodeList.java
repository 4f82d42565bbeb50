package com.dorvovex.internetbox.ngti.internal.network;

import java.util.ArrayList;

/**
 * A chain of topology nodes, ordered from the root down.
 */
public class NHTopologyNodeList extends ArrayList<NHTopologyNode> {
}
