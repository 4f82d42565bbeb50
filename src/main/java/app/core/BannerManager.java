/*
 * Fetches a home-screen banner from Adobe Target and hands it to a single static listener, and
 * reports banner clicks to a second Target location. Both requests carry the language parameter
 * from buildParams, and loadBanner clears Target cookies before each fetch. A non-empty JSON
 * response is parsed by Gson into BannerData. The listener must be registered through setListener
 * before the response arrives, or the banner is dropped.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import com.adobe.mobile.Target;
import app.ui.MobileUtils;

import java.util.HashMap;
import java.util.Map;

public class BannerManager {

    public static BannerListener listener;

    public static void loadBanner() {
        Target.clearCookies();
        Target.loadRequest("app_home_banner1", null, null, null, buildParams(), response -> {
            if(!TextUtils.isEmpty(response)) {
                // Reading the field once into a local keeps the null check and the call on the
                // same object, even if setListener replaces it in between.
                BannerListener current = listener;
                if (current != null) {
                    current.onBannerLoaded(new Gson().fromJson(response, BannerData.class));
                }
            }
        });
    }

    public static void trackBannerClick() {
        Target.loadRequest("app_home_banner1_click", null, null, null, buildParams(), null);
    }

    public static void setListener(BannerListener listener) {
        BannerManager.listener = listener;
    }

    public static Map<String, Object> buildParams() {
        Map<String, Object> custom = new HashMap<>();
        custom.put("app_lang", AppHolder.getString(R.string.AppLanguage));
        return custom;
    }

    public static class BannerData {
        @SerializedName("image_url") public String imageUrl;
        @SerializedName("link_url") public String linkUrl;
        public String getScaledImageUrl() {
            // The width parameter is joined with '&', so imageUrl must already carry a query part.
            // The width is capped at 2000: a 1440-pixel screen gives "&wid=1440" and a 2560-pixel
            // screen gives "&wid=2000".
            return imageUrl + "&wid=" + Math.min(MobileUtils.getScreenWidth(AppHolder.getContext()), 2000);
        }
        public String getTallImageUrl() {
            return imageUrl + "&hei=2000";
        }
        public String getLinkUrl() {
            return linkUrl;
        }
    }

    public abstract static class BannerListener {
        abstract public void onBannerLoaded(BannerData data);
    }

}
