package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.camera.events.ListItemViewHolder;

import com.dorvovex.internetbox.R;

/**
 * Provides a View Holder to display a QR code
 */
public class VHQrCode extends ListItemViewHolder {


    /**
     * Assigned only by VHQrCode_ViewBinding and reset to null by its unbind, so showQrCode and
     * setDescription must be called while the holder is bound.
     */
    public TextView description;
    public ImageView qrcode;

    public VHQrCode(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_qr_code, inflater, parent);
    }

    /**
     * Displays the given QR code
     *
     * @param code bitmap to display
     */
    public void showQrCode(Bitmap code) {
        qrcode.setImageBitmap(code);
    }

    /**
     * Updates the description of the QR code according to the given resource.
     *
     * @param res resource of the description text
     */
    public void setDescription(@StringRes int res) {
        description.setText(res);
    }
}
