package app.devicedetails.rows;

/**
 * Builder interface for the UnpairModel.
 */
public interface UnpairBuilder {
}
