/*
 * Describes a SeekBar row. Bind shows the scaled brightness and attaches the listener, and unbind
 * detaches the listener so a recycled row does not reach the old listener.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.SeekBar;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

public abstract class LedBrightnessModel extends EpoxyModelWithHolder<LedBrightnessModel.LedBrightnessHolder> {

  int brightness;

  SeekBar.OnSeekBarChangeListener seekbarListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_ledbrightness;
  }

  @Override
  public void bind(LedBrightnessHolder holder) {
    // Integer division drops the remainder, so 255 becomes 25 and 9 becomes 0. Progress is set
    // before the listener is attached, so this call never reaches the new listener.
    holder.progress.setProgress(brightness / 10);
    holder.progress.setOnSeekBarChangeListener(seekbarListener);
  }

  @Override
  public void unbind(LedBrightnessHolder holder) {
    holder.progress.setOnSeekBarChangeListener(null);
  }

  static class LedBrightnessHolder extends BaseEpoxyHolder {
    @BindView(R.id.device_details_led_brightness) SeekBar progress;
  }
}
