/*
 * Asks the Adobe Target mobile SDK for the home banner and passes the parsed JSON reply to a
 * single static callback. Cookies are cleared before each banner load. The banner load and the
 * click tracking both send the app language as their only parameter.
 */
package com.dorvovex.internetbox.analytics;

import android.text.TextUtils;

import com.adobe.mobile.Target;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTarget {

    private static AnalyticsTargetCallback callback;

    public static void loadHomeBanner() {
        Target.clearCookies();
        Target.loadRequest("app_home_banner1", null, null, null, getTargetParams(), AnalyticsTarget::onBannerResponse);
    }

    private static void onBannerResponse(String response) {
        // A null or empty reply, or a missing callback, drops the response. Otherwise Gson maps
        // link_url and image_url into a ReturnTarget.
        if (!TextUtils.isEmpty(response) && callback != null) {
            callback.onTargetLoaded(new Gson().fromJson(response, ReturnTarget.class));
        }
    }

    public static void trackBannerClick() {
        Target.loadRequest("app_home_banner1_click", null, null, null, getTargetParams(), null);
    }

    /**
     * Replaces any earlier callback; passing null stops delivery.
     */
    public static void setCallback(AnalyticsTargetCallback callback) {
        AnalyticsTarget.callback = callback;
    }

    private static Map<String, Object> getTargetParams() {
        Map<String, Object> targetParams = new HashMap<>();
        targetParams.put("app_lang", AppHolder.getString(R.string.AppLanguage));
        return targetParams;
    }

    public static class ReturnTarget {
        @SerializedName("link_url")
        String linkUrl;

        @SerializedName("image_url")
        String imageUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        /**
         * Caps the width parameter at 2000: a 1440 px screen gives "&wid=1440" and a 2600 px
         * screen gives "&wid=2000".
         */
        public String getImageUrlForWidth() {
            return imageUrl + "&wid="+ Math.min(MobileUtils.getScreenWidth(AppHolder.getContext()), 2000);
        }

        public String getImageUrlForHeight() {
            return imageUrl + "&hei="+ 2000;
        }
    };

    public static abstract class AnalyticsTargetCallback {
        public abstract void onTargetLoaded(ReturnTarget returnTarget);
    }

}
