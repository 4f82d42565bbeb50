package app.ixterel;

import b.r.B;

/**
 * Holds no state or logic; it gives the view a typed view model.
 */
public class IxteRelViewModel extends B {
}
