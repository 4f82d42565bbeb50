package com.dorvovex.internetbox.dialog;

import android.view.View;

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

/**
 * Asks the user to accept or decline a vendor's third-party terms. At most one instance is held at
 * a time.
 */
public class ThirdPartyGTCAcceptDialog extends WarningDialog {

    /* LIFE CYCLE */
    private static ThirdPartyGTCAcceptDialog instance;

    public static ThirdPartyGTCAcceptDialog getInstance() {
        return instance;
    }

    /**
     * Reuses the held instance, so a second call replaces its content and listener instead of
     * creating a second dialog.
     */
    public static ThirdPartyGTCAcceptDialog obtain(ThirdPartyGTCAcceptDialogListener listener) {
        if (instance == null) {
            instance = new ThirdPartyGTCAcceptDialog();
        }
        instance.bindContent(listener);
        return instance;
    }

    /* PUBLIC API */
    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared so the next obtain builds a fresh dialog instead of rebinding a dismissed one.
        instance = null;
    }

    @Override
    public void show() {
        super.show();
        TrackingHelper.trackNavigation(2131888091);
    }

    /* PRIVATE API */
    private void bindContent(ThirdPartyGTCAcceptDialogListener listener) {
        // These defaults serve the two vendor cases that have no text of their own. Any vendor
        // outside the listed cases throws, and a null vendor makes the switch throw
        // NullPointerException.
        Integer linkTextRes = 2131886667;
        String description = AppHolder.getString(2131886637);
        Integer analyticsIdRes = 2131888197;
        Vendor vendor = listener.getVendor();
        switch (vendor) {
            case MYSTROM:
                description = AppHolder.getString(2131886647);
                linkTextRes = 2131887009;
                analyticsIdRes = 2131888556;
                break;
            case QBEE:
                description = AppHolder.getString(2131886642);
                linkTextRes = 2131887342;
                analyticsIdRes = 2131888379;
                break;
            case LOGITECH:
                description = AppHolder.getString(2131886639);
                linkTextRes = 2131886910;
                analyticsIdRes = 2131888291;
                break;
            case SYLADEX:
                description = AppHolder.getString(2131886643);
                linkTextRes = 2131887622;
                analyticsIdRes = 2131888479;
                break;
            case PHILIPS:
                description = AppHolder.getString(2131886641);
                linkTextRes = 2131887265;
                analyticsIdRes = 2131888364;
                break;
            case IKEA:
                description = AppHolder.getString(2131886638);
                linkTextRes = 2131886833;
                analyticsIdRes = 2131888551;
                break;
            case DORDATIX:
                description = AppHolder.getString(2131886640);
                linkTextRes = 2131887051;
                analyticsIdRes = 2131888317;
                break;
            case GIGASET:
            case ARCADYAN:
                break;
            default:
                throw new RuntimeException("Unsupported vendor in GTCDialog");
        }
        CharSequence descriptionStr = getDescription(description, linkTextRes, analyticsIdRes);
        populate(new WarningDialogContent(2131887740, WarningDialogContent.WarningType.INFO, descriptionStr, AppHolder.getString(2131886173), 2131886516, new GTCBtnListener(listener, true), new GTCBtnListener(listener, false)));
    }

    private CharSequence getDescription(String title, Integer linkTextRes, Integer analyticsIdRes) {
        String linkText = AppHolder.getString(2131886634);
        CharSequence description = String.format(AppHolder.getString(2131886636), new Object[]{linkText, title});
        // lastIndexOf finds where the link text sits in the formatted string. The spans cover
        // start to start plus its length, e.g. start 30 with an 8-character link styles 30 to 38.
        int start = description.toString().lastIndexOf(linkText);
        description = CharSequenceUtils.applyForegroundColorSpan(description, start, linkText.length() + start, 2131099940);
        description = CharSequenceUtils.applyUnderlineSpan(description, start, linkText.length() + start);
        String url = AppHolder.getString(linkTextRes);
        // This listener covers the whole description view, not only the styled span. The string
        // behind linkTextRes is opened as the URL.
        this.description.setOnClickListener(view -> {
            AnalyticsAction.build(new int[]{2131888091, analyticsIdRes}).send();
            NavigationUtils.openUrl(url);
        });
        return description;
    }

    class GTCBtnListener implements View.OnClickListener {
        ThirdPartyGTCAcceptDialogListener listener;

        boolean accept;

        public GTCBtnListener(ThirdPartyGTCAcceptDialogListener listener, boolean accept) {
            this.listener = listener;
            this.accept = accept;
        }

        @Override
        public void onClick(View v) {
            // The choice is stored for both answers, and before the callback runs, so the listener
            // sees the recorded choice.
            AppAccessor.getNetworkService().setVendorState(this.listener.getVendor(), this.accept);
            if (this.accept) {
                AnalyticsAction.build(new int[]{2131888091, 2131888036}).send();
                this.listener.onAccept();
                return;
            }
            AnalyticsAction.build(new int[]{2131888091, 2131888145}).send();
            this.listener.onDecline();
        }
    }

    /* INNER CLASSES & INTERFACES */
    public static interface ThirdPartyGTCAcceptDialogListener
            extends AcceptListener {
        Vendor getVendor();
    }
}
