/*
 * Shows one automation rule in a home list row. bindView copies the item's position, holiday flag,
 * device id, automation and click listener into fields. It then fills title, subtitle and icon,
 * dims inactive rules and shows a warning when an active rule targets an offline device.
 * onRuleClick, which the binding class wires to the row's parent view, reads those fields, so a
 * row must be bound before it is clicked. hasOfflineDevice picks its check by the rule's mode.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeRuleItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import java.util.List;
import java.util.Map;

import app.ui.CommandUtils;
import app.ui.DialogFactory;
import app.device.util.DeviceUtils;
import app.ui.AppAccessor;
import app.ui.DeviceSummary;
import app.ui.RulesUtils;
import app.ui.AutomationRules;
import app.automation.scheduler.Scheduler;

public class VHHomeRule extends AbstractRecyclerItemView {
    public ImageView icon;
    public TextView title;
    public TextView subtitle;
    public View parent;
    public View warning;

    /**
     * bindView copies these values from the item and onRuleClick reads them later.
     */
    public AutomationInterface automationInterface;
    public RVHomeRuleItem.OnRuleItemClickListener onRuleItemClickListener;
    public int position;
    public String deviceId;
    public boolean holidayMode;

    public VHHomeRule(View itemView) {
        super(itemView);
    }

    public static VHHomeRule create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_rule, parent, false);
        return new VHHomeRule(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        RVHomeRuleItem item = (RVHomeRuleItem) abstractRecyclerItem;

        this.position = item.getPosition();
        this.holidayMode = item.isHolidayMode();
        this.deviceId = item.getDeviceId();
        this.automationInterface = item.getAutomationInterface();

        // When the item has no automation, none of the views change, so a recycled row keeps the
        // previous rule's text, icon, opacity and warning.
        Integer res = null;

        AutomationInterface rule = item.getAutomationInterface();

        onRuleItemClickListener = item.getOnRuleItemClickListener();

        if (rule != null) {
            title.setText(rule.getName());
            subtitle.setText(DeviceSummary.getAutomationDescription(rule, deviceId));
            res = RulesUtils.getIconResId(rule.getIcon());
            icon.setAlpha(rule.isActive() ? 1.0f : 0.5f);
            // INVISIBLE keeps the warning's space in the layout, so the text does not shift
            // between rows with and without a warning.
            warning.setVisibility(hasOfflineDevice(rule) ? View.VISIBLE : View.INVISIBLE);
        }

        if (res != null)
            icon.setImageResource(res);
    }

    /**
     * A rule with an unsupported version only gets a dialog. Otherwise a null deviceId sends the
     * position and holiday flag to the listener, and a set deviceId sends the automation and that
     * device id. With no listener the click does nothing.
     */
    public void onRuleClick() {
        if (automationInterface.isInvalidVersion()) {
            DialogFactory.showFeatureNotSupportedDialog();

        } else {
            if (onRuleItemClickListener != null && deviceId == null)
                onRuleItemClickListener.onRuleClick(position, holidayMode);
            else if (onRuleItemClickListener != null) {
                onRuleItemClickListener.onRuleClick(automationInterface, deviceId);
            }

        }
    }

    /**
     * Returns true only for active rules. IFTTT rules check each command's target, scheduler rules
     * check each distinct target id, holiday mode asks DeviceUtils for an offline master device,
     * and any other mode gives false. The casts expect IFTTT rules to be Rule instances and
     * scheduler rules to be Scheduler instances. A device the network service cannot find is not
     * counted as offline here, unlike in the scene tile.
     */
    public final boolean hasOfflineDevice(AutomationInterface automationInterface) {
        if (automationInterface.isActive()) {
            switch (AutomationRules.getMode(automationInterface)) {
                case IFTTT:
                    Rule rule = (Rule) automationInterface;
                    for (ICommand command : rule.getCommands()) {
                        Device d = AppAccessor.getNetworkService().findDevice(command.getTargetId());
                        if (d != null && !d.isOnline())
                            return true;
                    }
                    break;
                case SCHEDULER:
                    Scheduler scheduler = (Scheduler) automationInterface;
                    // Grouping by target id means a device that several commands target is looked
                    // up once, not once per command.
                    Map<String, List<ICommand>> devices =
                            CommandUtils.groupByTargetId(scheduler.getCommands());
                    for (String id : devices.keySet()) {
                        Device d = AppAccessor.getNetworkService().findDevice(id);
                        if (d != null && !d.isOnline())
                            return true;
                    }
                    break;
                case HOLIDAY_MODE:
                    return DeviceUtils.hasOfflineMasterDevice();
                default:
                    break;
            }
        }

        return false;
    }
}
