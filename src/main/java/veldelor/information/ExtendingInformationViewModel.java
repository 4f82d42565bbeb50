package veldelor.information;

import b.r.B;

/**
 * Declares no state or behaviour beyond what its base class provides.
 */
public class ExtendingInformationViewModel extends B {
}
