/*
 * Empty marker interface implemented by BoosterReceptionIdleStateEpoxyModel.
 */
package app.booster.reception;

public interface IdleStateModelMarker {
}
