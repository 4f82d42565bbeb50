package app.caltetix.information;

import b.r.B;

/**
 * Holds no state. It exists so the screen has a view model to inject.
 */
public class CalteTixInformationViewModel extends B {
}
