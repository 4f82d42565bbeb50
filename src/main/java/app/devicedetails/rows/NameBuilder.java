package app.devicedetails.rows;

/**
 * Builder interface for the NameModel
 */
public interface NameBuilder {
}
