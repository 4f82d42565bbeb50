/*
 * Integer width and height, parsed from a "WxH" string or rescaled to a new width that keeps the
 * ratio.
 */
package geometry;

public class Size {

    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * "1920x1080" gives 1920 by 1080; null or empty input leaves 0 by 0.
     */
    public Size(String str) {
        if (str != null && !str.isEmpty()) {
            String[] splitted = str.split("x", 2);
            width = Integer.parseInt(splitted[0]);
            height = Integer.parseInt(splitted[1]);
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public Size scaleToWidth(int toWidth) {
        // E.g. 400 by 200 scaled to width 300: the ratio is 2.0, so h is 150.
        double scale = (double) width / height;
        int h = (int) (toWidth / scale);

        return new Size(toWidth, h);
    }
}
