/*
 * Shows one Dordatix module as a list row. bind stores the device and sets the name, then calls
 * applyLayout. applyLayout rewires the four sensor icons in a ConstraintSet according to the
 * module kind, fills the value and description texts, hides the sensors that kind lacks, and
 * finally applies the set to the root. The constructor clones the ConstraintSet once from the
 * bound root, and every later bind reuses it. So each bind first clears the icon anchors and
 * resets co2 and noise visibility before making its own changes. Clicking the row opens device
 * control for the last bound device.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.navigation.NavigationManager;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One Dordatix module row. It shows the name and sensor values, and lays out the sensor icons
 * through a ConstraintSet according to the module kind.
 */
public class DordatixLiveTabViewHolder {
  public final View itemView;

  public TextView sensorTitle;

  public ImageView iconTemperature;

  public TextView tvTemperature;

  public ImageView iconCo2;

  public TextView tvCo2;

  public TextView tvCo2Desc;

  public ImageView iconHumidity;

  public TextView tvHumidity;

  public TextView tvHumidityDesc;

  public ImageView iconNoise;

  public TextView tvNoise;

  public TextView tvNoiseDesc;

  public ConstraintLayout root;

  public final ConstraintSet constraintSet;
  /**
   * Holds the four icons in the order clearConstraints visits them; it is filled after
   * ButterKnife.bind, since until then the icon fields are still null.
   */
  public List<ImageView> icons = new ArrayList<>();

  public DeviceDordatix device;

