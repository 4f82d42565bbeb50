/*
 * Row of SavedColorCircle views that shows a bulb's saved colors and lets the user pick one. After
 * inflation a posted task sets dataLoaded, sizes and numbers the circles from the measured width,
 * paints them from savedColors and retries any pendingColor. A click passes that slot's color to
 * the ProvisionCallbacks through retrieveColor and highlights the circle, while selectColor
 * highlights the slot matching a color supplied from outside. Subclasses supply the layout, the
 * gap dimension and the slots per row.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;

import app.util.ColorConverter;
import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.ui.callback.ProvisionCallbacks;
import app.ui.BulbColorUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

public abstract class BaseWidgetBulbSavedColors extends LinearLayout implements View.OnClickListener {

    /******************************************** DATA MEMBERS *********************************************/
    public ProvisionCallbacks retrieveColorInterface;
    public List<BulbColor> savedColors = new ArrayList<>();
    public DeviceBulb deviceBulb;
    /**
     * Zero-based slot of the last clicked or matched circle; null until one is chosen.
     */
    public Integer selectedColorIndex;
    /**
     * Color from selectColor that found no matching slot, retried by the posted task.
     */
    public BulbColor pendingColor;
    /**
     * False until the posted task in onFinishInflate runs; until then circles are neither painted
     * nor highlighted.
     */
    public boolean dataLoaded;

    /******************************************** VIEWS *********************************************/
    public List<SavedColorCircle> colorCircles = new ArrayList<>();

    /******************************************** CONSTRUCTOR *********************************************/
    public BaseWidgetBulbSavedColors(Context context) {
        super(context);
        // Runs before subclass field initializers, so getLayoutId must not depend on subclass
        // fields.
        inflateLayout();
    }

    public BaseWidgetBulbSavedColors(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public BaseWidgetBulbSavedColors(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }


    /******************************************** ABSTRACT *********************************************/
    public abstract int getLayoutId();

    public abstract int getGapBetweenCirclesSize();

    /**
     * Must be positive, since layoutCircles divides by it.
     */
    public abstract int getSlotsInRowNumber();


    /******************************************** CONSTRUCTOR HELPERS *********************************************/
    public void inflateLayout() {
        inflate(getContext(), getLayoutId(), this);
    }

    public void layoutCircles() {
        int fullWidth = getMeasuredWidth();

        int gapSize = (int) AppHolder.getDimension(getGapBetweenCirclesSize());
        int numSaveColorSlots = getSlotsInRowNumber();

        // Example: width 700, gap 20 and 6 slots give (700 - 7*20) / 6 = 93 px per circle after
        // integer division, leaving a full gap at each row end and between neighbours.
        int circleSize = (fullWidth - (numSaveColorSlots + 1) * gapSize) / numSaveColorSlots;
        int index = 1;
        for (SavedColorCircle savedColorCircle : colorCircles) {
            // With 6 slots, index 1 gets margins 20 and 10, indexes 2 to 5 get 10 and 10, and
            // index 6 gets 10 and 20, so two adjacent half gaps make one full gap.
            int leftMargin = index % numSaveColorSlots == 1 ? gapSize : gapSize / 2;
            int rightMargin = index % numSaveColorSlots == 0 ? gapSize : gapSize / 2;

            savedColorCircle.setSizeAndMargins(circleSize, leftMargin, rightMargin);
            savedColorCircle.setOnClickListener(this);
            savedColorCircle.setSelectedColorIndex(index - 1);
            index++;
        }
    }

    public void updateCircleColors() {
        if (!dataLoaded) return;

        int index = 0;
        for (SavedColorCircle savedColorCircle : colorCircles) {
            // Out-of-range slots come back null, so circles beyond the end of the list are
            // cleared.
            BulbColor colorForSlot = this.getSavedColor(index);

            // Set circle's color
            if (colorForSlot != null) {
                applyColor(savedColorCircle, colorForSlot);
            } else {
                savedColorCircle.clearCircleColor();
            }
            index++;
        }
    }

    public void convertIkeaColors() {
        // Runs only for a DeviceIkeaBulb. It builds a new list in which each HsvColor is replaced
        // by its hsvToXyz result, then swaps that list in without repainting the circles.
        if (deviceBulb == null || !(deviceBulb instanceof DeviceIkeaBulb)) return;
        if (savedColors == null) return;

        List<BulbColor> convertedColors = new ArrayList<>();
        for (BulbColor color : savedColors) {
            if (color instanceof HsvColor) {
                convertedColors.add(ColorConverter.hsvToXyz((HsvColor) color));
            } else {
                convertedColors.add(color);
            }
        }
        savedColors = convertedColors;
    }

    /******************************************** INTERACTIONS *********************************************/
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        // Posted so the work runs after inflation, when layoutCircles can read a measured width;
        // dataLoaded is set first so that selectColor searches the slots instead of only storing
        // the color.
        this.post(() -> {
            dataLoaded = true;
            layoutCircles();
            updateCircleColors();

            if (pendingColor != null) {
                selectColor(pendingColor);
            }
        });
    }

    public void clearClickedStates() {
        for (SavedColorCircle savedColorCircle : colorCircles) {
            savedColorCircle.setIsClicked(false);
        }
    }

    public BulbColor getSavedColor(int index) {
        return index < 0 || index >= savedColors.size() ? null : savedColors.get(index);
    }

    public Integer getSelectedColorIndex() {
        return selectedColorIndex;
    }


    public void retrieveColor(@NonNull SavedColorCircle savedColorCircle, @NonNull BulbColor clickedSavedColor, boolean refreshing) {
        clearClickedStates();
        savedColorCircle.setIsClicked(true);
        // There is no null check, so setRetrieveColorInterface must be called before any filled
        // slot is clicked.
        retrieveColorInterface.onSavedColorClick(clickedSavedColor.clone(), refreshing);
        TrackingHelper.trackAction("SelectSavedColor");

    }

    /******************************************** INTERFACE *********************************************/
    @Override
    public void onClick(View view) {
        SavedColorCircle clickedSavedColorCircle = (SavedColorCircle) view;

        int clickedCircleIndex = clickedSavedColorCircle.getSelectedColorIndex();
        // Example: clicking slot 2 twice gives refreshing false, then true; clicking 2 then 3
        // keeps it false.
        boolean refreshing = selectedColorIndex != null && selectedColorIndex == clickedCircleIndex;
        selectedColorIndex = clickedCircleIndex;

        // The selection moves even to an empty slot, but only a filled slot triggers the callback.
        BulbColor clickedColor = getSavedColor(selectedColorIndex);
        if (clickedColor != null) {
            retrieveColor(clickedSavedColorCircle, clickedColor, refreshing);
        }
    }

    public List<BulbColor> getSavedColors() {
        return savedColors;
    }

    public void setSavedColors(List<BulbColor> savedColors) {
        this.savedColors = savedColors;
        updateCircleColors();
    }

    public void setRetrieveColorInterface(ProvisionCallbacks retrieveColorInterface) {
        this.retrieveColorInterface = retrieveColorInterface;
    }

    public void setDeviceBulb(DeviceBulb deviceBulb) {
        this.deviceBulb = deviceBulb;
    }

    public void selectColor(BulbColor color) {
        if (dataLoaded) {
            clearClickedStates();

            // When the selected slot already holds an equal color it is re-highlighted without a
            // search.
            if (selectedColorIndex != null && getSavedColor(selectedColorIndex) != null && getSavedColor(selectedColorIndex).equals(color)) {
                colorCircles.get(selectedColorIndex).setIsClicked(true);
                return;
            }

            int currentIndex = 0;
            boolean rectifyTemperature = BulbColorUtils.isTemperature(color);
            // Stops at the first slot that isDifferent reports as equal; this assumes savedColors
            // has no more entries than colorCircles, or get throws.
            for (BulbColor savedColor : savedColors) {
                SavedColorCircle circle = colorCircles.get(currentIndex);
                if (!BulbColorUtils.isDifferent(savedColor, color)) {
                    selectedColorIndex = circle.getSelectedColorIndex();
                    circle.setIsClicked(true);
                    return;
                }
                // A nearby saved temperature is repainted with the requested color and
                // highlighted, and selectedColorIndex is left unchanged.
                if (rectifyTemperature && BulbColorUtils.isTemperature(savedColor) && BulbColorUtils.isNearbyTemperature(savedColor, color)) {
                    applyColor(circle, color);
                    circle.setIsClicked(true);
                    return;
                }
                currentIndex++;
            }
        }
        // Reached when the view is not loaded yet or no slot matched, so an unmatched color stays
        // pending.
        pendingColor = color;
    }

    public void applyColor(SavedColorCircle circle, BulbColor color) {
        circle.setCircleColor(BulbColorUtils.colorOf(color));
    }
}
