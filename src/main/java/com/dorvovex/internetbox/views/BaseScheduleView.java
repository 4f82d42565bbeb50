/*
 * Draws a circular 24-hour schedule control as 48 arc segments of 7.5 degrees each, running
 * clockwise from the top. The constructor reads styled attributes, requires the colours and the
 * on/off labels, then builds the time labels and paints. onMeasure and onSizeChanged derive the
 * clock geometry that onDraw, isInsideRing and slotAt depend on. A touch inside the ring is mapped
 * to a slot by its angle. A drag either paints one value across slots or toggles each slot once,
 * with touchedSlots preventing repeat hits. selectedSlots holds the inverse of the partition that
 * setSchedule and getSelectedSchedule exchange with callers.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.utils.TypefaceUtils;

import app.ui.MobileUtils;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class BaseScheduleView extends View {

	public int hours = 24;

	public Context context;
	/**
	 * True selects toggle mode, where each touched slot flips on its own. False selects paint
	 * mode, where a drag copies one value across slots. It is read from attribute index 2 and
	 * defaults to true.
	 */
	public boolean invertSelection;

	// Time labels in three-hour steps
	public String[] timeLabels;

	public float density;
	public float textSize;
	public float scaleFactor;
	public Rect textBounds;
	public RectF arcBounds;
	public RectF onLabelBounds;
	public RectF offLabelBounds;
	public RectF innerBounds;
	public int selectionCount;
	// Selected (true) state of each slot
	public boolean[] selectedSlots;
	// Flag for whether a slot has been touched
	// in this iteration of an drag action. This
	// is necessary because ACTION_MOVE events can
	// fire for the same slot multiple times before
	// the pointer leaves it
	public boolean[] touchedSlots;
	/**
	 * State of the slot pressed at ACTION_DOWN, captured before that slot changes. In paint mode,
	 * every slot the drag reaches gets its opposite.
	 */
	public boolean dragValue;
	public Paint separatorPaint;
	public Paint darkPaint;
	public Paint thinSeparatorPaint;
	public Paint unselectedPaint;
	public Paint selectedPaint;
	public Paint labelPaint;
	public Paint fillPaint;
	public Paint redPaint;
	public float top;
	public float left;
	public float centerX;
	public float centerY;
	public float strokeWidth;
	public float diameter;
	public float padding;
	public float gap;
	public boolean showLabels, showIcons;
	public String onLabel, offLabel;
	public OnScheduleChangedListener listener;
	/**
	 * Stays true from ACTION_DOWN until UP or CANCEL, so moves that leave the ring still reach the
	 * handler and the gesture ends cleanly.
	 */
	public boolean isTouching;
	public int colorOff, colorOn, colorLabel;
	public Bitmap noonIcon;
	public Bitmap midnightIcon;
	public Bitmap sunriseIcon;

	public BaseScheduleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		TypedArray a = context.getTheme().obtainStyledAttributes(
				attrs,
				R.styleable.ScheduleView,
				0, 0);

		int labelSize = 10;
		boolean colorsDefined;

		try {
			// Indices are positions within R.styleable.ScheduleView. A missing colour is detected
			// with hasValue, so any colour, opaque white included, is accepted.
			colorsDefined = a.hasValue(3) && a.hasValue(5) && a.hasValue(7);
			invertSelection = a.getBoolean(2, true);
			labelSize = a.getInt(8, 10);
			onLabel = a.getString(6);
			offLabel = a.getString(4);
			showLabels = a.getBoolean(0, true);
			showIcons = a.getBoolean(1, true);
			colorOff = a.getColor(3, -1);
			colorOn = a.getColor(5, -1);
			colorLabel = a.getColor(7, -1);
		} finally {
			a.recycle();
		}

		// Checked after recycle, so the TypedArray is released even when construction fails.
		if (!colorsDefined) {
			throw new IllegalArgumentException("You must define the colors via ScheduleView attributes!");
		}

		if (onLabel == null || offLabel == null) {
			throw new IllegalArgumentException("You must define the off and on labels via ScheduleView attributes!");
		}

		// labelSize is scaled by screen density only, so 10 on a 2.0-density screen gives a
		// 20-pixel text size.
		density = context.getResources().getDisplayMetrics().density;
		textSize = density * labelSize;

		// Order matters: initPaints measures timeLabels[2], which initTimeLabels fills.
		initTimeLabels();
		initPaints();
	}

	public final void initPaints() {
		selectedSlots = new boolean[48];
		touchedSlots = new boolean[48];
		textBounds = new Rect();

		noonIcon = BitmapFactory.decodeResource(getResources(), R.drawable.noon);
		midnightIcon = BitmapFactory.decodeResource(getResources(), R.drawable.midnight);
		sunriseIcon = BitmapFactory.decodeResource(getResources(), R.drawable.sunrise_sunset);

		separatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		separatorPaint.setColor(getContext().getResources().getColor(R.color.grey_schedule_separator));

		thinSeparatorPaint = new Paint(separatorPaint);
		darkPaint = new Paint(separatorPaint);
		darkPaint.setColor(getContext().getResources().getColor(R.color.main_darkgray_color));

		selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		selectedPaint.setColor(colorOn);
		selectedPaint.setStyle(Paint.Style.STROKE);

		fillPaint = new Paint(selectedPaint);
		fillPaint.setStyle(Paint.Style.FILL);

		unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unselectedPaint.setColor(colorOff);
		unselectedPaint.setStyle(Paint.Style.STROKE);

		redPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		redPaint.setColor(Color.RED);
		redPaint.setStyle(Paint.Style.STROKE);

		labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		labelPaint.setColor(colorLabel);
		labelPaint.setTypeface(TypefaceUtils.getTypeface(R.font.the_sans_b4_semilight));
		labelPaint.setTextSize(textSize);
		// The text box is measured from the label six hours after midnight and then grown by one
		// density pixel each way. onMeasure and onSizeChanged reserve room for the side text
		// columns from it.
		labelPaint.getTextBounds(timeLabels[2], 0, timeLabels[2].length(), textBounds);
		textBounds.bottom += (int) density;
		textBounds.right += (int) density;

		scaleFactor = getResources().getFraction(R.fraction.schedule_view_scale_factor, 1, 1);
	}

	/**
	 * Paint mode: the slot takes the opposite of dragValue, so pressing an unselected slot makes
	 * the whole drag select. touchedSlots keeps a slot from being written twice in one gesture.
	 * invalidate runs on every call, even when nothing changed.
	 */
	public void selectSlot(int slot) {
		if (!touchedSlots[slot]) {
			selectedSlots[slot] = !dragValue;
			touchedSlots[slot] = true;
		}
		invalidate();
	}

	/**
	 * Icons sit inside the ring, pulled in from its outer edge by twice strokeWidth plus gap.
	 * Midnight goes at the top, noon at the bottom, and the sunrise/sunset bitmap on both sides.
	 */
	public void drawIcons(Canvas canvas) {
		if (showIcons) {
			canvas.drawBitmap(midnightIcon, centerX - noonIcon.getWidth() / 2f,
					centerY - diameter / 2f + strokeWidth * 2f + gap, labelPaint);
			canvas.drawBitmap(noonIcon, centerX - midnightIcon.getWidth() / 2,
					centerY + diameter / 2f - strokeWidth * 2f - gap - midnightIcon.getHeight(), labelPaint);
			canvas.drawBitmap(sunriseIcon, centerX + diameter / 2f - strokeWidth * 2f - sunriseIcon.getWidth() - gap,
					centerY - sunriseIcon.getHeight() / 2f, labelPaint);
			canvas.drawBitmap(sunriseIcon, centerX - diameter / 2f + strokeWidth * 2f + gap,
					centerY - sunriseIcon.getHeight() / 2f, labelPaint);
		}
	}

	/**
	 * Returns a fresh 48-entry array holding the inverse of selectedSlots, so a true entry marks a
	 * slot drawn unselected.
	 */
	public boolean[] getSelectedSchedule() {
		boolean[] schedulePartition = new boolean[48];

		for (int i = 0; i < selectedSlots.length; i ++) {
			schedulePartition[i] = !selectedSlots[i];
		}

		return schedulePartition;
	}

	@Override
	public void onDraw(Canvas canvas) {
		// Draw arcs
		for (int i = 0; i < selectedSlots.length; i++) {
			// Each arc starts at i × 7.5 − 90 degrees: slot 0 begins at −90, the top, and slot 12
			// at 0, the right side. The hooks and decorations drawn after the arcs paint over
			// them.
			if (selectedSlots[i]) {
				// Selected
				canvas.drawArc(arcBounds, (float) (i * 7.5 - 90.0),
						7.5F, false, selectedPaint);
			} else {
				// Not selected
				canvas.drawArc(arcBounds, (float) (i * 7.5 - 90.0),
						7.5F, false, unselectedPaint);
			}
		}

		drawFooter(canvas);
		drawHeader(canvas);
		drawIcons(canvas);

		drawLabels(canvas);
		drawCenter(canvas, centerX, centerY);
	}

	/**
	 * Empty hooks for subclasses. drawCenter receives the clock centre computed in onSizeChanged.
	 */
	public void drawCenter(Canvas canvas, float centerX, float centerY) {

	}

	public void drawHeader(Canvas canvas) {

	}

	public void drawFooter(Canvas canvas) {

	}

	/**
	 * Height is the width minus two text columns, each the text box width less its height, capped
	 * at scaleFactor times the screen height. When the cap applies, the width shrinks to match.
	 * Example: width 1000, text box 100 by 30 and a cap of 800 give content 860, capped to 800, so
	 * the measured size is 940 by 800.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int contentWidth = width - (textBounds.width() - textBounds.height()) * 2;
		int height = (int) (scaleFactor * MobileUtils.getScreenHeight(getContext()));

		if (contentWidth > height) {
			contentWidth = height;
			width = contentWidth + (textBounds.width() - textBounds.height()) * 2;
		}

		setMeasuredDimension(width, contentWidth);
	}

	/**
	 * For w = 1000 with no view padding and a 100-pixel-wide text box: padding is 12.5 and gap 10,
	 * so diameter = 1000 − 25 − 200 − 20 = 755. That gives left 122.5, centerX 500 and strokeWidth
	 * 52.85.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// These locals shadow the top and left fields. The label boxes below use the local left,
		// which is the view's own padding.
		float top = getPaddingTop();
		float left = getPaddingLeft();
		float right = getPaddingRight();

		float availableWidth = w - (left + right);

		diameter = availableWidth;
		padding = (float) (availableWidth * 0.0125);
		gap = (float) (availableWidth * 0.01);

		diameter -= padding * 2;

		// Two columns of text at the side of the schedule
		diameter -= textBounds.width() * 2;

		// Two gaps, between the clock face and the two columns of text
		diameter -= (gap * 2);

		this.left = padding + left + textBounds.width() + gap;
		this.top = top + padding + textBounds.height() + gap;

		centerX = this.left + (diameter / 2f);
		centerY = this.top + (diameter / 2f);

		strokeWidth = (float) (diameter * 0.07);
		// Arc strokes are twice strokeWidth wide and centred on arcBounds, which is inset by
		// strokeWidth. Each arc therefore fills the band from the edge of the diameter square in
		// to innerBounds.
		unselectedPaint.setStrokeWidth(strokeWidth * 2f);
		selectedPaint.setStrokeWidth(strokeWidth * 2f);

		separatorPaint.setStrokeWidth((float) (diameter * 0.0075));
		darkPaint.setStrokeWidth(separatorPaint.getStrokeWidth());
		thinSeparatorPaint.setStrokeWidth((float) (diameter * 0.005));

		// Two squares, one text height each, sit at the left padding. offLabelBounds ends at the
		// clock bottom plus padding, and onLabelBounds starts a gap below that.
		onLabelBounds = new RectF(left, centerY + diameter / 2f + padding + gap, left + textBounds.height(),
				centerY + diameter / 2f + padding + gap + textBounds.height());
		offLabelBounds = new RectF(left, centerY + diameter / 2f + padding - textBounds.height(),
				left + textBounds.height(), centerY + diameter / 2f + padding);

		arcBounds = new RectF(this.left + strokeWidth, this.top + strokeWidth, this.left + diameter - strokeWidth,
				this.top + diameter - strokeWidth);
		innerBounds = new RectF(this.left + strokeWidth * 2f, this.top + strokeWidth * 2f, this.left + diameter - strokeWidth * 2f,
				this.top + diameter - strokeWidth * 2f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;

		// Events are handled if they land in the ring or belong to a gesture that started there,
		// so an UP after dragging out still resets state.
		if (isInsideRing(event.getX(), event.getY()) || isTouching) {
			ViewParent parent = getParent();

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isTouching = true;
					if (listener != null) listener.onTouchStarted();
					handleTouchDown(event, slotAt(event.getY(), event.getX()));
					// Stops ancestors from intercepting the rest of the gesture while slots are
					// being edited.
					if (parent != null) parent.requestDisallowInterceptTouchEvent(true);

					break;

				case MotionEvent.ACTION_MOVE:
					// If this MotionEvent is inside the clock face
					if (isInsideRing(event.getX(), event.getY())) {
						handleTouchMove(event);
					}
					if (parent != null) parent.requestDisallowInterceptTouchEvent(true);

					break;

				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					isTouching = false;
					// A fresh array clears the per-gesture marks, so the next gesture can change
					// every slot again.
					touchedSlots = new boolean[48];
					if (listener != null) {
						listener.onScheduleChanged(this);
						listener.setSwipeable(true);
					}

					break;
			}

		} else {
			// Touches outside the ring are still consumed, and swiping is re-enabled through the
			// listener.
			result = true;
			if (listener != null) listener.setSwipeable(true);
		}

		return result;
	}

	public void setOffLabel(String offLabel) {
		this.offLabel = offLabel;
	}

	public void setOnLabel(String onLabel) {
		this.onLabel = onLabel;
	}

	public void setOnScheduleChangedListener(OnScheduleChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * Stores the inverse of the given partition, the counterpart of getSelectedSchedule. Input
	 * must hold at most 48 entries; slots past a shorter input keep their state.
	 */
	public void setSchedule(boolean[] schedulePartition) {
		for (int i = 0; i < schedulePartition.length; i ++) {
			selectedSlots[i] = !schedulePartition[i];
		}

		invalidate();
	}

	// Utility Methods
	public final boolean isInsideRing(float x, float y) {
		// Accepts distances strictly between diameter/2 − 3·strokeWidth and diameter/2 +
		// 2·strokeWidth, which is wider than the drawn band on both sides. With diameter 755 and
		// strokeWidth 52.85, that is about 219 to 483 pixels from the centre.
		double distance = Math.sqrt(Math.pow(centerX - x, 2.0) +
				Math.pow(centerY - y, 2.0));

		return diameter / 2f - strokeWidth * 3f < distance &&
				distance < diameter / 2f + (strokeWidth * 2f);
	}

	/**
	 * Builds eight labels from midnight in three-hour steps, 0 to 21 hours, using the device's
	 * time format. Only the time of day in the calendar matters.
	 */
	public void initTimeLabels() {
		DateFormat formatter = android.text.format.DateFormat.getTimeFormat(context);

		GregorianCalendar offTime = new GregorianCalendar(1, 1, 1, 0, 0);
		timeLabels = new String[8];

		int hoursStep = 3;

		for (int i = 0; i < timeLabels.length; i ++) {
			timeLabels[i] = formatter.format(offTime.getTime());
			offTime.add(Calendar.HOUR_OF_DAY, hoursStep);
		}
	}

	/**
	 * Takes y before x and maps a point to its slot by angle, clockwise from the top, matching
	 * onDraw. A point straight right of centre gives atan2(0, negative) = π, which is 90 degrees
	 * and slot 12, the arc drawn from 0 degrees. Results run from 0 to 47.
	 */
	public int slotAt(float y, float x) {
		double rad = Math.atan2(centerY - y, centerX - x);	// In [-Pi, Pi]
		double deg = rad / Math.PI * 180.0 - 90.0;			// In [-270, 90]
		if (deg < 0.0) deg += 360.0;						// In [0, 360]
		return (int) (deg / 7.5);
	}

	/**
	 * Toggle mode: flips the slot once per gesture, however many move samples land in it.
	 */
	public void toggleSlot(int slot) {
		if (!touchedSlots[slot]) {
			selectedSlots[slot] ^= true;
			touchedSlots[slot] = true;
		}
		invalidate();
	}

	/**
	 * Replays the batched historical points before the current one, so a fast drag marks each
	 * sampled slot, not only the one under the latest point.
	 */
	public void handleTouchMove(MotionEvent event) {
		int n = event.getHistorySize();
		for (int i=0; i < n; i++) {
			int slot = slotAt(event.getHistoricalY(i), event.getHistoricalX(i));
			if(!invertSelection)  {
				selectSlot(slot);
			} else {
				toggleSlot(slot);
			}
		}

		int slot = slotAt(event.getY(), event.getX());
		if(!invertSelection)  {
			selectSlot(slot);
		} else {
			toggleSlot(slot);
		}
	}

	/**
	 * Blocks swiping before editing. In paint mode, dragValue is read before selectSlot changes
	 * the slot.
	 */
	public void handleTouchDown(MotionEvent event, int slot) {
		if (listener != null) listener.setSwipeable(false);

		if(!invertSelection) {
			this.dragValue = selectedSlots[slot];
			selectSlot(slot);
		} else {
			toggleSlot(slot);
		}
	}

	/**
	 * The lower square gets the unselected colour with offLabel beside it, and the upper square
	 * gets the selected colour with onLabel. labelPaint is then reset to colorLabel because
	 * drawIcons shares it.
	 */
	public void drawLabels(Canvas canvas) {
		if (showLabels) {
			fillPaint.setColor(unselectedPaint.getColor());
			canvas.drawRect(onLabelBounds, fillPaint);
			fillPaint.setColor(selectedPaint.getColor());
			canvas.drawRect(offLabelBounds, fillPaint);

			labelPaint.setColor(unselectedPaint.getColor());
			canvas.drawText(offLabel, onLabelBounds.right + gap, onLabelBounds.bottom, labelPaint);

			labelPaint.setColor(selectedPaint.getColor());
			canvas.drawText(onLabel, offLabelBounds.right + gap, offLabelBounds.bottom, labelPaint);

			labelPaint.setColor(colorLabel);
		}
	}

	/**
	 * onTouchStarted fires at ACTION_DOWN. setSwipeable(false) fires when a slot is pressed, and
	 * true at gesture end or on outside touches. onScheduleChanged fires at UP or CANCEL even when
	 * no slot changed.
	 */
	public interface OnScheduleChangedListener {
		void onScheduleChanged(View scheduleView);
		void setSwipeable(boolean isSwipeable);
		void onTouchStarted();
	}

}
