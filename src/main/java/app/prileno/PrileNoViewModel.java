package app.prileno;

import b.r.B;

/**
 * Has no members. The package view still receives one through injectPackagePresenter.
 */
public class PrileNoViewModel extends B {
}
