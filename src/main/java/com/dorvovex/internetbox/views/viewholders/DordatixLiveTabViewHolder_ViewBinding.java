/*
 * Wires a DordatixLiveTabViewHolder to its layout. The constructor looks up each required view by
 * id and stores it in the holder's fields. It also gives each of the four sensor icons its own
 * click handler, built from this binding and the holder. The four icon views are kept in this
 * binding's own fields so that unbind, after nulling the holder's fields, can still detach those
 * handlers. The holder's constructor reaches this class through ButterKnife.bind, and unbind may
 * run only once.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.viewholder.listeners.DordatixLiveTabClickHandler;
import app.viewholder.listeners.DordatixLiveTabTapHandler;
import app.viewholder.listeners.DordatixLiveTabPressHandler;
import app.viewholder.listeners.DordatixLiveTabSelectHandler;

public class DordatixLiveTabViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that detects a repeated unbind.
   */
  public DordatixLiveTabViewHolder target;

  /**
   * Kept apart from the holder's fields, which unbind clears first, so the click listeners can
   * still be removed afterwards.
   */
  public View temperatureIconView;
  public View co2IconView;
  public View humidityIconView;
  public View noiseIconView;

  public DordatixLiveTabViewHolder_ViewBinding(final DordatixLiveTabViewHolder target, View source) {
    this.target = target;

    // Each quoted description names the field a view was meant for; Utils uses it in the error it
    // reports when the view is missing or of another type.
    target.sensorTitle = Utils.findRequiredViewAsType(source, R.id.sensor_title, "field 'sensorTitle'", TextView.class);
    // Looked up as a plain View first, so the same object serves both the typed field and the
    // click handler.
    View viewSource = Utils.findRequiredView(source, R.id.icon_temperature, "field 'iconTemperature' and method 'onClick'");
    target.iconTemperature = Utils.castView(viewSource, R.id.icon_temperature, "field 'iconTemperature'", ImageView.class);
    temperatureIconView = viewSource;
    viewSource.setOnClickListener(new DordatixLiveTabClickHandler(this, target));
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    View viewSource1 = Utils.findRequiredView(source, R.id.icon_co2, "field 'iconCo2' and method 'onClick'");
    target.iconCo2 = Utils.castView(viewSource1, R.id.icon_co2, "field 'iconCo2'", ImageView.class);
    co2IconView = viewSource1;
    viewSource1.setOnClickListener(new DordatixLiveTabTapHandler(this, target));
    target.tvCo2 = Utils.findRequiredViewAsType(source, R.id.tv_co2, "field 'tvCo2'", TextView.class);
    target.tvCo2Desc = Utils.findRequiredViewAsType(source, R.id.tv_co2_desc, "field 'tvCo2Desc'", TextView.class);
    View viewSource2 = Utils.findRequiredView(source, R.id.icon_humidity, "field 'iconHumidity' and method 'onClick'");
    target.iconHumidity = Utils.castView(viewSource2, R.id.icon_humidity, "field 'iconHumidity'", ImageView.class);
    humidityIconView = viewSource2;
    viewSource2.setOnClickListener(new DordatixLiveTabPressHandler(this, target));
    target.tvHumidity = Utils.findRequiredViewAsType(source, R.id.tv_humidity, "field 'tvHumidity'", TextView.class);
    target.tvHumidityDesc = Utils.findRequiredViewAsType(source, R.id.tv_humidity_desc, "field 'tvHumidityDesc'", TextView.class);
    View viewSource3 = Utils.findRequiredView(source, R.id.icon_noise, "field 'iconNoise' and method 'onClick'");
    target.iconNoise = Utils.castView(viewSource3, R.id.icon_noise, "field 'iconNoise'", ImageView.class);
    noiseIconView = viewSource3;
    viewSource3.setOnClickListener(new DordatixLiveTabSelectHandler(this, target));
    target.tvNoise = Utils.findRequiredViewAsType(source, R.id.tv_noise, "field 'tvNoise'", TextView.class);
    target.tvNoiseDesc = Utils.findRequiredViewAsType(source, R.id.tv_noise_desc, "field 'tvNoiseDesc'", TextView.class);
    // root must be found here because the holder clones its constraints right after this
    // constructor returns.
    target.root = Utils.findRequiredViewAsType(source, R.id.dordatix_live_tab_root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DordatixLiveTabViewHolder target = this.target;
    // A second call fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.sensorTitle = null;
    target.iconTemperature = null;
    target.tvTemperature = null;
    target.iconCo2 = null;
    target.tvCo2 = null;
    target.tvCo2Desc = null;
    target.iconHumidity = null;
    target.tvHumidity = null;
    target.tvHumidityDesc = null;
    target.iconNoise = null;
    target.tvNoise = null;
    target.tvNoiseDesc = null;
    target.root = null;

    // The stored icon views are still set at this point, so their handlers can be removed after
    // the holder's fields are gone.
    temperatureIconView.setOnClickListener(null);
    temperatureIconView = null;
    co2IconView.setOnClickListener(null);
    co2IconView = null;
    humidityIconView.setOnClickListener(null);
    humidityIconView = null;
    noiseIconView.setOnClickListener(null);
    noiseIconView = null;
  }
}
