/*
 * Builds and shows one shared consent dialog that asks the user to accept or decline a third-party
 * vendor's terms. obtain creates the static instance on first use and rebinds its content from the
 * listener's vendor on every call; dismiss clears it, so the next obtain builds a fresh dialog.
 * bindContent picks the vendor's texts, getDescription turns them into a styled description whose
 * tap opens the vendor link, and GTCBtnListener stores the user's choice through the network
 * service before reporting it to the listener.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import app.ui.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.dialogs.WarningDialogContent;
import app.ui.AppAccessor;

public class ThirdPartyGTCAcceptDialog extends WarningDialog {

    /* LIFE CYCLE */
    private static ThirdPartyGTCAcceptDialog instance;

    /**
     * Returns null when no dialog is currently obtained, so callers must check the result before
     * using it.
     */
    public static ThirdPartyGTCAcceptDialog getInstance() {
        return instance;
    }

    public static ThirdPartyGTCAcceptDialog obtain(ThirdPartyGTCAcceptDialogListener listener) {
        if (instance == null) {
            instance = new ThirdPartyGTCAcceptDialog();
        }
        // Rebinding runs even for an existing instance, so a second obtain with another listener
        // replaces the text and button handlers of the dialog already in use.
        instance.bindContent(listener);
        return instance;
    }

    /* PUBLIC API */
    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the reference after the superclass dismiss means a later obtain never reuses a
        // dismissed dialog.
        instance = null;
    }

    @Override
    public void show() {
        super.show();
        // Each show call, including a repeated one on the same instance, records one navigation
        // event.
        TrackingHelper.trackNavigation(R.string.tracking_show_path);
    }

    /* PRIVATE API */
    private void bindContent(ThirdPartyGTCAcceptDialogListener listener) {
        // GIGASET and ARCADYAN break out of the switch and keep these defaults, while any vendor
        // not listed throws a RuntimeException. A null vendor fails at the switch with a
        // NullPointerException, so callers must pass one of the nine handled vendors.
        Integer linkTextRes = R.string.third_party_gtc_default_link;
        String description = AppHolder.getString(R.string.third_party_gtc_default_description);
        Integer analyticsIdRes = 2131888197;
        Vendor vendor = listener.getVendor();
        switch (vendor) {
            case MYSTROM:
                description = AppHolder.getString(R.string.mystrom_description);
                linkTextRes = R.string.mystrom_link;
                analyticsIdRes = R.string.tracking_mystrom_analytics_id;
                break;
            case QBEE:
                description = AppHolder.getString(R.string.qbee_description);
                linkTextRes = R.string.qbee_link;
                analyticsIdRes = R.string.tracking_qbee_analytics_id;
                break;
            case LOGITECH:
                description = AppHolder.getString(R.string.logitech_description);
                linkTextRes = R.string.logitech_link;
                analyticsIdRes = R.string.tracking_logitech_analytics_id;
                break;
            case SYLADEX:
                description = AppHolder.getString(R.string.syladex_description);
                linkTextRes = R.string.syladex_link;
                analyticsIdRes = R.string.tracking_syladex_analytics_id;
                break;
            case PHILIPS:
                description = AppHolder.getString(R.string.philips_description);
                linkTextRes = R.string.philips_link;
                analyticsIdRes = R.string.tracking_philips_analytics_id;
                break;
            case IKEA:
                description = AppHolder.getString(R.string.ikea_description);
                linkTextRes = R.string.ikea_link;
                analyticsIdRes = R.string.tracking_ikea_analytics_id;
                break;
            case DORDATIX:
                description = AppHolder.getString(R.string.dordatix_description);
                linkTextRes = R.string.dordatix_link;
                analyticsIdRes = R.string.tracking_dordatix_analytics_id;
                break;
            case GIGASET:
            case ARCADYAN:
                break;
            default:
                throw new RuntimeException("Unsupported vendor in GTCDialog");
        }
        // The link resource is used as the URL string for the tap handler, not as visible text;
        // the visible link text comes from a shared resource in getDescription.
        CharSequence descriptionStr = getDescription(description, linkTextRes, analyticsIdRes);
        // Both buttons share one listener and differ only in the accept flag, so the first reports
        // acceptance and the second a decline.
        populate(new WarningDialogContent(R.string.dorvovex_header, WarningDialogContent.WarningType.INFO, descriptionStr, AppHolder.getString(R.string.dorvovex_first_accept_button), R.string.dorvovex_second_accept_button, new GTCBtnListener(listener, true), new GTCBtnListener(listener, false)));
    }

    /**
     * Formats the shared template with the link text and the vendor title, then colours and
     * underlines the last occurrence of the link text. For example, a link text of length 5
     * starting at index 30 gives both spans the range 30 to 35. The formatted template must
     * contain the link text for the spans to land on it.
     */
    private CharSequence getDescription(String title, Integer linkTextRes, Integer analyticsIdRes) {
        String linkText = AppHolder.getString(R.string.description_link_text);
        CharSequence description = String.format(AppHolder.getString(R.string.third_party_gtc_description), new Object[]{linkText, title});
        int start = description.toString().lastIndexOf(linkText);
        description = CharSequenceUtils.applyForegroundColorSpan(description, start, linkText.length() + start, R.color.third_party_gtc_accept_description_color);
        description = CharSequenceUtils.applyUnderlineSpan(description, start, linkText.length() + start);
        String url = AppHolder.getString(linkTextRes);
        // The tap handler sits on the whole description view rather than on the styled span, so a
        // tap anywhere in the text logs the vendor's analytics id and opens the URL.
        this.description.setOnClickListener(view -> {
            AnalyticsAction.build(new int[]{R.string.tracking_show_path, analyticsIdRes}).send();
            NavigationUtils.openUrl(url);
        });
        return description;
    }

    /**
     * Stores the choice through the network service first, then logs the accept or decline action
     * and calls onAccept or onDecline on the listener.
     */
    class GTCBtnListener implements View.OnClickListener {
        ThirdPartyGTCAcceptDialogListener listener;

        boolean accept;

        public GTCBtnListener(ThirdPartyGTCAcceptDialogListener listener, boolean accept) {
            this.listener = listener;
            this.accept = accept;
        }

        @Override
        public void onClick(View v) {
            // The vendor state is stored for both answers, true for accept and false for decline,
            // before any analytics or callback runs.
            AppAccessor.getNetworkService().setVendorState(this.listener.getVendor(), this.accept);
            if (this.accept) {
                AnalyticsAction.build(new int[]{R.string.tracking_show_path, R.string.tracking_accept_click_action}).send();
                this.listener.onAccept();
                return;
            }
            AnalyticsAction.build(new int[]{R.string.tracking_show_path, R.string.tracking_decline_click_action}).send();
            this.listener.onDecline();
        }
    }

    /* INNER CLASSES & INTERFACES */
    public static interface ThirdPartyGTCAcceptDialogListener
            extends AcceptListener {
        Vendor getVendor();
    }
}
