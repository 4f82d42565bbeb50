/*
 * Shows read-only diagnostic details for the paired gateway as a recycler list. `setContent` picks
 * one of two layouts from the result of `diagnosticInfo.a()`. Each layout first installs its
 * sections with `setSections`, then fills each row's value text and padding by `ListItemID`. The
 * order matters because items are looked up in the sections just installed. Both layouts share the
 * device-information section and end with a go-to-site row, whose link checks site reachability
 * before opening.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.text.style.ClickableSpan;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DiagnosticInformationActivity;
import app.dialogs.WarningDialogContent;
import com.dorvovex.internetbox.http.responses.MIBsResponse;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;

public class DiagnosticInformationRecyclerListView extends BaseDynamicRecyclerListView {

    /**
     * Pixel size from a dimension resource, truncated to int by the cast. Every row except the
     * last in its section gets this padding, and the last gets 0. In the device section, for
     * example, name, serial and firmware get `itemPadding` and the DECT row gets 0.
     */
    private final int itemPadding;

    public DiagnosticInformationRecyclerListView() {
        // Starts with no sections, so the list stays empty until `setContent` runs.
        sections = new RVBaseListSection[]{};
        itemPadding = (int) AppHolder.getDimension(R.dimen.dimen_value_list_item_padding_between);
    }

    @Override
    protected void updateView(String skipViewId) {

    }

    public void setContent(DiagnosticInformationActivity.DiagnosticInfo diagnosticInfo) {
        // True builds the layout whose values come from `SfpInfo`, with a measurement section.
        // False builds the layout using `DslInfo`, with speed, vectoring, signal-to-noise and
        // cyclic-redundancy sections.
        if (diagnosticInfo.a()) {
            setFiberContent(diagnosticInfo);
        } else {
            setCopperContent(diagnosticInfo);
        }
    }

    private void setFiberContent(DiagnosticInformationActivity.DiagnosticInfo diagnosticInfo) {

        // Sections are set before any value, because `setListItemValue` finds nothing for ids
        // outside the current sections.
        setSections(new RVBaseListSection[]{
                new RVListSectionHeader(
                        R.string.diagnostic_info_device_information,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME,
                                ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
                                ListItemID.DIAGNOSTIC_INFO_FIRWARE,
                                ListItemID.DIAGNOSTIC_INFO_DECT_VERSION
                        },
                        true
                ),
                new RVListSectionHeader(
                        R.string.diagnostic_info_measurement,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER,
                                ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER,
                                ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE
                        }
                )
        });

        // The measurement rows take their values from the formatted power strings of this object.
        MIBsResponse.SfpInfo sfpInfo = diagnosticInfo.k();

        setListItemValue(ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME, getGatwayName(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER, diagnosticInfo.g(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_FIRWARE, diagnosticInfo.b(), itemPadding);
        // This is the last row of its section, so its padding is 0.
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_DECT_VERSION, diagnosticInfo.j(), 0);

        setListItemValue(ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_TX_POWER, sfpInfo.getFormattedTxPower(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_MEASUREMENT_RX_POWER, sfpInfo.getFormattedRxPower(), 0);
        setGoToSiteLink();
    }

    private void setCopperContent(DiagnosticInformationActivity.DiagnosticInfo diagnosticInfo) {

        // Vectoring sits alone under a header without a title, so its single row also gets padding
        // 0. Here the go-to-site row closes the cyclic-redundancy section.
        setSections(new RVBaseListSection[]{
                new RVListSectionHeader(
                        R.string.diagnostic_info_device_information,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME,
                                ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER,
                                ListItemID.DIAGNOSTIC_INFO_FIRWARE,
                                ListItemID.DIAGNOSTIC_INFO_DECT_VERSION
                        },
                        true
                ),
                new RVListSectionHeader(
                        R.string.diagnostic_info_speed,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM,
                                ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM
                        }
                ),
                new RVListSectionHeaderEmpty(
                        new ListItemID[]{ListItemID.DIAGNOSTIC_INFO_VECTORING}
                ),
                new RVListSectionHeader(
                        R.string.diagnostic_info_singal_to_noise,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM,
                                ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM
                        }
                ),
                new RVListSectionHeader(
                        R.string.diagnostic_info_cyclic_redundancy,
                        new ListItemID[]{
                                ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM,
                                ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM,
                                ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE
                        }
                )
        });

        MIBsResponse.DslInfo dslInfo = diagnosticInfo.l();

        setListItemValue(ListItemID.DIAGNOSTIC_INFO_DEVICE_NAME, getGatwayName(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_SERIAL_NUMBER, diagnosticInfo.g(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_FIRWARE, diagnosticInfo.b(), itemPadding);
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_DECT_VERSION, diagnosticInfo.j(), 0);

        setListItemValue(
                ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_UPSTREAM,
                dslInfo.getFormattedMaxSpeedUpstream(),
                itemPadding
        );
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_MAX_SPEED_DOWSTREAM, dslInfo.getFormattedMaxSpeedDownstream(), 0);
        // Unlike the other DSL values, vectoring is formatted with the view's Context.
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_VECTORING, dslInfo.getFormattedVectoring(getContext()), 0);
        setListItemValue(
                ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_UPSTREAM,
                dslInfo.getFormattedSignalToNoiseUpstream(),
                itemPadding
        );
        setListItemValue(ListItemID.DIAGNOSTIC_INFO_SINGAL_TO_NOISE_DOWNSTREAM,
                dslInfo.getFormattedSingalToDownstream(),
                0
        );
        // The cyclic-redundancy values come straight from `diagnosticInfo` rather than from the
        // DSL object.
        setListItemValue(
                ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNDANCY_UPSTREAM,
                diagnosticInfo.c(),
                itemPadding
        );
        setListItemValue(
                ListItemID.DIAGNOSTIC_INFO_CYCLIC_REDUNCANCY_DOWNSTREAM,
                diagnosticInfo.d(),
                0
        );
        setGoToSiteLink();
    }

    /**
     * Replaces the sections, hands the adapter the items built from them by `getListItemContent`,
     * and then redraws the list.
     */
    public void setSections(RVBaseListSection[] sections) {
        this.sections = sections;
        recyclerAdapter.setItems(getListItemContent());
        refreshList();
    }

    public void setListItemValue(ListItemID listItemID, String value, int padding) {
        // The cast expects any item found for the id to be a navigation row. An id not present in
        // the current sections gives null, and the call then does nothing.
        RVListItemNavigation navigation = (RVListItemNavigation) findItemById(listItemID);
        if (navigation != null) {
            navigation.getContent().setValueText(value);
            navigation.getContent().setItemPadding(padding);
        }
    }

    public void setGoToSiteLink() {
        // The first string is used as a format with the URL from the second string. The result
        // goes to `applyLinkToText` together with the URL, the link colour and the click span
        // below.
        String format = AppHolder.getString(R.string.diagnostic_info_go_to_site_1);
        String url = AppHolder.getString(R.string.diagnostic_info_go_to_site_2);
        CharSequence value = CharSequenceUtils.applyLinkToText(
                String.format(format, url),
                url,
                url,
                R.color.color_dorvovex_link,
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Each tap is tracked before the reachability check. When the app reports
                        // the site unreachable, a warning dialog is shown and the URL is not
                        // opened.
                        TrackingHelper.trackAction(AppHolder.getString(R.string.tracking_action_click_diagnostic_info_go_to_site));
                        if (IBAppHolder.getApp().isSiteReachable()) {
                            NavigationUtils.openUrl(url);
                        } else {
                            DialogUtils.showWarningDialogContent(new WarningDialogContent(
                                    R.string.diagnostic_info_go_to_site_warning_title,
                                    WarningDialogContent.WarningType.WARNING,
                                    AppHolder.getString(R.string.diagnostic_info_go_to_site_warning_description),
                                    AppHolder.getString(R.string.diagnostic_info_go_to_site_warning_fiber_1),
                                    null, 0, null, null));
                        }
                    }
                }
        );
        ((RVListItemSimpleTextWithoutBackground) findItemById(ListItemID.DIAGNOSTIC_INFO_GO_TO_SITE)).setText(value);
    }

    /**
     * Checks the pairing types in a fixed order and returns the readable name of the first match,
     * so an earlier check wins if several would pass. With no match, the name is an empty string.
     */
    public static String getGatwayName() {
        if (DeviceInfo.isPairedWithStarlite()) {
            return AppHolder.getString(R.string.gateway_type_starlite_readable);
        } else if (DeviceInfo.isPairedWithStarlink()) {
            return AppHolder.getString(R.string.gateway_type_starlink_readable);
        } else if (DeviceInfo.isPairedWithStargate()) {
            return AppHolder.getString(R.string.gateway_type_stargate_readable);
        } else if (DeviceInfo.isPairedWithStargateV2()) {
            return AppHolder.getString(R.string.gateway_type_stargate_v2_readable);
        } else if (DeviceInfo.isPairedWithStargateV3()) {
            return AppHolder.getString(R.string.gateway_type_stargate_v3_readable);
        } else {
            return "";
        }
    }
}
