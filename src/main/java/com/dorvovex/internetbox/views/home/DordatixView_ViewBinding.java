/*
 * Connects a DordatixView to its inflated layout. The constructor finds each of the five sensor
 * rows by id, casts it to SensorViewHolder, and stores it in the target's public field. It also
 * keeps its own reference to each row and gives the row a click listener built from this binding
 * and the target. The info label is bound the same way but gets no listener. unbind reverses all
 * of this and then calls the base unbind.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.SensorViewHolder;

import app.home.views.listeners.DordatixChartsClickListener;
import app.home.views.listeners.DordatixChartsSecondaryClickListener;
import app.home.views.listeners.DordatixChartsTertiaryClickListener;
import app.home.views.listeners.DordatixChartsButtonListener;

/**
 * Binds the five sensor rows and the info label of a DordatixView and gives each row a click
 * listener built with this binding and the target; unbind undoes it.
 */
public class DordatixView_ViewBinding extends BaseControlDeviceView_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public DordatixView target;

  /**
   * Kept only so unbind can detach the click listener; the other row views below serve the same
   * purpose.
   */
  public View temperatureView;

  public View co2View;

  public View humidityView;

  public View noiseView;

  public View pressureView;

  public DordatixView_ViewBinding(DordatixView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the given text if
    // the layout lacks this id, so the layout and these ids must stay in step.
    view = Utils.findRequiredView(source, R.id.temperature, "field 'temperature' and method 'onChartsClick'");
    target.temperature = Utils.castView(view, R.id.temperature, "field 'temperature'", SensorViewHolder.class);
    temperatureView = view;
    view.setOnClickListener(new DordatixChartsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.co2, "field 'co2' and method 'onChartsClick'");
    target.co2 = Utils.castView(view, R.id.co2, "field 'co2'", SensorViewHolder.class);
    co2View = view;
    view.setOnClickListener(new DordatixChartsButtonListener(this, target));
    view = Utils.findRequiredView(source, R.id.humidity, "field 'humidity' and method 'onChartsClick'");
    target.humidity = Utils.castView(view, R.id.humidity, "field 'humidity'", SensorViewHolder.class);
    humidityView = view;
    view.setOnClickListener(new DordatixChartsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.noise, "field 'noise' and method 'onChartsClick'");
    target.noise = Utils.castView(view, R.id.noise, "field 'noise'", SensorViewHolder.class);
    noiseView = view;
    view.setOnClickListener(new DordatixChartsSecondaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.pressure, "field 'pressure' and method 'onChartsClick'");
    target.pressure = Utils.castView(view, R.id.pressure, "field 'pressure'", SensorViewHolder.class);
    pressureView = view;
    view.setOnClickListener(new DordatixChartsTertiaryClickListener(this, target));
    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.infoLabel, "field 'infoLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DordatixView target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.temperature = null;
    target.co2 = null;
    target.humidity = null;
    target.noise = null;
    target.pressure = null;
    // The row fields are nulled on the view, so calling DordatixView methods that use them after
    // unbind would hit nulls.
    target.infoLabel = null;

    temperatureView.setOnClickListener(null);
    temperatureView = null;
    co2View.setOnClickListener(null);
    co2View = null;
    humidityView.setOnClickListener(null);
    humidityView = null;
    noiseView.setOnClickListener(null);
    noiseView = null;
    pressureView.setOnClickListener(null);
    pressureView = null;

    super.unbind();
  }
}
