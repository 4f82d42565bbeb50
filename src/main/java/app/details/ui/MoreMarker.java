/*
 * Empty marker interface; ClickableMoreEpoxyModel implements it to tag "more" rows.
 */
package app.details.ui;

public interface MoreMarker {
}
