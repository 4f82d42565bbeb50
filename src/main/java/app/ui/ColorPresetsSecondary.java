/*
 * The same six HsvColor presets as ColorPresetsPrimary in the same order, kept in a separate list
 * instance, so changes to one don't reach the other.
 */
package app.ui;

import app.model.color.BulbColor;
import app.model.color.HsvColor;

import java.util.ArrayList;

public final class ColorPresetsSecondary extends ArrayList<BulbColor> {

  public ColorPresetsSecondary() {
    add(HsvColor.fromValues(0, 0, 100));
    add(HsvColor.fromValues(46, 18, 100));
    add(HsvColor.fromValues(185, 14, 100));
    add(HsvColor.fromValues(202, 28, 100));
    add(HsvColor.fromValues(355, 25, 100));
    add(HsvColor.fromValues(288, 12, 100));
  }

}
