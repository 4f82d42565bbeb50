/*
 * Holds one Render fixed at construction and gives subclasses access to it through getRender.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.internal.render.Render;

public abstract class Coordinator<R extends Render> {

  private final R render;

  public Coordinator(R render) {
    this.render = render;
  }

  protected R getRender() {
    return render;
  }
}
