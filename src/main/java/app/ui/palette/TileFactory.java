/*
 * Turns a tile id into a preset TileBuilder with its icon, colours and category. An id without a
 * case throws InvalidParameterException.
 */
package app.ui.palette;

import com.dorvovex.internetbox.R;

import java.security.InvalidParameterException;

public class TileFactory {
    public static TileBuilder createTile(TileId id) {
        TileBuilder builder = new TileBuilder(id);
        switch (id) {
            case QBEE_CAMERA:
                return builder.setIconRes(R.drawable.icon_qbee_001_camera).setBackgroundColor(Integer.valueOf(R.color.main_text_color)).setTextColor(R.color.white).setIconColor(R.color.main_text_color).setCategory(TileCategory.QBEE);
            default:
                throw new InvalidParameterException("Unknown tileID: " + id.name());
        }
    }
}
