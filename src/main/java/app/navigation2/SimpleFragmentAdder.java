package app.navigation2;

/**
 * A simple fragment adder to show fragments without going through the backstack
 */
public class SimpleFragmentAdder extends BasicFragmentAdder {}
