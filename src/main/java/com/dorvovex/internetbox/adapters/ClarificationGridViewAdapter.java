/*
 * Feeds a RecyclerView grid of clarification choices. Each item is either an option cell (image
 * plus label) or a full-text troubleshooting row, and the two are told apart by the ItemType
 * ordinal the item reports. getItemViewType maps an item to that ordinal, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills the holder from the item's
 * resource ids and routes clicks to the optional listeners. createLayoutManager pairs a grid
 * manager with a span lookup, and both receive this adapter. CellData subclasses compute an
 * analytics string resource once, in the base constructor, from their label resource.
 */
package com.dorvovex.internetbox.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.welcome.WelcomeIBInstallationWizard;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.adapters.ClarificationLayoutManager;
import app.adapters.ClarificationSpanLookup;

import java.util.List;

public class ClarificationGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setItems stores the caller's list itself and does not notify the RecyclerView, so the caller
     * must trigger a refresh after setting or changing it.
     */
    public List<? extends ClarificationItem> items;

    public OptionClickListener optionClickListener;
    public TroubleClickListener troubleClickListener;
    public CellBindListener cellBindListener;

    public void setItems(List<? extends ClarificationItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result is the enum ordinal (CELL 0, ROW 1). onCreateViewHolder compares it against
        // CELL.ordinal() to choose the layout and holder, and a null item falls back to the cell
        // type.
        ClarificationItem item = items.get(position);

        if (item != null) {
            return item.type().ordinal();
        }

        return ItemType.CELL.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder class made in onCreateViewHolder. A cell holder needs a
        // CellData item at that position, and any other holder needs a TroubleshootingData item;
        // otherwise the casts throw ClassCastException.
        if (holder instanceof ClarificationCellDataView) {
            ClarificationCellDataView clarificationDataViewHolder = (ClarificationCellDataView) holder;
            final CellData cellData = (CellData) items.get(position);

            clarificationDataViewHolder.label.setText(CellData.getLabelResId(cellData));
            clarificationDataViewHolder.img.setImageResource(CellData.getImageResId(cellData));

            // The lambda captures this position's item but reads the listener field only at click
            // time, so a listener set after binding still receives the click.
            clarificationDataViewHolder.itemView.setOnClickListener(v -> {
                if (optionClickListener != null) optionClickListener.onOptionClicked(cellData);
            });

            // This runs after label and image are set, on every bind including rebinds of recycled
            // holders, so the listener sees a filled cell. Trouble rows get no such callback.
            if (cellBindListener != null) cellBindListener.onCellBound(clarificationDataViewHolder);
        } else {
            ClarificationTroubleView clarificationTroubleView = (ClarificationTroubleView) holder;
            final TroubleshootingData troubleshootingData = (TroubleshootingData) items.get(position);

            clarificationTroubleView.troubleshootingMsg.setText(TroubleshootingData.getTroubleshootingMsgId(troubleshootingData));
            clarificationTroubleView.troubleshootingMsg.setTextColor(AppHolder.getColor(TroubleshootingData.getColorId(troubleshootingData)));
            // The size from AppHolder.getDimension is applied as raw pixels (COMPLEX_UNIT_PX), not
            // as sp.
            clarificationTroubleView.troubleshootingMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppHolder.getDimension(TroubleshootingData.getSizeId(troubleshootingData)));

            clarificationTroubleView.itemView.setOnClickListener(v -> {
                if (troubleClickListener != null)
                    troubleClickListener.onTroubleClicked(troubleshootingData);
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CELL's ordinal gets the helper-text layout and a trouble
        // holder.
        final int layoutResId = viewType == ItemType.CELL.ordinal() ? R.layout.view_ib_installation_wizard_clarification_grid_cell : R.layout.view_ib_installation_wizard_clarification_helper_text;
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutResId, null);

        return viewType == ItemType.CELL.ordinal() ? new ClarificationCellDataView(view) : new ClarificationTroubleView(view);
    }

    public void setOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public void setTroubleClickListener(TroubleClickListener troubleClickListener) {
        this.troubleClickListener = troubleClickListener;
    }

    public void setCellBindListener(CellBindListener cellBindListener) {
        this.cellBindListener = cellBindListener;
    }

    /**
     * Builds a grid with the given column count and attaches a span lookup built from this adapter
     * and the same count. How many spans each position takes is decided by
     * ClarificationSpanLookup. The caller must still set the returned manager on its RecyclerView.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context, int columns) {
        GridLayoutManager gridLayoutManager = new ClarificationLayoutManager(this, context, columns);
        gridLayoutManager.setSpanSizeLookup(new ClarificationSpanLookup(this, columns));

        return gridLayoutManager;
    }

    public static class ClarificationCellDataView extends RecyclerView.ViewHolder {

        public TextView label;
        public ImageView img;

        public ClarificationCellDataView(View itemView) {
            super(itemView);

            // Butter Knife fills label and img through their ViewBinding class and throws if the
            // layout lacks either view.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ClarificationTroubleView extends RecyclerView.ViewHolder {

        public TextView troubleshootingMsg;

        public ClarificationTroubleView(View itemView) {
            super(itemView);

            // Fills troubleshootingMsg through its ViewBinding, which throws if the view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**********************************************
     * DATA DEFINITION
     **********************************************/

    public static final class TroubleshootingData implements ClarificationItem {

        /**
         * This is the resource id of the message string. Together with the colour and
         * size-dimension ids below, it is resolved only when the row is bound.
         */
        public final int troubleshootingMsgId;
        public final int colorId;
        public final int sizeId;

        public TroubleshootingData(int troubleshootingMsgId, int colorId, int sizeId) {
            this.troubleshootingMsgId = troubleshootingMsgId;
            this.colorId = colorId;
            this.sizeId = sizeId;
        }

        /**
         * These static accessors only delegate to the instance getters, so the binder can pass the
         * item through.
         */
        public static int getTroubleshootingMsgId(TroubleshootingData data) {
            return data.getTroubleshootingMsgId();
        }

        public static int getColorId(TroubleshootingData data) {
            return data.getColorId();
        }

        public static int getSizeId(TroubleshootingData data) {
            return data.getSizeId();
        }

        @Override
        public ItemType type() {
            // ROW makes getItemViewType pick the helper-text layout and trouble holder for this
            // item.
            return ItemType.ROW;
        }

        public int getColorId() {
            return this.colorId;
        }

        public int getSizeId() {
            return this.sizeId;
        }

        @Override
        public boolean equals(Object o) {
            // Equality is by value over all three resource ids. hashCode mixes the same three
            // fields, so equal rows have equal hashes.
            if (o == this) return true;
            if (!(o instanceof TroubleshootingData)) return false;
            final TroubleshootingData other = (TroubleshootingData) o;
            if (this.getTroubleshootingMsgId() != other.getTroubleshootingMsgId()) return false;
            if (this.getColorId() != other.getColorId()) return false;

            return this.getSizeId() == other.getSizeId();
        }

        @Override
        public int hashCode() {
            // Worked example: ids 1, 2 and 3 give ((1*59+1)*59+2)*59+3 = 208981. Large ids
            // overflow int and wrap silently.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getTroubleshootingMsgId();
            result = result * PRIME + this.getColorId();
            result = result * PRIME + this.getSizeId();
            return result;
        }

        @Override
        public String toString() {
            return "ClarificationGridViewAdapter.ClarificationTroubleData(troubleshootingMsgId=" + this.getTroubleshootingMsgId() + ", colorId=" + this.getColorId() + ", sizeId=" + this.getSizeId() + ")";
        }

        public int getTroubleshootingMsgId() {
            return this.troubleshootingMsgId;
        }
    }

    public static class ConnectorTypeData extends CellData {

        /**
         * These are the installation steps tied to this connector choice. They are stored as given
         * without checks and read back through the getters.
         */
        public WelcomeIBInstallationWizard.InstallationStep firstConnector;
        public WelcomeIBInstallationWizard.InstallationStep secondConnector;

        public ConnectorTypeData(int imageResId, int labelResId, WelcomeIBInstallationWizard.InstallationStep firstConnector, WelcomeIBInstallationWizard.InstallationStep secondConnector) {
            super(imageResId, labelResId);

            this.firstConnector = firstConnector;
            this.secondConnector = secondConnector;
        }

        public WelcomeIBInstallationWizard.InstallationStep getFirstConnector() {
            return firstConnector;
        }

        public WelcomeIBInstallationWizard.InstallationStep getSecondConnector() {
            return secondConnector;
        }

        @Override
        public int resolveAnalyticsId(int labelResId) {
            // Example: a cell built with label RJ45CellOption gets analyticsResId
            // analytics_IBInstallationStep_Clarification2_RJ45. Any label outside these five maps
            // to analytics_undefined.
            switch (labelResId) {
                case R.string.FiberCellOption:
                    return R.string.analytics_IBInstallationStep_Clarification2_FiberOptic;
                case R.string.RJ45CellOption:
                    return R.string.analytics_IBInstallationStep_Clarification2_RJ45;
                case R.string.FourPinSocketCellOption:
                    return R.string.analytics_IBInstallationStep_Clarification2_FourPin;
                case R.string.DigitalSocketCellOption:
                    return R.string.analytics_IBInstallationStep_Clarification2_Digital;
                case R.string.TT83CellOption:
                    return R.string.analytics_IBInstallationStep_Clarification2_TT83;
                default:
                    return R.string.analytics_undefined;
            }
        }
    }

    public static class FixedNetworkOptionData extends CellData {

        /**
         * Set at construction and exposed through isSelected; the adapter's binding does not read
         * it.
         */
        public boolean selected;

        public FixedNetworkOptionData(int imageResId, int labelResId, boolean selected) {
            super(imageResId, labelResId);

            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public int resolveAnalyticsId(int labelResId) {
            // Maps the two subscription answers to their analytics strings. Any other label gives
            // analytics_undefined.
            switch (labelResId) {
                case R.string.IHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallationStep_Clarification3_WithSubscription;
                case R.string.IDontHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallationStep_Clarification3_NoSubscription;
                default:
                    return R.string.analytics_undefined;
            }
        }
    }

    public static class SubscriptionOptionData extends CellData {

        public boolean selected;

        public SubscriptionOptionData(int imageResId, int labelResId, boolean selected) {
            super(imageResId, labelResId);

            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        @Override
        public int resolveAnalyticsId(int labelResId) {
            // Uses the same mapping as FixedNetworkOptionData, so both kinds report identical
            // analytics ids for the same label.
            switch (labelResId) {
                case R.string.IHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallationStep_Clarification3_WithSubscription;
                case R.string.IDontHaveFixedNetworkSubscriptionOption:
                    return R.string.analytics_IBInstallationStep_Clarification3_NoSubscription;
                default:
                    return R.string.analytics_undefined;
            }
        }
    }

    public static abstract class CellData implements ClarificationItem {

        public int labelResId;
        public int imageResId;
        /**
         * Computed once in the constructor; later changes to labelResId do not update it.
         */
        public int analyticsResId;

        public CellData(int imageResId, int labelResId) {
            this.imageResId = imageResId;
            this.labelResId = labelResId;
            // This calls the subclass override during construction, before the subclass's own
            // fields are assigned. An override must therefore rely only on its argument.
            analyticsResId = resolveAnalyticsId(labelResId);
        }

        /**
         * These static accessors are what onBindViewHolder uses to read the label and image
         * resources.
         */
        public static int getLabelResId(CellData data) {
            return data.labelResId;
        }

        public static int getImageResId(CellData data) {
            return data.imageResId;
        }

        public abstract int resolveAnalyticsId(int labelResId);

        @Override
        public ItemType type() {
            // CELL selects the grid-cell layout, the cell holder, and the option-click callback
            // for this item.
            return ItemType.CELL;
        }

        public int getAnalyticsResId() {
            return analyticsResId;
        }
    }

    public interface ClarificationItem {

        ItemType type();
    }

    /**
     * The ordinals double as RecyclerView view types, so reordering the constants changes which
     * number means which layout. onCreateViewHolder tests only for CELL.
     */
    enum ItemType {CELL, ROW}

    public interface OptionClickListener {
        void onOptionClicked(CellData optionData);
    }

    public interface TroubleClickListener {
        void onTroubleClicked(TroubleshootingData troubleshootingData);
    }

    public interface CellBindListener {
        void onCellBound(ClarificationCellDataView cellDataView);
    }
}
