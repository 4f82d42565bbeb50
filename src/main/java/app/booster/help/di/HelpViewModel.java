package app.booster.help.di;

import b.r.B;

/**
 * Declares no members of its own; all behaviour comes from B.
 */
public class HelpViewModel extends B {
}
