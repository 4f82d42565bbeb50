/*
 * Recycler list screen that shows a Wi-Fi network's QR code together with its SSID and password.
 * The constructor declares three header sections of one item each and keeps the credentials.
 * initView then fills those items, encoding the credentials into a Wi-Fi configuration string and
 * rendering that string as a 128 dp square QR bitmap. Each inner builder is used in a single
 * chain: set its fields, then call build or toBitmap. updateView ignores its response, so the
 * content is fixed once initView has run.
 */
package app.schedule;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;

import app.home.listitem.QrCodeItem;
import app.home.listitem.SimpleTextItem;
import app.home.sections.ItemKey;
import app.ui.list.sections.HeaderSection;
import app.ui.list.sections.Section;
import app.ui.MobileUtils;

import java.util.HashMap;
import java.util.Map;

public class WifiQrCodeListView extends BaseDynamicRecyclerListView {

    private class QrBitmapBuilder {

        public int height;
        public int width;
        public String content;

        public QrBitmapBuilder() {
        }

        public QrBitmapBuilder(CtorTagA tag) {
            this();
        }

        public QrBitmapBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public QrBitmapBuilder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Encodes content into a width-by-height module matrix and copies it pixel by pixel into
         * an RGB_565 bitmap. Only a WriterException is caught, turning into a null result; other
         * exceptions propagate to the caller.
         */
        public Bitmap toBitmap() {
            Bitmap bitmap = null;
            try {
                Map<EncodeHintType, Object> hints = new HashMap<>();
                // A margin of 0 drops the quiet-zone border, so the modules fill the whole
                // requested size.
                hints.put(EncodeHintType.MARGIN, 0);
                BitMatrix bitMatrix = new QRCodeWriter().encode(this.content, BarcodeFormat.QR_CODE, this.width, this.height, hints);
                int[] pixels = new int[(this.width * this.height)];
                // Set modules become black, the rest white
                for (int y = 0; y < this.height; y++) {
                    for (int x = 0; x < this.width; x++) {
                        // RGB_565 has no alpha, so pixel value 0 renders black and -1, with all
                        // bits set, renders white.
                        if (bitMatrix.get(x, y)) {
                            pixels[(this.width * y) + x] = 0;
                        } else {
                            pixels[(this.width * y) + x] = -1;
                        }
                    }
                }
                return Bitmap.createBitmap(pixels, this.width, this.height, Bitmap.Config.RGB_565);
            } catch (WriterException iae) {
                iae.printStackTrace();
                return bitmap;
            }
        }
    }

    private class WifiConfigBuilder {

        public String password;
        public String security;
        public String ssid;
        /**
         * Standard Wi-Fi QR payload. For example, SSID home, type WPA and password abc give
         * WIFI:S:home;T:WPA;P:abc;;
         */
        public final String template = "WIFI:S:%s;T:%s;P:%s;;";

        public WifiConfigBuilder() {
        }

        public WifiConfigBuilder(CtorTagA tag) {
            this();
        }

        public WifiConfigBuilder setSecurity(String type) {
            this.security = type;
            return this;
        }

        public WifiConfigBuilder setPassword(String password2) {
            this.password = password2;
            return this;
        }

        public WifiConfigBuilder setSsid(String ssid2) {
            this.ssid = ssid2;
            return this;
        }

        public String build() {
            // The SSID and password are escaped, but the security type is inserted as given; a
            // null value is formatted as the text null.
            return String.format(this.template, new Object[]{escape(this.ssid), this.security, escape(this.password)});
        }

        private String escape(String value) {
            if (value == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (char c : value.toCharArray()) {
                // Backslash, semicolon, comma, colon and double quote act as separators in the
                // payload, so each one gets a preceding backslash; for example, a;b becomes a\;b.
                if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                    sb.append('\\');
                }
                sb.append(c);
            }
            return sb.toString();
        }
    }

    public String ssid;
    public String password;
    public String security;

    public WifiQrCodeListView(String ssid2, String password2, String security2) {
        // Three header sections in display order (QR code, network name, password), each holding
        // the one item key that initView fills.
        this.contentProviders = new Section[]{new HeaderSection(Integer.valueOf(R.string.WlanPasswordQrCodeHeader), new ItemKey[]{ItemKey.GUEST_WLAN_QRCODE}), new HeaderSection(Integer.valueOf(R.string.GuestWlanShowPasswordName), new ItemKey[]{ItemKey.GUEST_WLAN_QRCODE_NAME}), new HeaderSection(Integer.valueOf(R.string.guest_wlan_password_label), new ItemKey[]{ItemKey.GUEST_WLAN_QRCODE_PASSWORD})};
        this.ssid = ssid2;
        this.password = password2;
        this.security = security2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_recyclerview;
    }

    @Override
    public void initView() {
        super.initView();
        // The 128 dp size is converted to pixels and used for both sides, so the code is square;
        // at a density of 2 it is 256 pixels.
        int size = (int) MobileUtils.dpToPx(128.0f, getContext());
        // createItem must return items of the types cast to here, or a ClassCastException is
        // thrown.
        QrCodeItem qrCodeItem = (QrCodeItem) createItem(ItemKey.GUEST_WLAN_QRCODE);
        qrCodeItem.setBitmap(new QrBitmapBuilder(null).setContent(new WifiConfigBuilder(null).setSsid(this.ssid).setPassword(this.password).setSecurity(this.security).build()).setSize(size, size).toBitmap());
        qrCodeItem.setTintColor(Integer.valueOf(R.string.WlanPasswordQrCodeDescription));
        ((SimpleTextItem) createItem(ItemKey.GUEST_WLAN_QRCODE_NAME)).setText(this.ssid);
        ((SimpleTextItem) createItem(ItemKey.GUEST_WLAN_QRCODE_PASSWORD)).setText(this.password);
    }

    @Override
    public void updateView(String responseJson) {
    }
}
