/*
 * Empty marker interface implemented by BoosterReceptionDirectionEpoxyModel.
 */
package app.booster.reception;

public interface ReceptionModelMarker {
}
