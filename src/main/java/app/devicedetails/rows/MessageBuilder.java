package app.devicedetails.rows;

/**
 * Builder interface for the MessageModel.
 */
public interface MessageBuilder {
}
