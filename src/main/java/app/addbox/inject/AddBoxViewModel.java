package app.addbox.inject;

import b.r.B;

/**
 * Has no state of its own. It gives AddBoxView a typed instance through AddBoxModule.
 */
public class AddBoxViewModel extends B {
}
