/*
 * Empty marker interface implemented by BasicFragmentAdder and FragmentAdder. It declares no
 * methods.
 */
package app.navigation2;

public interface FragmentNavigator {
}
