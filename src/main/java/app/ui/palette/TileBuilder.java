/*
 * Holds a tile's look, namely colour and icon resource ids, plus its id and category, as an
 * observable for data binding. Setters return the builder so they can be chained, and all but
 * setCategory notify bound views of the changed property.
 */
package app.ui.palette;

import androidx.databinding.BaseObservable;

import com.dorvovex.internetbox.R;

public class TileBuilder extends BaseObservable {
    public final TileId tileId;
    public TileCategory category;

    /**
     * Starts as a boxed resource id, and setBackgroundColor can set it to null.
     */
    public Integer backgroundColor = Integer.valueOf(R.color.main_blue_color);

    public int iconRes;

    public int titleColor = R.color.white;

    /**
     * Stays null until setIconColor is called.
     */
    public Integer iconColor;

    public int textColor = R.color.main_gray_color;

    public TileBuilder(TileId tileId) {
        this.tileId = tileId;
    }

    public TileBuilder setCategory(TileCategory category) {
        this.category = category;
        return this;
    }

    public TileBuilder setTextColor(int color) {
        this.titleColor = color;
        notifyPropertyChanged(24);
        return this;
    }

    public TileBuilder setIconRes(int color) {
        this.iconRes = color;
        notifyPropertyChanged(25);
        return this;
    }

    public TileBuilder setIconColor(int color) {
        this.iconColor = Integer.valueOf(color);
        notifyPropertyChanged(34);
        return this;
    }

    public TileBuilder setBackgroundColor(Integer color) {
        this.backgroundColor = color;
        notifyPropertyChanged(43);
        return this;
    }
}
