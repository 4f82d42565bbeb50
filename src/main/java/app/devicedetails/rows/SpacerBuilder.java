package app.devicedetails.rows;

/**
 * Builder interface for the SpacerModel.
 */
public interface SpacerBuilder {
}
