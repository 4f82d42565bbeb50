package com.weldenor.commonutilityandroid.tiles;

/**
 * How many grid cells a tile spans across (width) and down (height).
 */
public class TileSize {

    private static final TileSize DEFAULT = new TileSize(1, 1);

    private final int width;
    private final int height;

    public TileSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * One cell: the size the grid is laid out in.
     */
    public static TileSize getDefault() {
        return DEFAULT;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TileSize)) {
            return false;
        }
        TileSize other = (TileSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
