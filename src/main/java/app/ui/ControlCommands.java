/*
 * Seven command words collected, in a fixed order, into a mutable string list.
 */
package app.ui;

import java.util.ArrayList;

public final class ControlCommands extends ArrayList<String> {
  public ControlCommands() {
    add("on");
    add("off");
    add("all");
    add("play");
    add("pause");
    add("fadein");
    add("fadeout");
  }
}
