/*
 * QR code row that pushes a stored bitmap and an optional foreground color onto a VHQrCode at bind
 * time. The setters only store values; they reach the view at the next bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.graphics.Bitmap;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;

public class RVListItemQrCode extends BaseRecyclerViewItem {

    private Bitmap qrBitmap;
    /**
     * Boxed so that null means no color override.
     */
    private Integer qrForegroundColor;

    public RVListItemQrCode(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_QRCODE;
    }

    public void setQrBitmap(Bitmap qrBitmap) {
        this.qrBitmap = qrBitmap;
    }

    public void setQrForegroundColor(Integer qrForegroundColor) {
        this.qrForegroundColor = qrForegroundColor;
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHQrCode vhQrCode = ((VHQrCode) holder);
        // A bitmap or color left null is skipped, so the holder keeps what it showed before.
        if (qrBitmap != null) {
            vhQrCode.setQrBitmap(qrBitmap);
        }
        if (qrForegroundColor != null) {
            vhQrCode.setQrForegroundColor(qrForegroundColor.intValue());
        }

    }
}
