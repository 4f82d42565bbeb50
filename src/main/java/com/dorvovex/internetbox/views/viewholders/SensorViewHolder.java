/*
 * A sensor cell built on CellOptionViewHolder. init reads an optional icon from the view's XML
 * attributes and greys the inherited title. setValue shows a sensor reading, with an en dash when
 * there is none. setSensorState turns a sensor state into a coloured description in the inherited
 * selectedOptions text. The state mapping matches DordatixLiveTabViewHolder's, except that an
 * unmapped state clears the text rather than hiding the view.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;


import android.text.TextUtils;

public class SensorViewHolder extends CellOptionViewHolder {

  public ImageView image;

  public TextView value;

  public SensorViewHolder(Context context) {
    super(context);
  }

  public SensorViewHolder(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SensorViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_sensor;
  }

  @Override
  public void init(AttributeSet attrs) {
    super.init(attrs);
    // With null attrs no icon is read and only the title colour below is set.
    if (attrs != null) {
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SensorViewHolder, 0, 0);
      // The first attribute of R.styleable.SensorViewHolder is read as the icon drawable resource.
      if (a.hasValue(0)) {
        image.setImageDrawable(AppHolder.getDrawable(a.getResourceId(0, 0)));
      }
      // The TypedArray is handed back once read and must not be used after this.
      a.recycle();
    }
    title.setTextColor(AppHolder.getColor(R.color.warm_grey));
  }

  /**
   * Needs mappings for both the description and the impact. For example, HIGH with NEGATIVE shows
   * the high text in red, while a null state or an unmatched case empties the text. Clearing the
   * text leaves the previous colour in place.
   */
  public void setSensorState(DeviceDordatix.SensorState sensorState) {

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
      selectedOptions.setText(textResId);
      selectedOptions.setTextColor(AppHolder.getColor(colorResId));
    } else {
      selectedOptions.setText("");
    }
  }

  public void setValue(String sensorText) {
    // Null or empty readings show an en dash.
    value.setText(TextUtils.isEmpty(sensorText) ? "–" : sensorText);
  }
}
