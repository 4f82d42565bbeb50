/*
 * Six temperature presets, not sorted, all between 2000 and 6500 K, which is the slider range;
 * each is created with 100 as the second argument.
 */
package app.ui;

import app.model.color.BulbColor;
import app.model.color.TemperatureColor;

import java.util.ArrayList;

public final class TemperaturePresets extends ArrayList<BulbColor> {

  public TemperaturePresets() {
    add(TemperatureColor.create(4250, 100));
    add(TemperatureColor.create(5375, 100));
    add(TemperatureColor.create(6400, 100));
    add(TemperatureColor.create(3500, 100));
    add(TemperatureColor.create(2720, 100));
    add(TemperatureColor.create(2000, 100));
  }

}
