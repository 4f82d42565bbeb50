/*
 * A row that shows a QR bitmap and takes an optional tint value; both are pushed to the QR holder
 * on bind.
 */
package app.home.listitem;

import android.graphics.Bitmap;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;
import app.camera.events.ListItemViewHolder;
import app.home.recycler.adapters.HomeListItemType;
import app.home.sections.ListItemContent;

public class QrCodeItem extends ListItem {
    public Bitmap qrBitmap;
    public Integer tintColor;

    public QrCodeItem(ListItemContent content) {
        super(content);
        setViewType(HomeListItemType.TYPE_QRCODE);
    }

    public void setBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    @Override
    public void updateHolder(ListItemViewHolder viewHolder) {
        VHQrCode holder = (VHQrCode) viewHolder;
        // Null fields are skipped, which leaves the holder's earlier bitmap or description in
        // place.
        if (qrBitmap != null) {
            holder.showQrCode(qrBitmap);
        }
        // The tint value is handed to setDescription unchanged.
        if (tintColor != null){
            holder.setDescription(tintColor);
        }
    }

    public void setTintColor(Integer tintColor) {
        this.tintColor = tintColor;
    }
}
