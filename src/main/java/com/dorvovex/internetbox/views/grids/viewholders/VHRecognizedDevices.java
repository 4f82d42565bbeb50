/*
 * Shows recognized devices as a three-column grid of square tiles inside a collapsible panel, with
 * an arrow that rotates as the panel opens and closes. bindView rebuilds the tiles once the row
 * has a width, deferring by 150 ms if layout has not happened yet. populateDevices places each
 * tile by margins and then snaps the panel to the item's open state. onClick flips opened and
 * animates the panel's height, alpha and arrow together, and the listener taken from the item
 * hears about toggles and height changes.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.model.home.items.RVHomeNotAddedDevices;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.home.device.callbacks.DeviceTileListener;
import app.home.device.viewholders.RecognizedDeviceClickListener;
import app.home.device.viewholders.RecognizedDevicesAnimatorListener;
import app.home.icons.OnboardingAnimations;
import app.device.util.DeviceUtils;

import java.util.ArrayList;

public class VHRecognizedDevices extends AbstractRecyclerItemView
{
    public View arrow;
    public View container;
    public FrameLayout innerView;
    public View title;

    public DeviceTileListener listener;
    /**
     * Holds the target panel state; it is set before any animation starts, so the update listener
     * reads the state being entered, not the one being left.
     */
    public boolean opened;
    /**
     * Durations in milliseconds, passed to the ValueAnimator.
     */
    public final int openDuration = 100;
    public final int closeDuration = 150;
    public Handler handler;
    /**
     * The deferred populate from the last bind, kept so a rebind can cancel it before it draws a
     * stale item.
     */
    public Runnable pendingBind;

    public View.OnClickListener clickListener = new RecognizedDeviceClickListener(this);
    public ValueAnimator.AnimatorUpdateListener animationUpdateListener = new ValueAnimator.AnimatorUpdateListener()
    {
        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
            int value = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
            layoutParams.height = value;
            // Opening fades in with the fraction and closing fades out; for example, fraction 0.25
            // gives alpha 0.25 when opening and 0.75 when closing.
            innerView.setAlpha(opened ? animation.getAnimatedFraction() + 0f : 1f - animation.getAnimatedFraction());
            // The arrow turns from 180 to 0 degrees while opening and from 0 to 180 while closing;
            // at fraction 0.25 that is 135 and 45 degrees.
            arrow.setRotation(opened ? 180f - (animation.getAnimatedFraction() * 180f) : 180f * animation.getAnimatedFraction());

            // Reassigning the params is what requests a new layout with the changed height.
            innerView.setLayoutParams(layoutParams);
        }
    };

    public VHRecognizedDevices(View view)
    {
        super(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        RVHomeNotAddedDevices typedItem = (RVHomeNotAddedDevices) item;
        listener = typedItem.getInnerOnclickListener();

        // On a recycled holder, a populate for the previous item may still be queued.
        if (handler != null)
        {
            handler.removeCallbacks(pendingBind);
        }

        // A width above zero means the row has been laid out, so the tiles can be sized now.
        if (itemView.getWidth() > 0)
        {
            populateDevices(typedItem.getRecognizedItems(), typedItem.isOpened());
        }
        else
        {
            // The tiles are sized from the item width, so wait until it has been laid out
            handler = new Handler();
            pendingBind = () -> {
                populateDevices(typedItem.getRecognizedItems(), typedItem.isOpened());
            };
            // After 150 ms, populateDevices checks the width again and returns without drawing if
            // it is still zero.
            handler.postDelayed(pendingBind, 150);
        }
    }

    public final void setOpenedAnimated(boolean on, boolean animated)
    {
        opened = on;
        // opened changes at once, but the measuring and the animation run from the view's message
        // queue after the current call returns.
        itemView.postDelayed(() -> animateToggle(on, animated), 0);
    }

    public void onClick()
    {
        setOpenedAnimated(!opened, true);
        if (listener != null)
        {
            // onOpenerCliced is called on every toggle, whether opening or closing.
            listener.onOpenerCliced();
        }

    }

    public static VHRecognizedDevices create(ViewGroup parent)
    {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_not_added_devices, parent, false);
        return new VHRecognizedDevices(view);
    }

    public final void populateDevices(ArrayList<HomeDeviceItem> recognizedItems, boolean isOpened)
    {
        if (itemView.getWidth() == 0)
        {
            return;
        }

        // Old tiles are dropped, so a rebind does not stack a second grid on top of the first.
        innerView.removeAllViews();

        int width;

        // The usable width is the item width minus the row's and the panel's horizontal padding,
        // minus the two gaps between three columns.
        width = itemView.getWidth() - itemView.getPaddingLeft() - itemView.getPaddingRight();
        width -= innerView.getPaddingLeft() + innerView.getPaddingRight();

        int innerGap = (int) itemView.getResources().getDimension(R.dimen.recognized_devices_widget_items_inner_gap);

        int totalInnerGap = innerGap * 2;
        width -= totalInnerGap;

        // With width 1000, row padding 20+20, panel padding 10+10 and a gap of 15, this gives
        // 1000-40-20-30 = 910, so tileWidth is 303 and integer division leaves 1 pixel unused.
        int tileWidth = width / 3;

        int currentIndex = 0;
        int rowIndex = 0;

        for (HomeDeviceItem item : recognizedItems)
        {
            // Items fill left to right, three per row; with the numbers above, index 4 lands in
            // column 1 of row 1, so both offsets are 15 + 303 = 318.
            int currentColumn = currentIndex % 3;
            if (currentColumn == 0 && currentIndex != 0)
                rowIndex++;


            int totalOffsetX = (innerGap * currentColumn) + (tileWidth * currentColumn);
            int totalOffsetY = (innerGap * rowIndex) + (tileWidth * rowIndex);
            int leadingSpace = innerGap / (currentColumn == 0 ? 1 : 2);

            DeviceTile tile = new DeviceTile(innerView.getContext());
            // The tile is added before layoutAt because the FrameLayout supplies the
            // FrameLayout.LayoutParams that layoutAt casts and edits.
            innerView.addView(tile);
            // Tiles are square: tileWidth sets both sides, and the row offset uses tileWidth as
            // the row height.
            tile.layoutAt(tileWidth, totalOffsetX, leadingSpace, totalOffsetY);
            tile.setItemData(item);
            tile.setOnClickListener(clickListener);
            currentIndex++;

        }
        // Snaps the panel to the item's state without animation, now that the tiles define its
        // measured height.
        setOpenedAnimated(isOpened, false);
    }

    /**
     * A single square tile that shows the device name and either a fixed drawable or the first
     * frame of its off-state animation.
     */
    public static class DeviceTile extends ConstraintLayout
    {
        public final TextView titleView;
        public final ExtendedLottieAnimationView animationView;
        public Device device;

        public DeviceTile(Context context)
        {
            super(context);
            inflate(context, R.layout.device_recognized_item, this);
            animationView = findViewById(R.id.view_home_animation);
            titleView = findViewById(R.id.view_home_grid_device_title);
        }

        public Device getDevice()
        {
            return device;
        }

        /**
         * Only size, offsetX and totalOffsetY are applied; the tile is placed by left and top
         * margins inside the panel.
         */
        public void layoutAt(int size, int offsetX, int offsetY, int totalOffsetY)
        {
            // Every child view in FrameLayout must have a FrameLayout.LayoutParams
            FrameLayout.LayoutParams deviceLayout = (FrameLayout.LayoutParams) getLayoutParams();

            deviceLayout.width = size;
            deviceLayout.height = size;
            deviceLayout.leftMargin = offsetX;
            deviceLayout.topMargin = totalOffsetY;
            // Set the layout parameters to apply them.
            setLayoutParams(deviceLayout);

            // Make sure the layout is invalidated properly, i.e. it has to redrawn.
            postInvalidate();
        }

        public void setItemData(HomeDeviceItem item)
        {
            device = item.getDevice();
            titleView.setText(DeviceUtils.getDeviceDisplayName(item.getDevice()));
            // Two device kinds recognized by app.util.DeviceUtils get a fixed drawable; every
            // other device gets its off-state animation file.
            if (app.util.DeviceUtils.isPhilips(item.getDevice()))
            {
                animationView.setImageResource(R.drawable.icon_philips_hue_bridge);
            }
            else if (app.util.DeviceUtils.isIkea(item.getDevice()))
            {
                animationView.setImageResource(R.drawable.icon_tradfri_gateway);

            }
            else
            {
                String animationFileName = OnboardingAnimations.iconPathForDevice(item.getDevice(), OnboardingAnimations.IconState.Off);
                // A repeat count of 0 and progress 0 leave the animation parked on its first
                // frame.
                animationView.setRepeatCount(0);
                animationView.setAnimation(animationFileName);
                animationView.setProgress(0f);
            }
        }
    }


    public final void animateToggle(boolean onAfterChange, boolean animated)
    {
        // UNSPECIFIED specs let the panel report the full height its tiles need, whatever its
        // current height is.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        innerView.measure(widthSpec, heightSpec);
        int end = innerView.getMeasuredHeight();
        // start is the height on screen now, so a toggle during a running animation begins from
        // wherever the panel is.
        int start = innerView.getHeight();

        // A closed panel targets a height of 1 pixel rather than its content height.
        end = onAfterChange ? end : 1;
        if (!animated)
        {
            ViewGroup.LayoutParams layoutParams = innerView.getLayoutParams();
            layoutParams.height = end;
            innerView.setLayoutParams(layoutParams);
            // Alpha and rotation follow opened, which setOpenedAnimated has already set to the
            // same value as onAfterChange.
            innerView.setAlpha(opened ? 1 : 0);
            arrow.setRotation(opened ? 0f : 180f);

            // The non-animated path sets visibility and reports the new height itself before
            // returning.
            innerView.setVisibility(onAfterChange ? View.VISIBLE : View.GONE);
            if (listener != null)
            {
                listener.onContentHeightAdjusted();
            }
            return;
        }

        if (onAfterChange)
        {
            // The panel is made visible before it grows so the opening can be seen; this method
            // does not hide it on close.
            innerView.setVisibility(View.VISIBLE);
        }
        ValueAnimator v = ValueAnimator.ofInt(start, end);
        v.addUpdateListener(animationUpdateListener);
        v.addListener(new RecognizedDevicesAnimatorListener(this, onAfterChange));
        v.setInterpolator(new LinearInterpolator());
        // Opening takes 100 ms and closing takes 150 ms.
        v.setDuration(onAfterChange ? openDuration : closeDuration);
        v.start();
    }

    /**
     * Static accessor to the item's listener, for callers that hold only the view holder.
     */
    public static DeviceTileListener getListener(VHRecognizedDevices view)
    {
        return view.listener;
    }
}
