/*
 * Shows one of four clarification questions in the installation wizard and reports the user's
 * answer to listeners. The question comes from the constructor argument or from the styleable
 * attribute at index 0, and defaults to CLARIFICATION_1; setType then rewrites the title, header
 * and content. The first question shows two fixed buttons, new or replace, whose clicks are
 * tracked and passed to a FirstTypeListener. The other three fill a two-column RecyclerView grid
 * through a fresh ClarificationGridViewAdapter. Because each setType call replaces the adapter,
 * setOnCellClick and setOnRowClick must be called after the type is set.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;

import app.core.NavigationTracker;
import app.ui.MobileUtils;

import java.util.ArrayList;
import java.util.List;

public class ClarificationView extends WelcomeScreenView {

    /**
     * Receives true when the new-box button is tapped and false for the replace button.
     */
    public interface FirstTypeListener {
        void onSelected(boolean newInternetBox);
    }

    /**
     * Order matters: the ordinal selects the type from the XML attribute and gives the step number
     * in the title, and the count of constants gives the title's total.
     */
    public enum ClarificationType {
        CLARIFICATION_1(R.string.WhatDoYouWantToDoHeader),
        CLARIFICATION_2(R.string.WhichInternetBoxModelSetUp),
        CLARIFICATION_3(R.string.KindOfConnectionYouHaveHeader),
        CLARIFICATION_4(R.string.FixedNetworkSubscriptionQuestionHeader);

        public int headerRes;

        ClarificationType(int headerRes) {
            this.headerRes = headerRes;
        }
    }

    public TextView clarificationHeader;

    public View replaceBtn;

    public View newBtn;

    public RecyclerView clarificationRecyclerView;

    public WelcomeCustomTitle welcomeCustomTitle;

    /**
     * Views of the first question's layout; setType shows them only for CLARIFICATION_1 and hides
     * them otherwise.
     */
    public View[] firstClarViews;

    /**
     * Read by getAnalyticsPath; change it only through setType so that the shown content matches.
     */
    public ClarificationType type = ClarificationType.CLARIFICATION_1;

    public ClarificationView(Context context, ClarificationType type) {
        super(context);
        init(null, type);
    }

    public ClarificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, null);
    }

    public ClarificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, null);
    }

    public final void init(AttributeSet attrs, ClarificationType passedType) {
        // Inflate layout
        inflate(getContext(), R.layout.view_welcome_2_clarification_all, this);

        // Binding must come before setType, which writes to the bound title, header, buttons and
        // RecyclerView.
        ButterKnife.bind(this);

        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ClarificationView, 0, 0);
            // Index 0 is the first attribute of the ClarificationView styleable. Its int is taken
            // as an ordinal, so a value outside 0 to 3 throws in setType(int).
            if (a.hasValue(0)) {
                int type = a.getInt(0, 0);
                setType(type);
            } else {
                ClarificationType type = passedType == null ? ClarificationType.CLARIFICATION_1 : passedType;
                setType(type);
            }
            // The TypedArray is recycled only after its value has been read.
            a.recycle();
        } else {
            ClarificationType type = passedType == null ? ClarificationType.CLARIFICATION_1 : passedType;
            setType(type);
        }
    }

    @Override
    public int getWelcomeCustomTitleId() {
        return R.id.welcome_title;
    }

    /**
     * This screen gives 0 for the scroll, content, separator, next and grey ids, unlike
     * ConnectionTypeView, which names real views.
     */
    @Override
    public int getScrollContentId() {
        return 0;
    }

    @Override
    public int getScrollViewId() {
        return 0;
    }

    @Override
    public int getBottomSeparatorId() {
        return 0;
    }

    @Override
    public int getNextBtnId() {
        return 0;
    }

    @Override
    public int getGreyBtnId() {
        return 0;
    }

    @Override
    public int getAnalyticsPath() {
        // All four constants are covered; the trailing return exists because the switch has no
        // default.
        switch (type) {
            case CLARIFICATION_1:
                return R.string.analytics_IBInstallationStep_Clarification1;
            case CLARIFICATION_2:
                return R.string.analytics_IBInstallationStep_Clarification2;
            case CLARIFICATION_3:
                return R.string.analytics_IBInstallationStep_Clarification3;
            case CLARIFICATION_4:
                return R.string.analytics_IBInstallationStep_Clarification4;
        }
        return R.string.analytics_undefined;
    }

    /**
     * Expects the RecyclerView to hold a ClarificationGridViewAdapter. setType installs one only
     * for questions 2 to 4, and a later setType drops this listener along with the old adapter.
     */
    public void setOnCellClick(ClarificationGridViewAdapter.OptionClickListener clickListener) {
        ClarificationGridViewAdapter gridViewAdapter = (ClarificationGridViewAdapter) clarificationRecyclerView.getAdapter();
        gridViewAdapter.setOptionClickListener(clickListener);
    }


    public void setOnFirstTypeClicked(ClarificationView.FirstTypeListener listener) {
        // Each button first records its own analytics page, then tells the listener which choice
        // was made.
        newBtn.setOnClickListener(v -> {
            NavigationTracker.pushPage(R.string.analytics_IBInstallationStep_Clarification1_NewIB, false);
            listener.onSelected(true);
        });
        replaceBtn.setOnClickListener(v -> {
            NavigationTracker.pushPage(R.string.analytics_IBInstallationStep_Clarification1_ReplaceIB, false);
            listener.onSelected(false);
        });
    }

    /**
     * Has the same adapter precondition as setOnCellClick, and the listener is likewise lost when
     * setType replaces the adapter.
     */
    public void setOnRowClick(ClarificationGridViewAdapter.TroubleClickListener rowClickListener) {
        ClarificationGridViewAdapter gridViewAdapter = (ClarificationGridViewAdapter) clarificationRecyclerView.getAdapter();
        gridViewAdapter.setTroubleClickListener(rowClickListener);
    }

    private void setType(int type) {
        // Maps an ordinal to a constant; values()[type] throws ArrayIndexOutOfBoundsException for
        // anything outside 0 to 3.
        setType(ClarificationType.values()[type]);
    }

    public void setType(ClarificationType type) {
        this.type = type;
        // For CLARIFICATION_3, ordinal 2 gives step 3 and values().length gives 4, so the title
        // ends in "(3/4)".
        String title = String.format("%s (%d/%d)", getContext().getString(R.string.ClarificationTitle), type.ordinal() + 1, ClarificationType.values().length);
        welcomeCustomTitle.setText(title);
        clarificationHeader.setText(type.headerRes);

        boolean isStep1 = type == ClarificationType.CLARIFICATION_1;
        for (View v : firstClarViews) {
            v.setVisibility(isStep1 ? VISIBLE : GONE);
        }
        // The grid and the first question's views are never shown together; step 1 returns early
        // without creating an adapter or cell data.
        clarificationRecyclerView.setVisibility(isStep1 ? GONE : VISIBLE);

        if (isStep1) {
            return;
        }

        // A raw list lets option, connector, subscription and troubleshooting data of different
        // classes share one grid.
        List cellData = new ArrayList<>();

        ClarificationGridViewAdapter gridViewAdapter = new ClarificationGridViewAdapter();

        clarificationRecyclerView.setAdapter(gridViewAdapter);
        // A new adapter and a two-column layout manager are set on every call, discarding any
        // previous adapter and its listeners.
        clarificationRecyclerView.setLayoutManager(gridViewAdapter.createLayoutManager(getContext(), 2));

        if (type == ClarificationType.CLARIFICATION_2) {
            // Add IB model cells and a description cell
            cellData.add(new ClarificationGridViewAdapter.FixedNetworkOptionData(R.drawable.icon_ib_installation_ib_v3, R.string.InternetBox3, true));
            cellData.add(new ClarificationGridViewAdapter.FixedNetworkOptionData(R.drawable.icon_ib_installation_ib_v2, R.string.InternetBox2, false));
            cellData.add(new ClarificationGridViewAdapter.TroubleshootingData(R.string.PackageDescription2, R.color.colorText, R.dimen.small_font_size));
            // For model cells the image gets a 10dp bottom margin, converted to pixels at bind
            // time using this view's context.
            gridViewAdapter.setCellBindListener(cell -> {
                ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams)
                        cell.img.getLayoutParams();
                imageLayoutParams.setMargins(0, 0, 0, (int) MobileUtils.dpToPx(10, getContext()));
                cell.img.setLayoutParams(imageLayoutParams);
            });
        } else if (type == ClarificationType.CLARIFICATION_3) {
            // Each connector cell carries two InstallationStep values, a plain one and its _IB_V3
            // counterpart.
            cellData.add(new ClarificationGridViewAdapter.ConnectorTypeData(R.drawable.icon_ib_installation_socket_fiber,
                    R.string.FiberCellOption, WelcomeIBInstallationWizard.InstallationStep.FIBER_CONNECTION_1, WelcomeIBInstallationWizard.InstallationStep.FIBER_CONNECTION_1_IB_V3));
            cellData.add(new ClarificationGridViewAdapter.ConnectorTypeData(R.drawable.icon_ib_installation_socket_tt83,
                    R.string.TT83CellOption, WelcomeIBInstallationWizard.InstallationStep.TT83_CONNECTION, WelcomeIBInstallationWizard.InstallationStep.TT83_CONNECTION_IB_V3));
            cellData.add(new ClarificationGridViewAdapter.ConnectorTypeData(R.drawable.icon_ib_installation_socket_digital,
                    R.string.DigitalSocketCellOption, WelcomeIBInstallationWizard.InstallationStep.DIGITAL_CONNECTION, WelcomeIBInstallationWizard.InstallationStep.DIGITAL_CONNECTION_IB_V3));
            cellData.add(new ClarificationGridViewAdapter.ConnectorTypeData(R.drawable.icon_ib_installation_socket_rj45,
                    R.string.RJ45CellOption, WelcomeIBInstallationWizard.InstallationStep.RJ45_CONNECTION, WelcomeIBInstallationWizard.InstallationStep.RJ45_CONNECTION_IB_V3));
            cellData.add(new ClarificationGridViewAdapter.ConnectorTypeData(R.drawable.icon_ib_installation_socket_four_pin,
                    R.string.FourPinSocketCellOption, WelcomeIBInstallationWizard.InstallationStep.VIERPOL_CONNECTION, WelcomeIBInstallationWizard.InstallationStep.VIERPOL_CONNECTION_IB_V3));
            cellData.add(new ClarificationGridViewAdapter.TroubleshootingData(R.string.IDontKnowWhatKindOfConnectionIHaveButton, R.color.water_blue, R.dimen.normal_font_size));
            gridViewAdapter.setCellBindListener(cell -> {
                ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams)
                        cell.img.getLayoutParams();
                imageLayoutParams.setMargins(0, 0, 0, (int) MobileUtils.dpToPx(10, getContext()));
                cell.img.setLayoutParams(imageLayoutParams);
            });
        } else if (type == ClarificationType.CLARIFICATION_4) {
            cellData.add(new ClarificationGridViewAdapter.SubscriptionOptionData(R.drawable.icon_ib_installation_fixed_net_subsr_yes,
                    R.string.IHaveFixedNetworkSubscriptionOption, true));
            cellData.add(new ClarificationGridViewAdapter.SubscriptionOptionData(R.drawable.icon_ib_installation_fixed_net_subsr_no,
                    R.string.IDontHaveFixedNetworkSubscriptionOption, false));
            // Subscription cells place the 10dp margin above the image instead of below it.
            gridViewAdapter.setCellBindListener(cell -> {
                ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams)
                        cell.img.getLayoutParams();
                imageLayoutParams.setMargins(0, (int) (MobileUtils.dpToPx(10, getContext())), 0, 0);
                cell.img.setLayoutParams(imageLayoutParams);
            });
        }

        gridViewAdapter.setItems(cellData);
        gridViewAdapter.notifyDataSetChanged();
    }
}
