/*
 * Creates the row views for the home wizard forms, choosing a view holder factory from the
 * HomeWizardViewType ordinal each viewType carries. Most types map one-to-one to a factory's
 * create(parent); the three button types share VHHomeButton and differ only in the layout resource
 * passed. Types without a case fall back to a separator. onCreateViewHolder forwards to
 * createItemView, and the item list, any List rather than only an ArrayList, goes straight to
 * AbstractRecyclerAdapter.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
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

import java.util.List;

public class HomeWizardAdapter extends AbstractRecyclerAdapter {

    public HomeWizardAdapter(List<AbstractRecyclerItem> listItems) {
        super(listItems);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // A viewType outside 0 to values().length - 1 throws ArrayIndexOutOfBoundsException, so
        // the view types given to this adapter must be ordinals of this same enum.
        HomeWizardViewType homeViewType = HomeWizardViewType.values()[viewType];

        switch (homeViewType) {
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

            // Button uses the factory's own layout, while ButtonGrey and ButtonRed pass
            // R.layout.view_home_button_grey and R.layout.view_home_button_red, so another button
            // style needs a layout and a case here rather than a new holder class.
            case Button:
                return VHHomeButton.create(parent);
            case ButtonGrey:
                return VHHomeButton.createWithLayout(parent, R.layout.view_home_button_grey);
            case ButtonRed:
                return VHHomeButton.createWithLayout(parent, R.layout.view_home_button_red);
            case Separator:
                return HomeSeparatorView.create(parent);
            case ScheduleOption:
                return VHHomeRuleOption.create(parent);
            case EmptySpace:
                return HomeEmptySpaceView.create(parent);
            case ButtonGroup:
                return HomeButtonGroupView.create(parent);
            case LabelWithFloatingEdit:
                return VHHomeWizardLabelWithFloatingEdit.create(parent);

            // Any constant without its own case lands here and gets the same separator as
            // Separator, so a newly added type shows as a separator until a case is written for
            // it.
            default:
                return HomeSeparatorView.create(parent);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
