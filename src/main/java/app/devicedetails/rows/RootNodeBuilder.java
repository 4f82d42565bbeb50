package app.devicedetails.rows;

/**
 * Builder interface for the RootNodeModel
 */
public interface RootNodeBuilder {
}