  /**
   * Does nothing until bind has set device; after that a row click records the module-details
   * analytics action and then opens device control for the bound device.
   */
  public View.OnClickListener clickListener = v -> {
    if (device != null) {
      TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_DordatixModuleDetails));
      NavigationManager.getInstance().openDeviceControl(device);
    }
  };

  public DordatixLiveTabViewHolder(View itemView) {
    this.itemView = itemView;
    // Field initialisers run before this constructor body, so clickListener is already set when it
    // is attached here.
    this.itemView.setOnClickListener(clickListener);
    // Must come before the lines below, which add the icon fields to icons and clone root; all of
    // those are null until the views are bound.
    ButterKnife.bind(this, itemView);

    icons.add(iconCo2);
    icons.add(iconHumidity);
    icons.add(iconNoise);
    icons.add(iconTemperature);

    constraintSet = new ConstraintSet();
    // Captures root's inflated constraints as the starting set; every later bind edits this one
    // copy, which is why applyLayout clears and resets what it touches.
    constraintSet.clone(root);
  }

  public View getView() {
    return itemView;
  }

  /**
   * Only logs the clicked view's id; the row click itself goes through clickListener.
   */
  public void onClick(View v) {
    Log.d(this, String.valueOf(v.getId()));
  }

  /**
   * Must run before getDeviceName, applyLayout or getSensorText, which all read device without a
   * null check.
   */
  public void bind(DeviceDordatix device) {
    this.device = device;
    sensorTitle.setText(getDeviceName());

    applyLayout();
  }

  public final String getDeviceName() {
    return device.getName();
  }

  public final void applyLayout() {
    // Without this, anchors left over from a previous bind of another module kind would stay in
    // the shared set.
    clearConstraints();
    // Undoes hiding done by an earlier outdoor or additional bind; the description views get their
    // visibility from bindSensorState below instead.
    constraintSet.setVisibility(R.id.icon_co2, View.VISIBLE);
    constraintSet.setVisibility(R.id.tv_co2, View.VISIBLE);
    constraintSet.setVisibility(R.id.icon_noise, View.VISIBLE);
    constraintSet.setVisibility(R.id.tv_noise, View.VISIBLE);

    int margin = (int) AppHolder.getDimension(R.dimen.standard_view_margin);

    // The int sides are ConstraintSet constants: 3 top, 4 bottom, 6 start, 7 end, and a target of
    // 0 is the parent. Indoor and additional modules get two columns: temperature over humidity at
    // the parent start, and co2 over noise starting six margins after their end. For example, a 16
    // px margin leaves a 96 px gap. The mutual top/bottom links make each column a vertical chain
    // between the title and the parent bottom.
    if (device.isIndoor() || device.isAdditional()) {
      // add temperature and humidity
      constraintSet.connect(iconTemperature.getId(), 3, R.id.sensor_title, 4);
      constraintSet.connect(iconTemperature.getId(), 6, 0, 6, margin);
      constraintSet.connect(iconTemperature.getId(), 4, iconHumidity.getId(), 3);
      constraintSet.connect(iconHumidity.getId(), 6, 0, 6, margin);
      constraintSet.connect(iconHumidity.getId(), 3, iconTemperature.getId(), 4);
      constraintSet.connect(iconHumidity.getId(), 4, 0 , 4);

      // add noise and CO2
      constraintSet.connect(iconCo2.getId(), 3, R.id.sensor_title, 4);
      constraintSet.connect(iconCo2.getId(), 6, iconTemperature.getId(), 7, 6*margin);
      constraintSet.connect(iconCo2.getId(), 4, iconNoise.getId(), 3);
      constraintSet.connect(iconNoise.getId(), 3, iconCo2.getId(), 4);
      constraintSet.connect(iconNoise.getId(), 6, iconHumidity.getId(), 7, 6*margin);
      constraintSet.connect(iconNoise.getId(), 4, 0, 4);
    } else if (device.isOutdoor()) {
      // add humidity
      constraintSet.connect(iconTemperature.getId(), 3, R.id.sensor_title, 4);
      constraintSet.connect(iconTemperature.getId(), 6, 0, 6, margin);
      constraintSet.connect(iconTemperature.getId(), 4, 0, 4);
      constraintSet.connect(iconHumidity.getId(), 6, iconTemperature.getId(), 7, 6*margin);
      constraintSet.connect(iconHumidity.getId(), 3, R.id.sensor_title, 4);
      constraintSet.connect(iconHumidity.getId(), 4, 0 , 4);
    }

    // Values and descriptions are filled for every sensor whatever the kind; sensors the kind
    // lacks are hidden afterwards instead.
    tvTemperature.setText(getSensorText(DeviceDordatix.Sensor.TEMPERATURE));

    tvHumidity.setText(getSensorText(DeviceDordatix.Sensor.HUMIDITY));
    // bindSensorState only queues the description's visibility in constraintSet, so the hide block
    // below, which runs later, overrides it for sensors this kind lacks.
    bindSensorState(tvHumidityDesc, device.getSensorState(DeviceDordatix.Sensor.HUMIDITY));

    tvCo2.setText(getSensorText(DeviceDordatix.Sensor.CO2));
    bindSensorState(tvCo2Desc, device.getSensorState(DeviceDordatix.Sensor.CO2));

    tvNoise.setText(getSensorText(DeviceDordatix.Sensor.NOISE));
    bindSensorState(tvNoiseDesc, device.getSensorState(DeviceDordatix.Sensor.NOISE));

    // The noise icon becomes INVISIBLE rather than GONE, so it still takes up its place at the end
    // of the co2/noise chain while its texts collapse.
    if (device.isAdditional()) {
      //hide noise
      constraintSet.setVisibility(R.id.icon_noise, View.INVISIBLE);
      constraintSet.setVisibility(R.id.tv_noise, View.GONE);
      constraintSet.setVisibility(R.id.tv_noise_desc, View.GONE);
    } else if (device.isOutdoor()) {
      //hide co2 and noise
      constraintSet.setVisibility(R.id.icon_co2, View.GONE);
      constraintSet.setVisibility(R.id.tv_co2, View.GONE);
      constraintSet.setVisibility(R.id.tv_co2_desc, View.GONE);
      constraintSet.setVisibility(R.id.icon_noise, View.GONE);
      constraintSet.setVisibility(R.id.tv_noise, View.GONE);
      constraintSet.setVisibility(R.id.tv_noise_desc, View.GONE);

    }

    // apply constraint set changes to the layout
    constraintSet.applyTo(root);
  }

  /**
   * Returns an en dash when the device gives null or empty text for the sensor, so the value field
   * is not left blank.
   */
  public final String getSensorText(DeviceDordatix.Sensor sensor) {
    String sensorText = device.getSensorValueText(sensor);
    return TextUtils.isEmpty(sensorText) ? "–" : sensorText;

  }

  /**
   * Shows the description only when both the description and the impact map to resources. For
   * example, GOOD with POSITIVE gives the good text in jade green, while GOOD with an unmatched
   * impact, or a null state, hides the view. Text and colour are set at once, but visibility goes
   * through constraintSet and needs a later applyTo.
   */
  public void bindSensorState(TextView view, DeviceDordatix.SensorState sensorState) {

    Integer textResId = null, colorResId = null;

    if (sensorState != null) {
      DeviceDordatix.SensorDescription description = sensorState.getDescription();
      DeviceDordatix.SensorImpact impact = sensorState.getImpact();

      switch (description) {
        case LOW:
          textResId = R.string.WeatherSensorStatusLow;
          break;
        case MEDIUM:
          textResId = R.string.WeatherSensorStatusMedium;
          break;
        case HIGH:
          textResId = R.string.WeatherSensorStatusHigh;
          break;
        case GOOD:
          textResId = R.string.WeatherSensorStatusGood;
          break;
        case TOO_LOW:
          textResId = R.string.WeatherSensorStatusTooLow;
          break;
        case TOO_HIGH:
          textResId = R.string.WeatherSensorStatusTooHigh;
          break;
        case LOUD:
          textResId = R.string.WeatherSensorStatusLoud;
          break;
        case HARMFUL:
          textResId = R.string.WeatherSensorStatusHarmful;
          break;
        default:
          break;
      }

      switch (impact) {
        case MODERATE:
          colorResId = R.color.colorMango;
          break;
        case POSITIVE:
          colorResId = R.color.jade_green;
          break;
        case NEGATIVE:
          colorResId = R.color.red;
          break;
        default:
          break;
      }
    }

    if (textResId != null && colorResId != null) {
      view.setText(textResId);
      view.setTextColor(AppHolder.getColor(colorResId));
      constraintSet.setVisibility(view.getId(), View.VISIBLE);
    } else {
      constraintSet.setVisibility(view.getId(), View.GONE);
    }
  }

  /**
   * Drops the left, top, right and bottom anchors (sides 1 to 4) of each icon in the shared set.
   */
  public final void clearConstraints() {
    for (View view : icons) {
      constraintSet.clear(view.getId(), 1);
      constraintSet.clear(view.getId(), 3);
      constraintSet.clear(view.getId(), 2);
      constraintSet.clear(view.getId(), 4);
    }
  }
}
