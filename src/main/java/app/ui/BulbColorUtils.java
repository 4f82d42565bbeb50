/*
 * Converts bulb colours between colour models, on-screen picker positions and displayed pixel
 * colours, and applies colours to bulbs. The wheel and temperature-slider bitmaps are kept in
 * static fields set through the setters. colorOf and tempColorAt turn a colour into a position
 * (positionOf, presetPosition) and then read that pixel with pixelAt, so the bitmaps must be set
 * first: until then colorOf returns 0 and tempColorAt falls back to a computed colour.
 * Temperatures map linearly onto the slider over 2000–6500 K. HSV hue maps to an angle around the
 * wheel centre, and saturation maps to the distance from that centre.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.colorpicker.wheel.PaletteType;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;
import app.util.ColorConverter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulbColorUtils {
  /**
   * Preset lists keyed by bulb capability, filled once when the class loads; both the map and its
   * lists are mutable and shared by every caller.
   */
  public static final Map<DeviceBulb.Capability, List<BulbColor>> presetsByCapability = new HashMap<>();
  static {
    presetsByCapability.put(DeviceBulb.Capability.COLOR_TEMP_BRI, new ColorPresetsPrimary());
    presetsByCapability.put(DeviceBulb.Capability.COLOR_BRI, new ColorPresetsSecondary());
    presetsByCapability.put(DeviceBulb.Capability.COLOR_BRI, presetsByCapability.get(DeviceBulb.Capability.COLOR_TEMP_BRI));
    presetsByCapability.put(DeviceBulb.Capability.TEMP_BRI, new TemperaturePresets());
  }

  /**
   * Picker images that are sampled for display colours; both must be non-null before colorOf
   * returns anything but 0.
   */
  public static Bitmap colorBitmap, tempBitmap;

  public static void setColorBitmap(Bitmap colorBitmap) {
    BulbColorUtils.colorBitmap = colorBitmap;
  }

  public static void setTempBitmap(Bitmap tempBitmap) {
    BulbColorUtils.tempBitmap = tempBitmap;
  }

  // Approximates the RGB colour of a black body at the given temperature (clamped to 2000-6500 K).
  public static int kelvinToRgb(int kelvin) {
    double temp = Math.max(2000, Math.min(kelvin, 6500)) / 100.0;
    double red, green, blue;

    if ((temp) <= 66) {
      red = 255;
    } else {
      // Worked example for 2000 K: temp is 20, so red is 255, green is 99.47*ln 20 - 161.12,
      // truncated to 136, and blue is 138.52*ln 10 - 305.04, truncated to 13, giving rgb(255, 136,
      // 13).
      red = ((329.698727446 * Math.pow(temp - 60, -0.1332047592)));
      red = Math.max(0, Math.min((int) red, 255));
    }

    if (temp <= 66) {
      green = ((99.4708025861 * Math.log(temp)) - 161.1195681661);
      green = Math.max(0, Math.min((int) green, 255));
    } else {
      green = ((288.1221695283 * Math.pow(temp - 60, -0.0755148492)));
      green = Math.max(0, Math.min((int) green, 255));
    }

    if (temp >= 66) {
      blue = 255;
    } else if (temp <= 19) {
      blue = 0;
    } else {
      blue = ((138.5177312231 * Math.log(temp - 10)) - 305.0447927307);
      blue = Math.max(0, Math.min((int) blue, 255));
    }

    return Color.rgb((int) red, (int) green, (int) blue);
  }
  /**
   * Perceived brightness from squared channels weighted 0.299, 0.587 and 0.114; the weights sum to
   * 1, so white gives 255 and black gives 0.
   */
  public static double luminance(int color){
    int r = Color.red(color);
    int g = Color.green(color);
    int b = Color.blue(color);
    return Math.sqrt(r*r*0.299+g*g*0.587+b*b*0.114);
  }
  public static HsvColor makeHsvColor(double angle, double brightness, float centerX, float centerY, double rRatio){
    return new HsvColor(normalizeAngle(angleTo(angle, brightness, centerX, centerY)), radiusRatio(angle, brightness, centerX, centerY), rRatio);
  }
  public static double radiusRatio(double x, double y, float centerX, float centerY) {
    double angle = angleTo(x, y, centerX, centerY);
    double r =  Math.sqrt( x*x + y*y );
    double newX = r*Math.cos(angle);
    double newY = r*Math.sin(angle);
    if(Math.abs(newX) > x){
      newY = Math.abs(Math.tan(angle)*x);
      newX = x;
    } else if (Math.abs(newY) > y){
      newX = Math.abs(y/Math.tan(angle));
      newY = y;
    }
    return  Math.sqrt( (centerX-x)*(centerX-x) + (centerY-y)*(centerY-y) )/Math.sqrt(newX*newX+newY*newY);
  }


  public static boolean isTemperature(BulbColor color) {
    return color instanceof TemperatureColor;
  }

  /**
   * The x difference is reversed (centerX - x), so a point left of the centre gives 0 and a point
   * right of it gives pi; a point below the centre (larger y) gives pi/2.
   */
  public static double angleTo(double x, double y, float centerX, float centerY){
    return Math.atan2(y - centerY, centerX - x);
  }

  public static int toPixelColor(BulbColor line) {
    if(isTemperature(line)){
      return kelvinToRgb(((TemperatureColor)line).getKelvin());
    }
    return line.getColor();
  }

  public static float[] hsvToPosition(float centerX, float centerY, HsvColor color){
    double hue = color.getHue();
    double s = color.getS();
    // Hue 0 lands at pi/2, and y is negated because screen y grows downwards, so hue 0 points
    // straight up from the centre.
    double angle = hue * 2.0 * Math.PI + Math.PI / 2.0;
    // The centre-to-corner distance always overshoots the rectangle; the branches below pull the
    // point back onto the nearest edge along the same angle. Example: hue 0 gives newY = -radius,
    // which clamps to -centerY, and then newX is about 0, the top middle.
    double radius = Math.sqrt(centerX * centerX + centerY * centerY);
    double newX = Math.cos(angle) * radius;
    double newY = (-Math.sin(angle)) * radius;
    if(Math.abs(newX) > centerX){
      newX = (newX/Math.abs(newX))*centerX;
      double absY = Math.abs(Math.tan(angle)*newX);
      newY = (newY/Math.abs(newY)) * absY;
    } else if (Math.abs(newY) > centerY){
      newY = (newY/Math.abs(newY))*centerY;
      double absX = Math.abs(newY/Math.tan(angle));
      newX = (newX/Math.abs(newX)) * absX;
    }
    // Saturation scales the distance from the centre to the edge, so s = 0 is the centre and s = 1
    // is the edge.
    double x = centerX + newX*s;
    double y = centerY + newY*s;
    return new float[]{(float)x, (float)y};
  }

  public static PaletteType pickerModeOf(BulbColor color) {
    return isTemperature(color) ? PaletteType.KELVIN_TEMPERATURE : PaletteType.HSV;
  }

  // Converts a wheel angle in radians to a hue fraction in [0, 1).
  public static double normalizeAngle(double angle){
    // The value is truncated to whole degrees. For example, pi gives 90 degrees, or 0.25. -pi/2
    // gives -180, which wraps to 180, or 0.5.
    int deg = (int)((angle)/Math.PI
            * 180.0 - 90 );
    while(deg >= 360){
      deg -= 360;
    }
    while(deg < 0){
      deg += 360;
    }

    return deg/360.0;
  }
  /**
   * The argument is used as a kelvin value: it picks the centre column of the slider bitmap at
   * that temperature's height, or computes the colour when no bitmap is set.
   */
  public static int tempColorAt(int y){
    if(tempBitmap == null){
      return kelvinToHsvColor(y);
    }
    float centerX = tempBitmap.getWidth()/2.0f;
    float centerY = tempBitmap.getHeight()/2.0f;
    int maxWidth = tempBitmap.getWidth();
    int maxHeight = tempBitmap.getHeight();
    return pixelAt(tempBitmap, maxWidth, maxHeight, centerX, centerY, presetPosition((int)centerX, (int)centerY, y));
  }

  public static int withAlpha(int color, float alpha){
    // alpha is a 0–1 fraction truncated to 0–255; for example, 0.5 gives 127.
    return Color.argb((int)(alpha * 255),
            Color.red(color),
            Color.green(color),
            Color.blue(color));

  }
  public static boolean isNearbyTemperature(BulbColor a, BulbColor b){
    if(a instanceof TemperatureColor && b instanceof TemperatureColor){
      int distance = kelvinDistance((TemperatureColor)a, (TemperatureColor)b);
      // Identical temperatures (distance 0) do not count as nearby; colours that are not both
      // temperatures give false.
      return distance <= TemperatureColor.TOLERANCE && distance > 0;
    }
    return false;
  }

  public static int colorOf(BulbColor color) {
    if(colorBitmap ==  null || tempBitmap == null){
      return 0;
    }
    if(color instanceof XyzColor){
      // XYZ colours are placed on the HSV wheel, so they are sampled from colorBitmap.
      color = ColorConverter.xyzToHsv(((XyzColor)color));
    }
    Bitmap b = color instanceof TemperatureColor ? tempBitmap: colorBitmap;
    float centerX = b.getWidth()/2.0f;
    float centerY = b.getHeight()/2.0f;
    int maxWidth = b.getWidth();
    int maxHeight = b.getHeight();
    return pixelAt(b, maxWidth, maxHeight, centerX, centerY, positionOf((int)centerX, (int)centerY, color));
  }
  public static int kelvinToHsvColor(int kelvin){
    int c = kelvinToRgb(kelvin);
    float[] hsv = new float[3];
    // Rebuilds the kelvinToRgb colour by going through HSV; the result is always opaque.
    Color.colorToHSV(Color.rgb(Color.red(c),
                    Color.green(c),
                    Color.blue(c)), hsv);
    return Color.HSVToColor(hsv);
  }
  public static int pixelAt(Bitmap bitmap, float maxWidth, float maxHeight, float centerX, float centerY, float[] pos){
    // Positions are in a space of width 2*centerX and are scaled to pixel indices 0..max-1. For
    // example, width 101 and centerX 50.5 put x = 50.5 at column 50. OR-ing 0xFF000000 forces the
    // sample to be opaque.
    return bitmap.getPixel((int)(pos[0]/(2*centerX)*(maxWidth-1)),
            (int)(pos[1]/(2*centerY)*(maxHeight-1)))
            | 0xFF000000;
  }

  public static float[] presetPosition(int centerX, int centerY, int kelvin){
    // x is always the middle. y runs linearly from 0 at 2000 K to the full height at 6500 K; for
    // example 4250 K gives centerY. Values are clamped to 2000–6500 K.
    return new float[]{centerX * 2 * 0.5f, centerY * 2 * ((Math.min(6500, Math.max(2000, kelvin))-2000)/(float)(6500-2000))};
  }
  public static int sliderToKelvin(float height, float y){
    // The inverse of presetPosition, with height acting as the half-height: y = 0 gives 2000, y =
    // height gives 4250, and y = 2*height gives 6500. Values outside that range are not clamped.
    return  (int)(2000+4500*(y/(2*height)));
  }

  public static int parseColor(String rgbAoValue) {
    // The string is parsed by the HsvColor constructor; the result is 0 while the picker bitmaps
    // are unset.
    BulbColor color = new HsvColor(rgbAoValue);
    return BulbColorUtils.colorOf(color);
  }


  public static boolean isDifferent(BulbColor oldColor, BulbColor newColor) {
    return isDifferentColor(oldColor, newColor, true);
  }

  public static boolean isDifferentColor(BulbColor oldColor, BulbColor newColor, boolean isColorMode) {
    // A colour that appears or disappears counts as different; two nulls do not.
    if (oldColor != null && newColor == null || oldColor == null && newColor != null) {
      return true;
    } else if (oldColor == null && newColor == null) {
      return false;
    } else {
        if(isColorMode) {
          // Clones are compared with brightness forced to 1, so in colour mode a change of
          // brightness alone is not reported and the caller's objects stay unchanged.
          BulbColor bulbColorClone = oldColor.clone();
          BulbColor newColorClone = newColor.clone();
          bulbColorClone.setBrightness(1);
          newColorClone.setBrightness(1);
          return !bulbColorClone.equals(newColorClone);
        }
        return !oldColor.equals(newColor);
    }
  }

  public static int kelvinDistance(TemperatureColor tc1, TemperatureColor tc2){
    return Math.abs(tc1.getKelvin() - tc2.getKelvin());
  }

  public static BulbColor applyToBulb(DeviceBulb bulb, BulbColor btmColor, double bulbBrightness) {
    if (bulb != null && btmColor != null){
      // btmColor is modified in place. HSV and XYZ colours return this same object after sending;
      // temperatures return whatever sendBulbTemp gives back. Other subclasses only get their
      // brightness set.
      btmColor.setBrightness(bulbBrightness);
      if (btmColor instanceof HsvColor || btmColor instanceof XyzColor) {
        bulb.sendBulbColor(btmColor);
      } else if (btmColor instanceof TemperatureColor) {
        return bulb.sendBulbTemp(btmColor);
      }
    }
    return btmColor;
  }

  public static float[] positionOf(int centerX, int centerY, BulbColor line) {
    if (line instanceof TemperatureColor) {
      return presetPosition(centerX, centerY, ((TemperatureColor)line).getKelvin());
    } else if(line instanceof HsvColor){
      return hsvToPosition(centerX, centerY, ((HsvColor)line));
    } else if(line instanceof XyzColor){
      return hsvToPosition(centerX, centerY, ColorConverter.xyzToHsv(((XyzColor)line)));
    }
    // Unknown colour types and null land on the centre point.
    return new float[]{(float)centerX, (float)centerY};
  }

}
