/*
 * Wraps one fragment navigator in a final field set at construction and returned by getValue.
 */
package app.symevan.internal;

import app.navigation2.FragmentNavigator;

public abstract class Holder<R extends FragmentNavigator> {
  public final R value;

  public Holder(R value) {
    this.value = value;
  }

  public R getValue() {
    return value;
  }
}
