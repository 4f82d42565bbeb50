/*
 * Lets the user pick a date and a 24-hour time for a reminder and hands the choice to a
 * ReminderCallback. Both pickers start at the current time plus five minutes. Every picker change
 * runs updateSelectedDate, which moves any earlier choice forward to now plus five minutes and
 * writes it back into the pickers. Accept runs that check again and passes selectedCalendar to
 * onConfirm, Cancel calls onCancel, and both then dismiss.
 */
package com.dorvovex.internetbox.dialog;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;

import app.ui.DialogFactory;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

public class ReminderDialog extends MaterialDialog {

	public TextView headerLabel;
	public ImageView headerImageView;
	public DatePicker datePicker;
	public TimePicker timePicker;
	public Button acceptButton;
	public Button declineButton;

	public ReminderCallback callback;
	/**
	 * First set in setupViews, then replaced by each run of updateSelectedDate.
	 */
	public Calendar selectedCalendar;

	public interface ReminderCallback {

		void onConfirm(Calendar dateTime);
		void onCancel();
	}

	public ReminderDialog(MaterialDialog.Builder builder, ReminderCallback callback) {
		super(builder);
		this.callback = callback;
		ButterKnife.bind(this, getView());
		setupViews();
	}

	public static ReminderDialog create(ReminderCallback callback) {
		MaterialDialog.Builder builder = DialogFactory.newActivityDialogBuilder();
		// Passing true wraps the layout in a scroll view.
		builder.customView(R.layout.reminder_dialog, true);
		builder.cancelable(false);
		return new ReminderDialog(builder, callback);
	}

	public void onAcceptButtonClicked() {
		// Checked again at press time, since minutes may have passed since the last picker change.
		updateSelectedDate();
		if (callback != null) {
			callback.onConfirm(selectedCalendar);
		}
		dismiss();
	}

	public void onCancelButtonClicked() {
		if (callback != null) {
			callback.onCancel();
		}
		dismiss();
	}

	// the reminder is kept at least five minutes in the future
	public final void updateSelectedDate() {
		// Seconds and milliseconds keep the current time; only the date, hour and minute come from
		// the pickers. DatePicker months are 0-based like Calendar.MONTH, so no conversion is
		// needed.
		Calendar timeCalendar = Calendar.getInstance();
		timeCalendar.set(Calendar.YEAR, datePicker.getYear());
		timeCalendar.set(Calendar.MONTH, datePicker.getMonth());
		timeCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
		timeCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		timeCalendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		Calendar nowCalendar = Calendar.getInstance();
		nowCalendar.add(Calendar.MINUTE, 5);
		// Example: at 14:58 the limit is 15:03. A pick of 14:59 the same day is earlier, so 15:03
		// is used and shown in the pickers, while a pick of 16:00 is kept.
		if (timeCalendar.getTimeInMillis() >= nowCalendar.getTimeInMillis()) {
			selectedCalendar = timeCalendar;
		} else {
			selectedCalendar = nowCalendar;
			timePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
			timePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
			datePicker.updateDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
		}
	}

	public void setupViews() {
		selectedCalendar = Calendar.getInstance();
		selectedCalendar.add(Calendar.MINUTE, 5);
		headerLabel.setText(R.string.SelectReminderDate);
		datePicker.setCalendarViewShown(false);
		// The date listener re-runs the five-minute check on every date change.
		datePicker.init(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH), (view, year, monthOfYear, dayOfMonth) -> updateSelectedDate());
		// Blocking descendant focus keeps the picker's inner fields from taking keyboard focus.
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(selectedCalendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(selectedCalendar.get(Calendar.MINUTE));
		timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> updateSelectedDate());
		timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
		acceptButton.setText(R.string.txtDone);
		declineButton.setText(R.string.Cancel);
		acceptButton.setVisibility(View.VISIBLE);
		declineButton.setVisibility(View.VISIBLE);
		// The header image is tinted only once the dialog is shown.
		setOnShowListener(dialog -> headerImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.jade_green)));
	}
}
