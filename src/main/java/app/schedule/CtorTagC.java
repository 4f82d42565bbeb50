/*
 * An empty class; TabIndicatorView's color palette takes it as an ignored constructor argument.
 */
package app.schedule;

public class CtorTagC {
}
