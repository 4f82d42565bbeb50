/*
 * A JsonMap view of one map, as built by MapTreeSearch.findAll, plus its nesting depth, a parent
 * node that is null until set, and a children list shared by the nodes of one search.
 */
package app.api.model;

import java.util.List;
import java.util.Map;

public class TreeNode extends JsonMap {
    public final int depth;
    public TreeNode parent;
    public List<WlanInterface> children;

    public TreeNode(Map node, int depth, List<WlanInterface> children) {
        super(node);
        this.depth = depth;
        this.children = children;
    }

    public int getDepth() {
        return this.depth;
    }

    public TreeNode getParent() {
        return parent;
    }

    public List<WlanInterface> getChildren() {
        return children;
    }

    /**
     * findAll calls this right after construction, whereas depth is fixed by the constructor.
     */
    public void setParent(TreeNode parent) {
        this.parent = parent;
    }
}
