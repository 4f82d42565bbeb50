/*
 * Settings list for the paired device's Wi-Fi: a WLAN on/off toggle plus SSID, password and
 * encryption rows per band, each opening an edit or choice dialog whose answer is written into
 * settingsHelper's current model. The constructor picks the sections; initView binds the shared
 * rows and starts subscribeToSettings; onSettingsApplied wires the click handlers; refreshContent
 * redraws rows from the current model after each updateView. Dialog results come back through the
 * listener callbacks, routed by the tag string each dialog was opened with. An optimise entry
 * appears when the bands differ or steering is off, and it can wait until unsaved changes are
 * saved and the screen exits.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseSettingsActivity;
import com.dorvovex.internetbox.activities.OptimiseWLANActivity;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.dialog.EditTextDialog;
import com.dorvovex.internetbox.http.responses.WLANSteeringResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeaderEmpty;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.disposables.Disposable;

public class RecyclerListWLANSettingsView extends BaseRecyclerListWLANSettingsView implements EditTextDialog.EditTextDialogListener {

	/**
	 * Copied from the same device check the constructor uses, so when true the list has no 5 GHz
	 * or optimise section and those rows must never be looked up.
	 */
	private boolean combinedBandsAllowed;

	private RVListItemToggle wlanToggleItem;
	private RVListItemNavigation ssid2GHzItem;
	private RVListItemNavigation password2GHzItem;
	private RVListItemNavigation encryption2GHzItem;
	private RVListItemNavigation ssid5GHzItem;
	private RVListItemNavigation password5GHzItem;
	private RVListItemNavigation encryption5GHzItem;
	private RVListItemNavigation optimiseItem;

	/**
	 * Held so a repeat steering request, or detaching the view, can dispose the earlier request
	 * before its callback fires.
	 */
	private Disposable steeringSubscription;

	/**
	 * Starts at -1, meaning no new encryption was picked in this view; only onDialogItemSelected
	 * writes the two index fields, and only when the pick differs from the model.
	 */
	private int lastEncryption2GHzIndex = -1;
	private int lastEncryption5GHzIndex = -1;

	/**
	 * Set when optimise is tapped with unsaved changes; confirmExit or exitScreen then opens the
	 * optimise screen instead of the normal exit once the save has run.
	 */
	private boolean optimisePending;

	public RecyclerListWLANSettingsView() {
		super();
		// This variant gets only the toggle and one 2.4 GHz section; the other adds an optimise
		// section and a 5 GHz section.
		if (IBAppHolder.getApp().isStarlinkDevice()) {
			sections = new RVBaseListSection[] {
					new RVListSectionHeaderEmpty(new ListItemID[] {
							ListItemID.WLAN_TOGGLE}),
					new RVListSectionHeader(
							R.string.wlan_freq_2_4,
							new ListItemID[] {
									ListItemID.WLAN_2GHZ_NAME,
									ListItemID.WLAN_2GHZ_PASSWORD,
									ListItemID.WLAN_2GHZ_ENCRYPTION})
			};
		} else {
			// The 2.4 GHz header text set here is swapped for the combined label in refreshContent
			// when the model reports combined bands.
			sections = new RVBaseListSection[] {
					new RVListSectionHeaderEmpty(new ListItemID[] {
							ListItemID.WLAN_TOGGLE}),
					new RVListSectionHeaderEmpty(new ListItemID[] {
							ListItemID.WLAN_OPTIMISE}),
					new RVListSectionHeader(
							R.string.wlan_freq_2_4,
							new ListItemID[] {
									ListItemID.WLAN_2GHZ_NAME,
									ListItemID.WLAN_2GHZ_PASSWORD,
									ListItemID.WLAN_2GHZ_ENCRYPTION}),
					new RVListSectionHeader(
							R.string.wlan_freq_5,
							new ListItemID[] {
									ListItemID.WLAN_5GHZ_NAME,
									ListItemID.WLAN_5GHZ_PASSWORD,
									ListItemID.WLAN_5GHZ_ENCRYPTION})
			};
		}
	}

	@Override
	protected RecyclerView.ItemDecoration getDivider() {
		return new ExtendedItemDecoration(getContext(), R.drawable.divider_full, true);
	}

	@Override
	protected void initView() {
		super.initView();
		combinedBandsAllowed = IBAppHolder.getApp().isStarlinkDevice();

		// Only the toggle and 2.4 GHz rows are bound here because they exist in both section
		// layouts; the 5 GHz and optimise rows are looked up in onSettingsApplied behind the
		// combinedBandsAllowed check.
		wlanToggleItem = (RVListItemToggle) findItem(ListItemID.WLAN_TOGGLE);

		ssid2GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_2GHZ_NAME);
		password2GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_2GHZ_PASSWORD);
		encryption2GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_2GHZ_ENCRYPTION);

		// Called last so that any settings callback already finds the row fields assigned.
		subscribeToSettings();
	}

	@Override
	public void subscribeToSettings() {
		super.subscribeToSettings();
		// Steering is fetched only when the base class has a settingsHelper, since both branches
		// of getWLANSteeringStatus write to it.
		if (settingsHelper != null) {
			getWLANSteeringStatus();
		}
	}

	private void getWLANSteeringStatus() {
		// Only NPv10 devices are asked for their steering state, asynchronously, and the list is
		// refreshed when the answer arrives; other devices are taken as steering-enabled with no
		// request, so for them needsOptimise turns only on SSID and password.
		if (DeviceInfo.isPairedDeviceNPv10()) {
			DisposableUtils.dispose(steeringSubscription);
			steeringSubscription = NPClientRetrofitAPIHelper.getWlanSteeringStatus().subscribe(
					new RetrofitResponseListener<WLANSteeringResponse>() {
						@Override
						public void onSuccess(WLANSteeringResponse input) {
							settingsHelper.setWlanSteeringEnabled(input.isEnabled());
							refreshContent();
						}
					});
		} else {
			settingsHelper.setWlanSteeringEnabled(true);
		}
	}

	@Override
	protected void onSettingsApplied() {
		wlanToggleItem.setCheckedChangeListener(this::onWlanSwitchChanged);
		wlanToggleItem.setVisibleAndUpdateItem(true);

		ssid2GHzItem.setClickListener(this::onSsid2GHzClick);
		ssid2GHzItem.setVisibleAndUpdateItem(true);

		password2GHzItem.setClickListener(this::onPassword2GHzClick);
		password2GHzItem.setVisibleAndUpdateItem(true);

		encryption2GHzItem.setClickListener(this::onEncryption2GHzClick);
		encryption2GHzItem.setVisibleAndUpdateItem(true);

		// Looked up here rather than in initView because these rows exist only in the non-combined
		// section layout.
		if (!combinedBandsAllowed) {
			ssid5GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_5GHZ_NAME);
			password5GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_5GHZ_PASSWORD);
			encryption5GHzItem = (RVListItemNavigation) findItem(ListItemID.WLAN_5GHZ_ENCRYPTION);

			optimiseItem = (RVListItemNavigation) findItem(ListItemID.WLAN_OPTIMISE);
			optimiseItem.setLabelResId(2131231195);

			ssid5GHzItem.setClickListener(this::onSsid5GHzClick);
			password5GHzItem.setClickListener(this::onPassword5GHzClick);
			encryption5GHzItem.setClickListener(this::onEncryption5GHzClick);

			optimiseItem.setClickListener(this::onOptimiseClick);
		}
	}

	private void onSsid2GHzClick(View view) {
		showSsid2GHzDialog();
	}

	private void onPassword2GHzClick(View view) {
		showPassword2GHzDialog();
	}

	private void onEncryption2GHzClick(View view) {
		showEncryption2GHzDialog();
	}

	private void onSsid5GHzClick(View view) {
		showSsid5GHzDialog();
	}

	private void onPassword5GHzClick(View view) {
		showPassword5GHzDialog();
	}

	private void onEncryption5GHzClick(View view) {
		showEncryption5GHzDialog();
	}

	private void onOptimiseClick(View view) {
		// With unsaved edits the optimise screen would open against the old settings, so the
		// current activity, which must be a BaseSettingsActivity, saves first and the pending flag
		// defers the navigation.
		if (hasUnsavedChanges()) {
			// save first, the optimise screen is opened once saving is done
			optimisePending = true;
			((BaseSettingsActivity) IBAppHolder.getCurrentActivity()).saveSettings();
		} else {
			openOptimiseWlan();
		}
	}

	private void openOptimiseWlan() {
		// Cleared before navigating so a later exit does not open the optimise screen again.
		optimisePending = false;
		NavigationUtils.startActivity(OptimiseWLANActivity.class);
	}

	@Override
	protected void refreshContent() {
		WLANSettings settings = settingsHelper.getCurrentModel();
		// Nothing is drawn until a current model exists, so rows keep their previous content.
		if (settings == null) {
			return;
		}
		boolean wlanCombined = settings.isWLANCombined();

		wlanToggleItem.setOn(settingsHelper.isWlanEnabled());
		// Example: with separate bands allowed and the model combined, the first band header reads
		// as combined; in every other case it stays the 2.4 GHz title.
		setContentIndex(findItem(ListItemID.SEPARATOR_HEADER),
				!combinedBandsAllowed && wlanCombined ? R.string.wlan_combined : R.string.wlan_freq_2_4);

		// 2GHz
		setContentText(ssid2GHzItem, settings.getFrequency2GHz().getSSID());
		setContentText(encryption2GHzItem, settings.getFrequency2GHz().getEncryption().getLocalisedString(AppHolder.getCurrentActivity()));

		// 5GHz
		if (!combinedBandsAllowed) {
			// The row just before the 5 GHz name is that section's header, hidden together with
			// its rows while the bands are combined.
			listContainer.getItem(listContainer.indexOf(ListItemID.WLAN_5GHZ_NAME) - 1).setVisibleAndUpdateItem(!wlanCombined);
			ssid5GHzItem.setVisibleAndUpdateItem(!wlanCombined);
			password5GHzItem.setVisibleAndUpdateItem(!wlanCombined);
			encryption5GHzItem.setVisibleAndUpdateItem(!wlanCombined);

			// Shown only for separate bands that still need aligning; see needsOptimise.
			optimiseItem.setVisibleAndUpdateItem(!wlanCombined && needsOptimise(settings));

			if (!wlanCombined) {
				setContentText(ssid5GHzItem, settings.getFrequency5GHz().getSSID());
				setContentText(encryption5GHzItem, settings.getFrequency5GHz().getEncryption().getLocalisedString(AppHolder.getCurrentActivity()));
			}
		}
	}

	/**
	 * True when the bands differ in SSID or password, or steering is off. Example: both bands
	 * named "Home" with the same password and steering on gives false, so the optimise row is
	 * hidden. Both bands' SSID and password must be non-null.
	 */
	private boolean needsOptimise(WLANSettings settings) {
		WiFiDetails wifiAdvancedSettings2ghz = settings.getFrequency2GHz();
		WiFiDetails wifiAdvancedSettings5ghz = settings.getFrequency5GHz();
		return !wifiAdvancedSettings2ghz.getSSID().equals(wifiAdvancedSettings5ghz.getSSID())
				|| !wifiAdvancedSettings2ghz.getPassword().equals(wifiAdvancedSettings5ghz.getPassword())
				|| !settingsHelper.isWlanSteeringEnabled();
	}

	@Override
	public void onPendingRestart() {
		// Reloads the helper's settings, so the model is re-read from the device instead of
		// keeping local edits.
		settingsHelper.reload();
	}

	public void showWlanDisableDialog() {
		// The tag passed here routes the answer to the WLAN_DISABLE_DIALOG branches of
		// onChoicePositive and onChoiceNegative.
		DialogUtils.showChoiceDialog(null, getContext().getString(R.string.settings_wlan_disable_message)
						+ "\n"
						+ getContext().getString(R.string.settings_settings_apply_confirmation_message),
				getContext().getString(R.string.settings_wlan_disable),
				getContext().getString(R.string.all_no),
				"WLAN_DISABLE_DIALOG",
				this);
	}

	public void showSsid2GHzDialog() {
		// The pattern accepts 3 to 32 characters: a first character outside a wider excluded set,
		// then 2 to 31 more with a smaller set excluded. The text starts with the band's current
		// SSID, and the tag routes the result in onPositiveEditTextDialogClick.
		DialogUtils.showFullEditTextDialog(
				AppHolder.getString(R.string.wifi_ssid_settings),
				AppHolder.getString(R.string.wifi_ssid_settings),
				AppHolder.getString(R.string.wifi_ssid_message),
				settingsHelper.getCurrentModel().getFrequency2GHz().getSSID(),
				"^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}"
						+ "((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
				AppHolder.getString(R.string.wifi_ssid_error),
				this,
				"2SDT");
	}

	public void showSsid5GHzDialog() {
		DialogUtils.showFullEditTextDialog(
				AppHolder.getString(R.string.wifi_ssid_settings),
				AppHolder.getString(R.string.wifi_ssid_settings),
				AppHolder.getString(R.string.wifi_ssid_message),
				settingsHelper.getCurrentModel().getFrequency5GHz().getSSID(),
				"^((?![\\!\\#\\;\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){1}"
						+ "((?![\\\"\\$\\[\\]\\\\])[a-zA-Z0-9_\\W]){2,31}$",
				AppHolder.getString(R.string.wifi_ssid_error),
				this,
				"5SDT");
	}

	public void showPassword2GHzDialog() {
		// Accepts 8 to 63 characters from the listed set, starting with the band's current
		// password.
		DialogUtils.showFullEditTextDialog(
				AppHolder.getString(R.string.wifi_password_settings),
				AppHolder.getString(R.string.wifi_password_settings),
				AppHolder.getString(R.string.wifi_password_message),
				settingsHelper.getCurrentModel().getFrequency2GHz().getPassword(),
				"^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
				AppHolder.getString(R.string.wifi_password_error),
				this,
				"2PDT");
	}

	public void showPassword5GHzDialog() {
		DialogUtils.showFullEditTextDialog(
				AppHolder.getString(R.string.wifi_password_settings),
				AppHolder.getString(R.string.wifi_password_settings),
				AppHolder.getString(R.string.wifi_password_message),
				settingsHelper.getCurrentModel().getFrequency5GHz().getPassword(),
				"^[a-zA-Z0-9\\s_@=:,;#%`&<>$!\\+\\|\\\"\\'\\^\\~\\-\\*\\.\\?\\(\\)\\[\\]\\{\\}\\\\\\/]{8,63}$",
				AppHolder.getString(R.string.wifi_password_error),
				this,
				"5PDT");
	}

	public void showEncryption2GHzDialog() {
		// The band's current encryption index preselects the choice, and that same index is
		// compared against in onDialogItemSelected to skip unchanged picks.
		showChoiceDialog(
				AppHolder.getString(R.string.wifi_encryption_settings),
				AppHolder.getString(R.string.wifi_encryption_message),
				settingsHelper.getCurrentModel().getFrequency2GHz().getEncryption().getIndex(),
				getResources().getStringArray(R.array.wifi_encryption),
				false,
				"2EDT");
	}

	public void showEncryption5GHzDialog() {
		showChoiceDialog(
				AppHolder.getString(R.string.wifi_encryption_settings),
				AppHolder.getString(R.string.wifi_encryption_message),
				settingsHelper.getCurrentModel().getFrequency5GHz().getEncryption().getIndex(),
				getResources().getStringArray(R.array.wifi_encryption),
				false,
				"5EDT");
	}

	@Override
	public void onChoicePositive(MaterialDialog dialog) {
		Object obj = dialog.getTag();
		// Disabling takes effect in the model only on confirmation.
		if ("WLAN_DISABLE_DIALOG".equals(obj)) {
			settingsHelper.getCurrentModel().setWLANEnabled(false);
			updateView(null);
		} else if ("WLAN_MODE".equals(obj)) {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wlan_mode_single));
			// Single mode copies the 5 GHz details over 2.4 GHz before marking the model combined,
			// so after this both bands carry the 5 GHz name, password and encryption.
			settingsHelper.getCurrentModel().setFrequency2GHz(settingsHelper.getCurrentModel().getFrequency5GHz().copy());
			settingsHelper.getCurrentModel().setWLANCombined(true);
			updateView(null);
		} else {
			super.onChoicePositive(dialog);
		}
	}

	@Override
	public void onChoiceNegative(MaterialDialog dialog) {
		Object obj = dialog.getTag();
		if ("WLAN_DISABLE_DIALOG".equals(obj)) {
			// The switch was already flipped off before the dialog, so declining puts the model
			// back to enabled and updateView redraws the toggle as on.
			settingsHelper.getCurrentModel().setWLANEnabled(true);
			updateView(null);
		} else if ("WLAN_MODE".equals(obj)) {
			dialog.dismiss();
		} else {
			super.onChoiceNegative(dialog);
		}
	}

	@Override
	public void onPositiveEditTextDialogClick(MaterialDialog dialog, String text) {
		// The tag must be a non-null String, set by the dialog openers above.
		String dialogTag = (String) dialog.getTag();
		if (dialogTag.equals("2PDT")) {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_password_2dot4));
			settingsHelper.getCurrentModel().getFrequency2GHz().setPassword(text);
			// In combined mode an edit made on 2.4 GHz is mirrored to 5 GHz, keeping both bands
			// equal; edits tagged for 5 GHz are not mirrored back.
			if (settingsHelper.getCurrentModel().isWLANCombined()) {
				settingsHelper.getCurrentModel().getFrequency5GHz().setPassword(text);
			}
		} else if (dialogTag.equals("5PDT")) {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_password_5));
			settingsHelper.getCurrentModel().getFrequency5GHz().setPassword(text);
		} else if (dialogTag.equals("2SDT")) {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_ssid_2dot4));
			settingsHelper.getCurrentModel().getFrequency2GHz().setSSID(text);
			if (settingsHelper.getCurrentModel().isWLANCombined()) {
				settingsHelper.getCurrentModel().getFrequency5GHz().setSSID(text);
			}
		} else if (dialogTag.equals("5SDT")) {
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_ssid_5));
			settingsHelper.getCurrentModel().getFrequency5GHz().setSSID(text);
		} else {
			// An unknown tag changes nothing and skips the redraw.
			return;
		}
		updateView(null);
	}

	/**
	 * Tracking and the model change happen only when the index differs from the band's current
	 * encryption in the model. The view is updated for every tag.
	 */
	@Override
	public void onDialogItemSelected(MaterialDialog dialog, int index) {
		if ("2EDT".equals(dialog.getTag())) {
			if (settingsHelper.getCurrentModel().getFrequency2GHz().getEncryption().getIndex() != index) {
				TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_encryption_2dot4));
				lastEncryption2GHzIndex = index;
				EncryptionType encr = EncryptionType.getEncryptionTypeByIndex(index);
				settingsHelper.getCurrentModel().getFrequency2GHz().setEncryption(encr);
				// As with SSID and password, a combined model copies the new 2.4 GHz encryption to
				// 5 GHz.
				if (settingsHelper.getCurrentModel().isWLANCombined()) {
					settingsHelper.getCurrentModel().getFrequency5GHz().setEncryption(encr);
				}
			}
		} else if ("5EDT".equals(dialog.getTag())) {
			if (settingsHelper.getCurrentModel().getFrequency5GHz().getEncryption().getIndex() != index) {
				TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_wifi_encryption_5));
				lastEncryption5GHzIndex = index;
				settingsHelper.getCurrentModel().getFrequency5GHz().setEncryption(EncryptionType.getEncryptionTypeByIndex(index));
			}
		}
		updateView(null);
	}

	@Override
	public void onDialogClosed(MaterialDialog dialog) {
		//nothing
	}

	public void onWlanSwitchChanged(CompoundButton view, boolean wlanOn) {
		if (view instanceof ExSwitch) {
			// Analytics are sent only when the ExSwitch reports it is ready, so a switch that is
			// not ready changes the model without being tracked.
			if (((ExSwitch) view).isReadyToSendAnalytics()) {
				TrackingHelper.trackAction(wlanOn ? AppHolder.getString(R.string.analytics_wlan_enabled)
						: AppHolder.getString(R.string.analytics_wlan_disabled));
			}
		}
		if (wlanOn) {
			settingsHelper.getCurrentModel().setWLANEnabled(true);
			// Enabling is applied right away: when the saved model still has WLAN off, it is
			// marked on and the launcher starts the CHANGE_WLAN mode instead of waiting for a
			// save.
			if (!settingsHelper.getSavedModel().isWLANEnabled()) {
				settingsHelper.getSavedModel().setWLANEnabled(true);
				SettingsLauncher.getInstance(settingsHelper.getSettingsHandler()).startMode(SettingsLauncher.Mode.CHANGE_WLAN);
			}
			updateView(null);
		} else {
			// Disabling needs confirmation unless the app suppresses that dialog, in which case
			// only the current model changes.
			if (IBAppHolder.getApp().isWlanDisableDialogSuppressed()) {
				settingsHelper.getCurrentModel().setWLANEnabled(false);
				updateView(null);
			} else showWlanDisableDialog();
		}
	}

	@Override
	protected void confirmExit() {
		// Set by onOptimiseClick, so the save-and-exit path ends on the optimise screen.
		if (optimisePending) {
			openOptimiseWlan();
		} else {
			super.confirmExit();
		}
	}

	@Override
	public void exitScreen() {
		// Unlike confirmExit, this path also waits until settingsHelper is no longer applying
		// settings before opening the optimise screen.
		if (hasPendingOptimise()) {
			openOptimiseWlan();
		} else {
			super.exitScreen();
		}
	}

	private boolean hasPendingOptimise() {
		return optimisePending && !settingsHelper.isApplyingSettings();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Disposing stops a late steering answer from refreshing a detached view, and clearing the
		// flag stops a later exit from opening the optimise screen.
		DisposableUtils.dispose(steeringSubscription);
		optimisePending = false;
		super.onDetachedFromWindow();
	}
}
