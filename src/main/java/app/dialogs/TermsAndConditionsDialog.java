/*
 * Shows the terms-and-conditions prompt for one device vendor and records the user's answer.
 * getOrCreate keeps one shared dialog and refills it through populate. populate picks the vendor's
 * link text, terms URL and analytics label, and builds a message whose link word is coloured and
 * underlined. A tap on the Agree or DontAgree button stores the vendor's state in the network
 * service, logs the choice and calls the listener back. dismiss clears the shared instance.
 */
package app.dialogs;

import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.models.AcceptListener;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.ui.AppAccessor;
import app.ui.NavigationUtils;

public class TermsAndConditionsDialog extends WarningDialog {

    /**
     * Set by getOrCreate and cleared by dismiss, so it is null after a dismiss until the next
     * getOrCreate.
     */
    public static TermsAndConditionsDialog instance;

    public static TermsAndConditionsDialog getOrCreate(TermsAcceptListener listener) {
        if (instance == null) {
            instance = new TermsAndConditionsDialog();
        }
        // An existing dialog is refilled with the new listener, so a second call replaces the
        // first caller's vendor and callbacks.
        instance.populate(listener);
        return instance;
    }

    public static TermsAndConditionsDialog getInstance() {
        return instance;
    }

    public final void populate(TermsAcceptListener listener) {
        int warningLinkTextDescResId;
        int warningUrlResId;
        int analyticsId;
        // Each case picks the link text, terms URL and analytics label for that vendor. A vendor
        // without a case reaches the default and throws, and a null vendor makes the switch throw
        // as well.
        switch (listener.getVendor()) {
            case LOGITECH:
                warningLinkTextDescResId = R.string.GTCLogiCircleCellText;
                warningUrlResId = R.string.LogiCircleGTCURL;
                analyticsId = R.string.analytics_LogiCircleGTC;
                break;
            case SYLADEX:
                warningLinkTextDescResId = R.string.GTCSyladexCellText;
                warningUrlResId = R.string.SyladexGTCURL;
                analyticsId = R.string.analytics_SyladexGTC;
                break;
            case PHILIPS:
                warningLinkTextDescResId = R.string.GTCPhilipsHueCellText;
                warningUrlResId = R.string.PhilipsHueGTCURL;
                analyticsId = R.string.analytics_PhilipsHueGTC;
                break;
            case IKEA:
                warningLinkTextDescResId = R.string.GTCIkeaTradfriCellText;
                warningUrlResId = R.string.IkeaTradfriGTCURL;
                analyticsId = R.string.analytics_ikeaTradfriGTC;
                break;
            case DORDATIX:
                warningLinkTextDescResId = R.string.GTCDordatixCellText;
                warningUrlResId = R.string.DordatixGTCURL;
                analyticsId = R.string.analytics_DordatixGTC;
                break;
            case GIGASET:
                warningLinkTextDescResId = R.string.GTCGigasetCellText;
                warningUrlResId = R.string.GigasetGTCURL;
                analyticsId = R.string.analytics_GigasetGTC;
                break;
            case QBEE:
                warningLinkTextDescResId = R.string.GTCQBeeCellText;
                warningUrlResId = R.string.QBeeGTC_URL;
                analyticsId = R.string.analytics_QBeeGTC;
                break;
            case MYSTROM:
                warningLinkTextDescResId = R.string.GTCmyStromCellText;
                warningUrlResId = R.string.MyStromGTCURL;
                analyticsId = R.string.analytics_myStromGTC;
                break;
            default:
                throw new RuntimeException("Unsupported vendor in GTCDialog");
        }

        String warningLinkTitle = AppHolder.getString(R.string.GTCDialogLink);
        CharSequence warningMessage = String.format(AppHolder.getString(R.string.GTCDialogMsgWithLink),
                warningLinkTitle, AppHolder.getString(warningLinkTextDescResId));

        // The last occurrence is taken, so a link word that also appears earlier in the message
        // still marks its final place. For example, a five-letter link word found at index 40
        // spans characters 40 to 45.
        int linkStartIndex = warningMessage.toString().lastIndexOf(warningLinkTitle);

        warningMessage = CharSequenceUtils.applyForegroundColorSpan(warningMessage, linkStartIndex,
                linkStartIndex + warningLinkTitle.length(), R.color.water_blue);
        warningMessage = CharSequenceUtils.applyUnderlineSpan(warningMessage, linkStartIndex,
                linkStartIndex + warningLinkTitle.length());

        String warningUrl = AppHolder.getString(warningUrlResId);
        // A tap anywhere on the description logs the vendor's analytics label and opens its terms
        // URL. The URL is read once, during populate, rather than on each tap.
        this.description.setOnClickListener((v) -> {
            AnalyticsAction.build(R.string.analytics_ConditionOfUse, analyticsId).send();
            NavigationUtils.openUrl(warningUrl);
        });

        // set dialog content
        this.populate(new WarningDialogContent(R.string.TermsAndConditions, WarningDialogContent.WarningType.INFO,
                warningMessage, AppHolder.getString(R.string.Agree),
                R.string.DontAgree,
                new TermsClickListener(listener, true),
                new TermsClickListener(listener, false)));
    }

    @Override
    public void dismiss() {
        // Clearing after the superclass dismisses makes the next getOrCreate build a new dialog
        // instead of reusing this one.
        super.dismiss();
        instance = null;
    }

    @Override
    public void show() {
        super.show();
        // Logged on every show, so showing a reused dialog again counts as another visit.
        TrackingHelper.trackNavigation(R.string.analytics_ConditionOfUse);
    }

    /**
     * Handles both buttons of the content. The Agree button gets accepted true, and the cancel
     * button, labelled from DontAgree, gets false.
     */
    class TermsClickListener implements View.OnClickListener {

        public TermsAcceptListener listener;
        public boolean accepted;

        public TermsClickListener(TermsAcceptListener listener, boolean accepted) {
            this.listener = listener;
            this.accepted = accepted;
        }

        @Override
        public void onClick(View v) {
            // The answer is saved for the vendor first, then logged, then reported to the
            // listener.
            AppAccessor.getNetworkService().setVendorState(listener.getVendor(), accepted);
            if (accepted) {
                AnalyticsAction.build(R.string.analytics_ConditionOfUse, R.string.analytics_Agree).send();
                listener.onAccept();
            } else {
                AnalyticsAction.build(R.string.analytics_ConditionOfUse, R.string.analytics_DoNotAgree).send();
                listener.onDecline();
            }
        }
    }

    /**
     * Adds the vendor to AcceptListener's callbacks. populate and the click handler both read the
     * vendor, so it must be one that the switch handles.
     */
    public interface TermsAcceptListener extends AcceptListener {

        Vendor getVendor();
    }
}
