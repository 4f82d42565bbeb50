package app.connectiontest;

import b.r.B;

/**
 * Holds no state or logic; it gives the view a typed view model.
 */
public class ConnectionTestViewModel extends B {
}
