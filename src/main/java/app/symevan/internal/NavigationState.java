/*
 * Holds mutable navigation choices: a connection type and expand mode that start as cable and
 * WLAN, plus a selected topology node that stays null until set. Getters return the fields and
 * setters overwrite them without checks, so the @NonNull annotations on the enum values are not
 * enforced at runtime.
 */
package app.symevan.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.model.TopologyNode;

public class NavigationState {

    public ConnectionType connectionType = ConnectionType.CABLE_CONNECTION;

    public ExpandMode expandMode = ExpandMode.WLAN_EXPAND;

    public TopologyNode selectedNode;

    @NonNull
    public ConnectionType getConnectionType() {
        return connectionType;
    }

    @NonNull
    public ExpandMode getExpandMode() {
        return expandMode;
    }

    @Nullable
    public TopologyNode getSelectedNode() {
        return selectedNode;
    }

    public void setConnectionType(@NonNull ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setExpandMode(@NonNull ExpandMode expandMode) {
        this.expandMode = expandMode;
    }

    public void setSelectedNode(@Nullable TopologyNode selectedNode) {
        this.selectedNode = selectedNode;
    }

    public enum ConnectionType {
        CABLE_CONNECTION,
        WLAN_CONNECTION
    }

    public enum ExpandMode {
        TVBOX_EXPAND,
        WLAN_EXPAND
    }
}
