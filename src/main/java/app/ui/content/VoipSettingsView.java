/*
 * Settings screen for VoIP, built as a sectioned list: a VoIP on/off switch, a do-not-disturb
 * switch, a ringtone row, the numbers list, more settings and contact import. It acts as
 * VoipManager's setup callback, so the manager and its dialog listeners call refreshToggleState
 * and setupVoip on it. It is also the manager's state listener, so loadNumbers fills the numbers
 * row once handset data has arrived. Clicks, state changes and toggles are routed by comparing the
 * row key with an ItemKey name.
 */
package app.ui.content;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.listitems.group.ListItemSection;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionDescription;
import com.dorvovex.internetbox.model.listitems.group.ListItemSectionEmpty;
import com.dorvovex.internetbox.model.listitems.group.VoipNumbers;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ItemKey;
import app.home.sections.SectionedListView;
import app.navigation.AppScreen;
import app.navigation.NavigationManager;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
public class VoipSettingsView extends SectionedListView implements VoipManager.VoipSetupCallback, VoipManager.VoipStateListener {
  public VoipSettingsView() {
    this.sections = new ListItemSection[] { new ListItemSection(ItemKey.SEPARATOR_EMPTY,
                                                                null,
                                                                ItemKey.SEPARATOR_DESCRIPTION,
                                                                R.string.VoIPInSettingsDescription,
                                                                ItemKey.VOIP_TOGGLE),
                                            new ListItemSectionDescription(R.string.NoIncomingCallsInfoAndroid, ItemKey.VOIP_DONT_DISTURB),
                                            new ListItemSectionEmpty(ItemKey.VOIP_RINGTONE),
                                            new ListItemSection(ItemKey.SEPARATOR_EMPTY,
                                                                null,
                                                                ItemKey.SEPARATOR_DESCRIPTION,
                                                                R.string.AssigningExternalNumbersToDevices,
                                                                ItemKey.VOIP_NUMBERS),
                                            new ListItemSectionDescription(R.string.MoreSettingsVoipInfo, ItemKey.VOIP_MORE_SETTINGS),
                                            new ListItemSectionDescription(R.string.CopyContactsInfo, ItemKey.VOIP_IMPORT_CONTACTS) };
  }

  @Override
  public int getLayoutId() {
    return R.layout.view_list;
  }

  /**
   * Static helper that lets RingtonePickerListener set a row's text by key.
   */
  public static void setItemContentOf(VoipSettingsView voipSettingsView, String s, String s1) {
    voipSettingsView.setItemContent(s, s1);
  }

  public final void registerVoipListener() {
    VoipManager.getInstance().registerStateListener(this);
  }

  @Override
  public void handleClick(String label, View fromView) {
    // Only the import row navigates here; every other label falls through to the base class.
    if (ItemKey.VOIP_IMPORT_CONTACTS.name().equals(label)) {
      NavigationManager.getInstance().navigateToTarget(AppScreen.IMPORT_CONTACTS);
    } else {
      super.handleClick(label, fromView);
    }
  }

  @Override
  public void handleStateChange(String key, View fromView) {
    // The base handling runs first. The ringtone row then opens a picker whose choice is written
    // back through RingtonePickerListener.
    super.handleStateChange(key, fromView);
    if (ItemKey.VOIP_RINGTONE.name().equals(key)) {
      DialogFactory.showSingleChoiceDialog(AppHolder.getString(R.string.Ringtones), "", new RingtonePickerListener(this, key));
    }
  }

  @Override
  public void handleToggle(String name, CompoundButton toggle, boolean checkStatus) {
    if (ItemKey.VOIP_TOGGLE.name().equals(name)) {
      // Switching on is refused when syncNotificationFlag() returns false. The switch is set back
      // to off, a dialog asks for notifications, and VoipManager is not called.
      if (toggle.isChecked() && !AppAccessor.getNetworkService().syncNotificationFlag()) {
        toggle.setChecked(false);
        DialogFactory.showNotificationsDisabledDialog(R.string.PleaseAllowNotifications);
        return;
      }
      VoipManager.getInstance().toggleVoip(checkStatus, this);
    } else if (ItemKey.VOIP_DONT_DISTURB.name().equals(name)) {
      // The switch means do-not-disturb, so turning it on stores incoming calls as disabled.
      AppAccessor.getApp().setVoipIncomingCallsEnabled(!checkStatus);
    }
  }

  @Override
  public void initView() {
    // After the base setup, the switch is synced to the app's call-controller state, and then this
    // view registers for number updates; each initView registers one more listener.
    super.initView();
    refreshToggleState();
    registerVoipListener();
  }

  @Override
  public void setupVoip(boolean enable) {
    VoipManager.getInstance().setupVoipState(enable, this);
  }

  @Override
  public void refreshToggleState() {
    // The switch follows isCallControllerActive, not what the user tapped, which is how declined
    // dialogs and refused activation reset it.
    boolean isActive = AppAccessor.getApp().isCallControllerActive();
    setItemSelected(ItemKey.VOIP_TOGGLE.name(), isActive);
  }

  @Override
  public void loadNumbers() {
    // A missing numbers row is skipped.
    VoipNumbers item = (VoipNumbers) findItem(ItemKey.VOIP_NUMBERS.name());
    if (item != null) {
      item.loadItems(this.adapter);
    }
  }
}
