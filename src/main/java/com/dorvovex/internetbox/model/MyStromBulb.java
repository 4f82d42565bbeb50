/*
 * Builds a bulb from its JSON and turns the stored colour string into an Android ARGB int.
 * getBulbColor reads hue and saturation from the semicolon-separated bulbColor, converts the hue
 * at full saturation and value through rgbFromHsv, and maps the saturation to an alpha level.
 * Missing JSON keys leave empty strings or 0, as optString and optInt supply.
 */
package com.dorvovex.internetbox.model;

import android.graphics.Color;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONObject;

public class MyStromBulb extends ConnectedDevice {

    public String bulbColor;

    public String bulbColorMode;

    public String bulbColorWhite;

    public int bulbColorSaturation;

    public String bulbColorBrightness;

    public MyStromBulb(final JSONObject jsonObject) {
        super(ConnectedHomeDeviceType.BULB, jsonObject);
        bulbColor = jsonObject.optString("bulbColor");
        bulbColorMode = jsonObject.optString("bulbColorMode");
        bulbColorWhite = jsonObject.optString("bulbColorWhite");
        bulbColorSaturation = jsonObject.optInt("bulbColorSaturation");
        bulbColorBrightness = jsonObject.optString("bulbColorBrightness");

        Log.d(this, "<ENCODED>Q+hNaICAp+R+7aJPobMJQMOrgQHhKrtHOhZVGHFzRjj6yfkDrTqIObIS8hcfrBRi</ENCODED>" + bulbColor);
    }

    /**
     * Inner helpers holding colour components in the 0 to 1 range used by rgbFromHsv.
     */
    private class ColorRGB
    {
        public Float R;
        public Float G;
        public Float B;

        public ColorRGB(Float R, Float G, Float B) {
            this.R = R;
            this.G = G;
            this.B = B;
        }
    }

    private class ColorHSV
    {
        public Float H;
        public Float S;
        public Float V;
    }


    // convert hsv value into rgb and in order to get correct color
    // 360 hue needs to be changed to 1.0
    private ColorRGB rgbFromHsv(ColorHSV color) {

        Float H = color.H;
        Float S = color.S;
        Float V = color.V;

        Float r = 0.0f, g = 0.0f, b = 0.0f;

        // Keeps only the fractional part, e.g. 1.25 becomes 0.25. Exactly 1.0 passes this test, so
        // the next check wraps it to 0.
        if(H > 1.0f){
            H = H - (float) Math.floor(H);
        }

        if(H==1f){
            H=0f;
        }

        if(V<0.0){V=0.0f;}
        if(V>1.0){V=1.0f;}
        if(S<0.0){S=0.0f;}
        if(S>1.0){S=1.0f;}

        // With no saturation every channel equals the value, giving grey.
        if(S == 0f){
            r = V;
            g = V;
            b = V;
        }else{
            int i;
            Float f, p, q, t;
            // Picks one of six hue sectors. Example: H = 0.5 gives i = 3 and f = 0, so r = p = 0,
            // g = q = 1, b = 1 (cyan) when S and V are 1.
            i = (int) Math.floor( H * 6 );
            f = (H * 6) - i;
            p = V * (1 - S);
            q = V * (1 - S * f);
            t = V * (1 - S * (1 - f));

            if(i == 0){r = V; g = t; b = p;}
            else if(i == 1){r = q; g = V; b = p;}
            else if(i == 2){r = p; g = V; b = t;}
            else if(i == 3){r = p; g = q; b = V;}
            else if(i == 4){r = t; g = p; b = V;}
            // any other sector (normally i == 5)
            else {r = V; g = p; b = q;}

        }

        return new ColorRGB(r, g, b);
    }

    /**
     * it returns the bulbColor (hue) in integer format; rgb color is calculated from hue and alpha from the second value
     * @return ARGB int
     */
    public int getBulbColor() {

        // Empty or null colour yields a fully transparent result.
        int intColor = Color.TRANSPARENT;

        ColorHSV hsv = new ColorHSV();
        if(bulbColor == null || bulbColor.isEmpty()){
            return intColor;
        }
        // Expects at least two numeric parts, hue in degrees then saturation. A single part fails
        // at split[1], and non-numeric text makes parseFloat throw.
        String[] split = bulbColor.split(";", 3);
        hsv.H = Float.parseFloat(split[0])/360f;
        // Saturation and value are fixed at full, so the RGB part is the pure hue; the bulb's
        // saturation is used for alpha instead.
        hsv.S = 1.0f;
        hsv.V = 1.0f;
        ColorRGB rgb = rgbFromHsv(hsv);

        Float alpha = 0f;

        Float saturation = Float.parseFloat(split[1]);

        // Only 100, 95, 90 and 85 give visible alpha; any other saturation leaves alpha 0.
        // Example: "120;95" gives H = 1/3, RGB (0, 1, 0), alpha 0.8, so ARGB (204, 0, 255, 0).
        if(saturation == 100){
            alpha = 1.0f;
        }else if(saturation == 95){
            alpha = 0.8f;
        }else if(saturation == 90){
            alpha = 0.6f;
        }else if(saturation == 85){
            alpha = 0.4f;
        }



        intColor = Color.argb(Math.round(alpha*0xff), Math.round(rgb.R * 0xff), Math.round(rgb.G * 0xff), Math.round(rgb.B * 0xff));

        Log.d(this, "getBulbIntColor bulbColor=" + "Alpha: " + alpha + " R: " + rgb.R + " G: " + rgb.G + " B: " + rgb.B);

        return intColor;
    }

    public String getBulbColorMode() {
        return bulbColorMode;
    }

    public String getBulbColorWhite() {
        return bulbColorWhite;
    }

    public int getBulbColorSaturation() {
        return bulbColorSaturation;
    }
}
