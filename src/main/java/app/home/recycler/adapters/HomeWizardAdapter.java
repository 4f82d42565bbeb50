/*
 * Creates the views for the rows of a home wizard form. The item list goes to the shared base
 * adapter, and only view holder creation is chosen here. Each view type number is read as a
 * HomeWizardViewType ordinal and mapped to one holder class. These range from headers and device
 * actions to inputs such as text fields, switches, selects, sliders, checks and time pickers, plus
 * buttons, separators and spacing rows.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardCheckView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeWizardSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.VHDeviceAction;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRuleOption;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardEditText;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardLabelValue;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardLabelWithFloatingEdit;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSelect;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardSlider;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeWizardTimePicker;
import com.dorvovex.internetbox.views.grids.viewholders.VHRulesWizardHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.List;

public class HomeWizardAdapter extends AbstractRecyclerAdapter {

    /**
     * Takes any List, not only an ArrayList, and hands it to the base adapter as it is.
     */
    public HomeWizardAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType indexes HomeWizardViewType.values(), so it has to be one of that enum's
        // ordinals; a larger or negative number throws ArrayIndexOutOfBoundsException before any
        // case is reached.
        switch (HomeWizardViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.create(parent);
            case RulesWizzardHeader:
                return VHRulesWizardHeader.create(parent);
            case Device:
                return VHDeviceAction.create(parent);
            case EditText:
                return VHHomeWizardEditText.create(parent);
            case Switch:
                return HomeWizardSwitchView.create(parent);
            case Select:
                return VHHomeWizardSelect.create(parent);
            case LabelValue:
                return VHHomeWizardLabelValue.create(parent);
            case Slider:
                return VHHomeWizardSlider.create(parent);
            case Check:
                return HomeWizardCheckView.create(parent);
            case TimePicker:
                return VHHomeWizardTimePicker.create(parent);
            case Button:
                return VHHomeButton.create(parent);
            // The grey and red buttons reuse the VHHomeButton holder class and differ only in the
            // layout resource inflated for it, so they run the same holder code as the plain
            // Button case.
            case ButtonGrey:
                return VHHomeButton.createWithLayout(parent, R.layout.view_home_grid_button_grey);
            case ButtonRed:
                return VHHomeButton.createWithLayout(parent, R.layout.view_home_grid_button_red);
            case Separator:
                return HomeSeparatorViewHolder.create(parent);
            case ScheduleOption:
                return VHHomeRuleOption.create(parent);
            case EmptySpace:
                return HomeEmptySpaceView.create(parent);
            case ButtonGroup:
                return HomeButtonGroupView.create(parent);
            case LabelWithFloatingEdit:
                return VHHomeWizardLabelWithFloatingEdit.create(parent);
            // Any constant without its own case gets a separator row, the same view as the
            // Separator case.
            default:
                return HomeSeparatorViewHolder.create(parent);
        }
    }
}
