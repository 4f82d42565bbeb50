package app.booster.error;

import b.r.B;

/**
 * Has no state of its own. All three booster error screens use this type.
 */
public class BoosterErrorViewModel extends B {

}
