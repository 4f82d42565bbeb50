package com.dorvovex.internetbox;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.view.View;
import android.view.ViewGroup;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.views.voip.VoipNumberPadView;
import com.dorvovex.internetbox.activities.MobileContactViewActivity;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.adapters.MobilePhonesAdapter;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.views.bottomnavigation.BottomNavigationItemView;
import com.dorvovex.internetbox.views.voip.BaseVoipContactsView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView;
import com.dorvovex.internetbox.views.voip.VoipImportMobileContactsView;
import com.dorvovex.internetbox.views.voip.VoipMobileContactsView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.contacts.ContactsManager;
import app.data.AppDataManager;
import app.fcm.FcmManager;
import app.home.sections.ItemKey;
import app.ringtone.dialog.RingtoneDialog;
import app.devices.tabs.ContactsTabsView;
import app.devices.tabs.HistoryTabsView;
import app.ui.content.VoipManager;
import app.ui.content.VoipSettingsView;
import app.ui.content.VoipStargateContactsView;
import ui.tabs.CallsTabLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Phone tab against the box stand-in: logged in as a user is, the tab chosen, its pages tapped through.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneTabTest {

    Process box, cloud;
    Activity main;

    @Before
    public void onPhoneTab() throws Exception {
        box = AppStart.startBox();
        cloud = CamerasTest.startCloud();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        // the user has let the app read the phone's contacts and use the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        // the contacts manager that a new phone's process makes at its start, observing this app's connection
        ContactsManager.instance = new ContactsManager();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3));
    }

    @After
    public void stopBox() {
        cloud.destroy();
        box.destroy();
    }

    @Test
    public void callHistoryShowsTheBoxCallsNewestFirstAndClearDeletesTheSelectedOnesOnTheBox() throws Exception {
        View root = main.getWindow().getDecorView();
        AppStart.await(() -> find(root, VoipHistoryView.class).size() == 2 && !rows(find(root, VoipHistoryView.class).get(0)).isEmpty());
        VoipHistoryView all = find(root, VoipHistoryView.class).get(0);
        VoipHistoryView missed = find(root, VoipHistoryView.class).get(1);
        // newest first; the call without a number is left out
        assertEquals(Arrays.asList("0793333333", "0442222222", "0441111111"), numbers(all));
        // each row shows its call's kind as a small icon beside the texts
        assertTrue(AppStart.await(() -> inWindow(all.listview) && all.listview.getChildCount() == 3));
        AppStart.screenshot(main, new File("target/phone-history.png"));
        View row = all.listview.getChildAt(0);
        assertTrue(row.findViewById(R.id.phone_image).getWidth() > 0 && row.findViewById(R.id.phone_image).getWidth() < row.getWidth() / 4);

        // the missed calls, named after the box's phone book once the contacts have loaded
        AppStart.tap(root.findViewById(R.id.button2));
        AppStart.await(() -> rows(missed).contains("Meier Anna"));
        assertEquals(Arrays.asList("Carla Keller", "Meier Anna"), rows(missed));
        // Edit selects every missed call, Clear asks, Yes deletes them on the box (a reload of the shared call
        // lists meanwhile drops the selection, so the user selects again)
        for (int attempt = 0; attempt < 5 && !missed.isEmpty(); attempt++) {
            AppStart.tap(missed.editBtn);
            AppStart.await(() -> missed.clearBtn.getVisibility() == View.VISIBLE);
            AppStart.tap(missed.clearBtn);
            AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                            .contains(main.getString(R.string.DeleteSelectedCallsConfirmation)));
            AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
            AppStart.await(() -> missed.editBtn.getVisibility() == View.VISIBLE && missed.isEmpty());
        }

        assertTrue(rows(missed).isEmpty());
        String state = AppLoginTest.boxState();
        assertFalse(state.contains("\"callId\": \"1\""));
        assertFalse(state.contains("\"callId\": \"3\""));
        AppStart.tap(root.findViewById(R.id.button1));
        AppStart.await(() -> numbers(all).size() == 1);
        assertEquals(Arrays.asList("0442222222"), numbers(all));
    }

    @Test
    public void phoneBookListsTheBoxContactsSortedInSectionsAndAddEditDeleteReachTheBox() throws Exception {
        View root = main.getWindow().getDecorView();
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(1).select();
        AppStart.await(() -> !find(root, VoipStargateContactsView.class).isEmpty()
                && contacts(find(root, VoipStargateContactsView.class).get(0)).size() == 2);
        VoipStargateContactsView book = find(root, VoipStargateContactsView.class).get(0);
        // sorted by the box's formatted name (last name first), one section a letter
        assertEquals(Arrays.asList("Beat Brunner", "Anna Meier"), contacts(book));
        assertEquals(Arrays.asList("B", "M"), Arrays.asList(book.adapter.getSections()));
        assertTrue(AppStart.await(() -> inWindow(book.listview)));
        AppStart.screenshot(main, new File("target/phone-book.png"));
        assertTrue(book.listview.getHeight() > 0 && book.findViewById(R.id.alphabet_track).getHeight() > 0);
        // the bottom bar's labels follow their tab's state: the chosen Phone's apart from the others'
        ViewGroup bar = main.findViewById(R.id.bottom_navigation);
        assertTrue(((BottomNavigationItemView) bar.getChildAt(3)).text.getCurrentTextColor()
                != ((BottomNavigationItemView) bar.getChildAt(0)).text.getCurrentTextColor());

        // a contact opens on its own screen with its numbers
        AppStart.tapItem(book.listview, null, 1, 1);
        Activity contact = AppStart.follow(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> AppStart.visibleTexts(contact.getWindow().getDecorView()).contains("Meier Anna"));
        // the name on top, then its number with its kind; no line for the numbers it has not
        AppStart.screenshot(contact, new File("target/contact.png"));
        assertEquals(Arrays.asList("Meier Anna", main.getString(R.string.Home), "044 111 11 11"),
                AppStart.visibleTexts(((ViewGroup) contact.findViewById(android.R.id.content)).getChildAt(0)));
        assertFalse(contact.findViewById(R.id.stargate_contact_work_phone_number).isShown());

        // Edit: the first name changed and a mobile number added, Done saves them on the box
        AppStart.tapMenu(contact, R.id.item_edit);
        StargateContactEditActivity edit = (StargateContactEditActivity) AppStart.follow(contact);
        AppStart.await(() -> edit.contact != null && "Anna".contentEquals(edit.firstNameEdit.getText()));
        AppStart.await(() -> edit.deleteContactButton.getHeight() > 0);
        AppStart.screenshot(edit, new File("target/contact-edit.png"));
        assertTrue(edit.firstNameEdit.getHeight() > 0 && edit.deleteContactButton.getHeight() > 0);
        edit.firstNameEdit.setText("Annette");
        edit.mobileEdit.setText("0795555555");
        AppStart.tap(edit.buttonDone);
        AppStart.await(edit::isFinishing);
        String state = AppLoginTest.boxState();
        assertTrue(state.contains("\"formattedName\": \"Meier Annette\""));
        assertTrue(state.contains("0795555555"));
        // back on the list, the box's phone book is read again
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).contains("Annette Meier"));
        assertEquals(Arrays.asList("Beat Brunner", "Annette Meier"), contacts(book));

        // Add: the list's add button opens a new contact, Done adds it to the box
        AppStart.tap(book.findViewById(R.id.tab_action_add));
        StargateContactEditActivity add = (StargateContactEditActivity) AppStart.follow(main);
        StorageFilesTest.away(main);
        // its fields tell what each holds
        assertEquals(main.getString(R.string.FirstName), add.firstNameEdit.getHint().toString());
        AppStart.await(() -> add.officeEdit.getHeight() > 0);
        AppStart.screenshot(add, new File("target/new-contact.png"));
        add.firstNameEdit.setText("Zoe");
        add.lastNameEdit.setText("Bachmann");
        add.homeEdit.setText("0446666666");
        AppStart.tap(add.buttonDone);
        AppStart.await(add::isFinishing);
        assertTrue(AppLoginTest.boxState().contains("\"formattedName\": \"Bachmann Zoe\""));
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).size() == 3);
        assertEquals(Arrays.asList("Zoe Bachmann", "Beat Brunner", "Annette Meier"), contacts(book));
        assertEquals(Arrays.asList("B", "M"), Arrays.asList(book.adapter.getSections()));
        // the second contact under B: a line to the row above at its top, its name in the middle of its row
        assertTrue(AppStart.await(() -> inWindow(book.listview) && book.listview.getChildCount() == 3));
        AppStart.screenshot(main, new File("target/phone-book-letter.png"));
        View second = book.listview.getChildAt(1), name = second.findViewById(R.id.contact_name);
        assertEquals(0, second.findViewById(R.id.split_line).getTop());
        int middle = second.getHeight() / 2, nameMiddle = ((View) name.getParent()).getTop() + name.getTop() + name.getHeight() / 2;
        assertTrue(Math.abs(middle - nameMiddle) < name.getHeight() / 4);

        // the new contact's screen: the one number typed, beside its kind, and no line for the kinds left empty
        AppStart.tapItem(book.listview, null, 0, 0);
        Activity zoe = AppStart.follow(main);
        StorageFilesTest.away(main);
        assertTrue(AppStart.await(() -> AppStart.visibleTexts(zoe.getWindow().getDecorView()).contains("Bachmann Zoe")));
        AppStart.screenshot(zoe, new File("target/phone-book-contact.png"));
        assertEquals(Arrays.asList("Bachmann Zoe", main.getString(R.string.Home), "044 666 66 66"),
                AppStart.visibleTexts(((ViewGroup) zoe.findViewById(android.R.id.content)).getChildAt(0)));
        View number = zoe.findViewById(R.id.stargate_contact_home_phone_number);
        assertEquals(((ViewGroup) number.getParent()).getChildAt(0).getTop(), number.getTop());
        zoe.onBackPressed();
        assertTrue(AppStart.await(zoe::isFinishing));
        StorageFilesTest.back(main);

        // Delete from the contact's screen: asked, then removed from the box and from the list
        AppStart.tapItem(book.listview, null, 1, 1);
        Activity brunner = AppStart.follow(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> AppStart.visibleTexts(brunner.getWindow().getDecorView()).contains("Brunner Beat"));
        AppStart.tapMenu(brunner, R.id.item_delete);
        AppStart.await(() -> WarningDialog.instance != null
                && AppLoginTest.tap(WarningDialog.instance.getView(), brunner.getString(R.string.DeleteContact)));
        AppStart.await(brunner::isFinishing);
        assertFalse(AppLoginTest.boxState().contains("Brunner"));
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).size() == 2);
        assertEquals(Arrays.asList("Zoe Bachmann", "Annette Meier"), contacts(book));
    }

    @Test
    public void theLiveTabsMissedCallsRowOpensTheHistoryOnItsMissedCalls() throws Exception {
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        View root = main.getWindow().getDecorView();
        String missedCalls = String.format(main.getString(R.string.Live_MissedCalls),
                LiveHelpTabTest.count(AppLoginTest.boxState(), "\"callType\": \"missed\""));
        assertTrue(AppStart.await(() -> AppLoginTest.tap(root, missedCalls)));
        // the history shows its missed calls, and its switch says so
        assertTrue(AppStart.await(() -> !find(root, HistoryTabsView.class).isEmpty()
                && find(root, HistoryTabsView.class).get(0).getCurrentPageIndex() == 1));
        HistoryTabsView history = find(root, HistoryTabsView.class).get(0);
        AppStart.screenshot(main, new File("target/history-from-live.png"));
        assertEquals(R.id.button2, history.binding.segmentedGroup.getCheckedRadioButtonId());
        // its segments show their words, no radio circles
        assertEquals(null, ((android.widget.RadioButton) history.findViewById(R.id.button2)).getButtonDrawable());
    }

    /** The view laid out whole across its window, as a user sees it once the tabs have scrolled to it. */
    static boolean inWindow(View view) {
        // the pagers above it scroll to it as the phone draws its frames (computeScroll), which the host does here
        for (View above = view; above.getParent() instanceof View; above = (View) above.getParent()) {
            above.computeScroll();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[0] >= 0 && at[0] + view.getWidth() <= view.getRootView().getWidth();
    }

    @Test
    public void phoneSettingsShowTheBoxLinesOfTheTakenHandsetAndKeepTheChosenRingtone() throws Exception {
        // the login takes the box's first free SIP handset for the phone, with the first free internal number
        AppStart.await(() -> AppDataManager.getInstance().isVoipConfigured());
        assertTrue(AppLoginTest.boxState().replaceAll("\\s", "").matches(".*\"line\":\"SIP-1\"[^}]*\"enable\":\"Enabled\"[^}]*\"directoryNumber\":\"210\".*"));
        // the Settings page opened then shows the phone switched on with its rows
        View root = main.getWindow().getDecorView();
        AppStart.await(() -> !find(root, CallsTabLayout.class).isEmpty());
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(3).select();
        AppStart.await(() -> !find(root, VoipSettingsView.class).isEmpty());
        VoipSettingsView settings = find(root, VoipSettingsView.class).get(0);
        assertTrue(settings(settings).contains(main.getString(R.string.Ringtone)));
        assertFalse(settings(settings).contains("210"));

        // the page reads the phone's lines when the app comes back to the front (VoipCallManager.resume):
        // the user leaves the app (the platform tells the application its screens are hidden) and returns
        StorageFilesTest.away(main);
        main.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        StorageFilesTest.back(main);
        AppStart.await(() -> settings(settings).contains("210"));
        // the outside number of the trunk line in the handset's group, then the handset's internal number
        List<String> rows = settings(settings);
        assertEquals(Arrays.asList(main.getString(R.string.ExternalNumber), "+41445550101",
                main.getString(R.string.InternalNumber), "210"), rows.subList(rows.indexOf("+41445550101") - 1, rows.indexOf("210") + 1));
        // two more returns to the app: each line is still listed once
        for (int i = 0; i < 2; i++) {
            StorageFilesTest.away(main);
            main.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
            StorageFilesTest.back(main);
            long reload = System.currentTimeMillis() + 3000;
            AppStart.await(() -> System.currentTimeMillis() > reload);
        }
        assertEquals(rows, settings(settings));

        // the ringtone row opens the ringtones; the chosen one is saved and shown
        String ringtone = main.getString(R.string.ClubBeatsRingtone);
        assertFalse(settings(settings).contains(ringtone));
        AppStart.tap(settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_RINGTONE.name()), null, settings.listView));
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof RingtoneDialog);
        RingtoneDialog picker = (RingtoneDialog) ShadowDialog.getLatestDialog();
        // the picker's list, laid out as on the phone's screen, and the ringtone's row tapped
        View ringtones = picker.getRecyclerView();
        ringtones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ringtones.layout(0, 0, 1080, 1920);
        assertTrue(AppLoginTest.tap(ringtones, ringtone));
        AppStart.tap(picker.getActionButton(DialogAction.POSITIVE));
        assertEquals(2, AppDataManager.getInstance().getVoipSelectedRingtoneIndex());
        assertTrue(settings(settings).contains(ringtone));
    }

    @Test
    public void phoneSettingsOpenedAfterAReturnToTheAppShowTheLinesOnce() throws Exception {
        AppStart.await(() -> AppDataManager.getInstance().isVoipConfigured());
        // the user leaves the app on the History page and returns: the app reads the phone's lines again
        StorageFilesTest.away(main);
        main.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        StorageFilesTest.back(main);
        long reload = System.currentTimeMillis() + 3000;
        AppStart.await(() -> System.currentTimeMillis() > reload);
        // then opens Settings: the outside number, then the internal number, each once
        View root = main.getWindow().getDecorView();
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(3).select();
        assertTrue(AppStart.await(() -> !find(root, VoipSettingsView.class).isEmpty()));
        VoipSettingsView settings = find(root, VoipSettingsView.class).get(0);
        assertTrue(AppStart.await(() -> settings(settings).contains("210")));
        List<String> rows = settings(settings);
        assertEquals(Arrays.asList(main.getString(R.string.ExternalNumber), "+41445550101",
                main.getString(R.string.InternalNumber), "210"), rows.subList(rows.indexOf("+41445550101") - 1, rows.indexOf("210") + 1));
        assertEquals(1, rows.stream().filter("+41445550101"::equals).count());
        assertEquals(1, rows.stream().filter("210"::equals).count());
        assertTrue(AppStart.await(() -> inWindow(settings.listView)));
        AppStart.screenshot(main, new File("target/phone-settings-after-return.png"));
    }

    @Test
    public void thePhoneSwitchedOffInTheSettingsStaysOffAndItsLineIsUnregistered() throws Exception {
        // the login has set the phone up (its line registered, the phone's push token for its calls at the app server);
        // the user looks around before opening the settings
        PhoneCallsTest.lineUp();
        String token = "\"voipTokens\": [\"" + FcmManager.getToken() + "\"]";
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains(token)));
        long look = System.currentTimeMillis() + 3000;
        AppStart.await(() -> System.currentTimeMillis() > look);
        View root = main.getWindow().getDecorView();
        AppStart.await(() -> !find(root, CallsTabLayout.class).isEmpty());
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(3).select();
        AppStart.await(() -> !find(root, VoipSettingsView.class).isEmpty());
        VoipSettingsView settings = find(root, VoipSettingsView.class).get(0);
        // the phone's switch stands beside its label on the page, once the pager has come to rest on it
        long rest = System.currentTimeMillis() + 1000;
        AppStart.await(() -> System.currentTimeMillis() > rest);
        AppStart.screenshot(main, new File("target/phone-settings.png"));
        View shown = settings.listView.getChildAt(settings.indexOfItem(ItemKey.VOIP_TOGGLE.name()) - settings.listView.getFirstVisiblePosition());
        View label = shown.findViewById(R.id.list_item_label), beside = find(shown, CompoundButton.class).get(0);
        int[] at = new int[2], switchAt = new int[2];
        label.getLocationInWindow(at);
        beside.getLocationInWindow(switchAt);
        int middle = switchAt[1] + beside.getHeight() / 2;
        assertTrue(middle > at[1] && middle < at[1] + label.getHeight() && switchAt[0] > at[0] + label.getWidth() / 2);
        // the phone's switch off, and Yes to the question
        View row = settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_TOGGLE.name()), null, settings.listView);
        CompoundButton toggle = find(row, CompoundButton.class).get(0);
        assertTrue(toggle.isChecked());
        AppStart.tap(toggle);
        AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // the box's SIP line ends unregistered, and the phone stays off
        assertTrue(AppStart.await(() -> PhoneCallsTest.voip().optJSONArray("registered").length() == 0));
        long moment = System.currentTimeMillis() + 3000;
        AppStart.await(() -> System.currentTimeMillis() > moment);
        assertFalse(AppDataManager.getInstance().isVoipConfigured());
        assertFalse(find(settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_TOGGLE.name()), null, settings.listView), CompoundButton.class).get(0).isChecked());
        assertEquals(0, PhoneCallsTest.voip().optJSONArray("registered").length());
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains("\"voipTokens\": []")));
        // the number pad with the phone off: its requirement tile covers the pad, so only the tile is seen
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(2).select();
        assertTrue(AppStart.await(() -> find(root, BaseRequiredView.class).stream().anyMatch(v -> v.childLayout instanceof VoipNumberPadView && v.unfulfilledIndex >= 0 && v.getHeight() > 0)));
        BaseRequiredView pad = find(root, BaseRequiredView.class).stream().filter(v -> v.childLayout instanceof VoipNumberPadView).findFirst().get();
        View tile = pad.requirements.get(pad.unfulfilledIndex).view;
        assertTrue(tile.getHeight() == pad.getHeight() && pad.getChildAt(pad.getChildCount() - 1) == tile);
        long still = System.currentTimeMillis() + 1000;
        AppStart.await(() -> System.currentTimeMillis() > still);
        AppStart.screenshot(main, new File("target/number-pad-phone-off.png"));

        // switched on again, the phone stays on: its line registered and the page's rows back
        AppStart.tap(find(settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_TOGGLE.name()), null, settings.listView), CompoundButton.class).get(0));
        assertTrue(AppStart.await(() -> PhoneCallsTest.voip().optJSONArray("registered").length() == 1));
        long later = System.currentTimeMillis() + 3000;
        AppStart.await(() -> System.currentTimeMillis() > later);
        assertTrue(AppDataManager.getInstance().isVoipConfigured());
        assertTrue(find(settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_TOGGLE.name()), null, settings.listView), CompoundButton.class).get(0).isChecked());
        assertTrue(settings(settings).contains(main.getString(R.string.Ringtone)));
        assertEquals(1, PhoneCallsTest.voip().optJSONArray("registered").length());
        assertTrue(AppStart.await(() -> CamerasTest.cloudState().contains(token)));
    }

    @Test
    public void phoneContactsAreListedOpenedAndNameTheCalls() throws Exception {
        // the phone's own address book
        PhoneContacts.setUp();
        PhoneContacts.add("Peter", "Graf", Phone.TYPE_WORK, "0442222222", Phone.TYPE_MOBILE, "0796666666");
        PhoneContacts.add("Lea", "Frei", Phone.TYPE_HOME, "0447777777");
        View root = main.getWindow().getDecorView();
        AppStart.await(() -> !find(root, CallsTabLayout.class).isEmpty());
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(1).select();
        AppStart.await(() -> !find(root, ContactsTabsView.class).isEmpty());
        // the Smartphone list reads the address book each time it is chosen: a list read before the app
        // could read the phone's contacts shows none, so the user chooses it again
        ContactsTabsView pages = find(root, ContactsTabsView.class).get(0);
        for (int attempt = 0; attempt < 5 && (find(root, VoipMobileContactsView.class).isEmpty()
                || contacts(find(root, VoipMobileContactsView.class).get(0)).size() < 2); attempt++) {
            AppStart.tap(pages.findViewById(R.id.button1));
            AppStart.tap(pages.findViewById(R.id.button2));
            long end = System.currentTimeMillis() + 5000;
            AppStart.await(() -> System.currentTimeMillis() > end || !find(root, VoipMobileContactsView.class).isEmpty()
                    && contacts(find(root, VoipMobileContactsView.class).get(0)).size() == 2);
        }
        VoipMobileContactsView phone = find(root, VoipMobileContactsView.class).get(0);
        assertEquals(Arrays.asList("Lea Frei", "Peter Graf"), contacts(phone));

        // a contact opens on its own screen with its numbers and their kinds
        AppStart.tapItem(phone.listview, null, contacts(phone).indexOf("Peter Graf"), 0);
        MobileContactViewActivity graf = (MobileContactViewActivity) AppStart.follow(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> graf.adapter.getItemCount() == 2);
        assertTrue(AppStart.visibleTexts(graf.getWindow().getDecorView()).contains("Peter Graf"));
        assertEquals(Arrays.asList(main.getString(R.string.Office), "044 222 22 22", main.getString(R.string.Mobile), "079 666 66 66"),
                phones(graf));

        // the calls are named after the phone's contacts before the box's phone book: the Live tab's
        // missed calls read both once the app may read the phone's contacts
        graf.finish();
        StorageFilesTest.back(main);
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(0));
        AppStart.await(() -> VoipManager.getInstance().simpleContacts.size() == 3);
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3));
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(0).select();
        VoipHistoryView all = find(root, VoipHistoryView.class).get(0);
        AppStart.await(() -> rows(all).contains("Peter Graf"));
        assertEquals(Arrays.asList("Carla Keller", "Peter Graf", "Meier Anna"), rows(all));
    }

    @Test
    public void phoneContactsChosenInTheImportFromTheSettingsReachTheBoxPhoneBook() throws Exception {
        // the phone's own address book
        PhoneContacts.setUp();
        PhoneContacts.add("Peter", "Graf", Phone.TYPE_WORK, "0442222222", Phone.TYPE_MOBILE, "0796666666");
        PhoneContacts.add("Lea", "Frei", Phone.TYPE_HOME, "0447777777");
        // two who are in the box's phone book too, there with other numbers
        PhoneContacts.add("Anna", "Meier", Phone.TYPE_MOBILE, "0791111111");
        PhoneContacts.add("Beat", "Brunner", Phone.TYPE_HOME, "0443333333");
        Activity importing = openImport(main, 4);
        VoipImportMobileContactsView phone = find(importing.getWindow().getDecorView(), VoipImportMobileContactsView.class).get(0);
        assertEquals(Arrays.asList("Beat Brunner", "Lea Frei", "Peter Graf", "Anna Meier"), contacts(phone));
        // the list laid out as on the phone's screen, Lea Frei's row tapped
        int lea = contacts(phone).indexOf("Lea Frei");
        phone.listview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        phone.listview.layout(0, 0, 1080, 1920);
        View row = phone.listview.getChildAt(lea - phone.listview.getFirstVisiblePosition());
        AppStart.tapItem(phone.listview, row, lea, lea);
        // each check box stands beside its name
        assertTrue(row.findViewById(R.id.contact_check).getRight() <= row.findViewById(R.id.contact_name).getLeft());
        assertTrue(phone.importBtn.isEnabled());
        // the screen shows the count of chosen contacts, the list and Import
        AppStart.await(() -> phone.selectedCountText.getHeight() > 0);
        // the picture shows the boxes at their state, past their check animation (the host's clock stands still)
        phone.listview.jumpDrawablesToCurrentState();
        AppStart.screenshot(importing, new File("target/contact-import.png"));
        assertTrue(phone.selectedCountText.getHeight() > 0 && phone.importBtn.getHeight() > 0);
        assertEquals("1 Selected", phone.selectedCountText.getText().toString());
        // Select all names what its first tap does
        assertEquals(importing.getString(R.string.SelectAll), phone.selectAllText.getText().toString());
        // Import copies the chosen contact into the box's phone book
        AppStart.tap(phone.importBtn);
        AppStart.await(() -> ShadowDialog.getLatestDialog() != null && AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(importing.getString(R.string.ImportSuccessful)));
        String state = AppLoginTest.boxState();
        assertTrue(state.contains("\"formattedName\": \"Frei Lea\""));
        assertTrue(state.contains("0447777777"));
        assertFalse(state.contains("0796666666"));

        // Anna Meier, already on the box: Import asks whether to overwrite her there, and Keep leaves her as she is
        importAgain(importing, phone, "Anna Meier", DialogAction.NEGATIVE);
        state = AppLoginTest.boxState();
        assertEquals(1, state.split("\"formattedName\": \"Meier Anna\"", -1).length - 1);
        assertTrue(state.contains("0441111111") && !state.contains("0791111111"));
        // Beat Brunner: Overwrite gives his one entry on the box the phone's number
        importAgain(importing, phone, "Beat Brunner", DialogAction.POSITIVE);
        String overwritten = AppLoginTest.boxState();
        assertEquals(1, overwritten.split("\"formattedName\": \"Brunner Beat\"", -1).length - 1);
        assertTrue(overwritten.contains("0443333333") && !overwritten.contains("0792222222"));
    }

    @Test
    public void contactsImportedTogetherReachTheBoxOnceEachAndTheChangedOneIsAskedFor() throws Exception {
        // the phone's address book: one new, one on the box as it is, one on the box with another number
        PhoneContacts.setUp();
        PhoneContacts.add("Lea", "Frei", Phone.TYPE_HOME, "0447777777");
        PhoneContacts.add("Anna", "Meier", Phone.TYPE_HOME, "0441111111");
        PhoneContacts.add("Beat", "Brunner", Phone.TYPE_HOME, "0443333333");
        Activity importing = openImport(main, 3);
        VoipImportMobileContactsView phone = find(importing.getWindow().getDecorView(), VoipImportMobileContactsView.class).get(0);
        // all three ticked, top to bottom, and imported together; Overwrite answers the question for Beat Brunner
        for (String name : contacts(phone)) {
            tick(phone, name);
        }
        assertEquals("3 Selected", phone.selectedCountText.getText().toString());
        AppStart.tap(phone.importBtn);
        answer(importing, DialogAction.POSITIVE);
        String state = AppLoginTest.boxState();
        assertEquals(1, state.split("\"formattedName\": \"Frei Lea\"", -1).length - 1);
        assertEquals(1, state.split("\"formattedName\": \"Meier Anna\"", -1).length - 1);
        assertEquals(1, state.split("\"formattedName\": \"Brunner Beat\"", -1).length - 1);
        assertTrue(state.contains("0447777777") && state.contains("0441111111"));
        assertTrue(state.contains("0443333333") && !state.contains("0792222222"));
    }

    /** Phone tab > Settings, opened once the login has taken the line, and its Import to Internet-Box row: the import
     * screen, once it lists the phone's contacts and has read the box's. */
    static Activity openImport(Activity main, int count) {
        assertTrue(AppStart.await(() -> AppDataManager.getInstance().isVoipConfigured()));
        View root = main.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> !find(root, CallsTabLayout.class).isEmpty()));
        find(root, CallsTabLayout.class).get(0).binding.tabLayout.getTabAt(3).select();
        assertTrue(AppStart.await(() -> !find(root, VoipSettingsView.class).isEmpty()));
        VoipSettingsView settings = find(root, VoipSettingsView.class).get(0);
        AppStart.tap(settings.adapter.getView(settings.indexOfItem(ItemKey.VOIP_IMPORT_CONTACTS.name()), null, settings.listView));
        assertTrue(AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity importing = AppStart.follow(main);
        StorageFilesTest.away(main);
        View screen = importing.getWindow().getDecorView();
        assertTrue(AppStart.await(() -> !find(screen, VoipImportMobileContactsView.class).isEmpty()
                && contacts(find(screen, VoipImportMobileContactsView.class).get(0)).size() == count
                && find(screen, VoipImportMobileContactsView.class).get(0).existingContacts != null));
        return importing;
    }

    /** A tap on the phone's contact of this name on the import screen, laid out as on the phone's screen. */
    static void tick(VoipImportMobileContactsView phone, String name) {
        int at = contacts(phone).indexOf(name);
        phone.listview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        phone.listview.layout(0, 0, 1080, 1920);
        AppStart.tapItem(phone.listview, phone.listview.getChildAt(at - phone.listview.getFirstVisiblePosition()), at, at);
    }

    /** The phone's contact alone chosen on the import screen, Import tapped, and the question whether to overwrite
     * the one already on the box answered. */
    static void importAgain(Activity importing, VoipImportMobileContactsView phone, String name, DialogAction answer) {
        tick(phone, name);
        assertEquals("1 Selected", phone.selectedCountText.getText().toString());
        AppStart.tap(phone.importBtn);
        answer(importing, answer);
    }

    /** The question whether to overwrite the contact already on the box, answered, and the import's success shown. */
    static void answer(Activity importing, DialogAction answer) {
        assertTrue(AppStart.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ((MaterialDialog) ShadowDialog
                .getLatestDialog()).getActionButton(DialogAction.POSITIVE).getText().toString().equals(importing.getString(R.string.Overwrite))));
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppStart.tap(question.getActionButton(answer));
        assertTrue(AppStart.await(() -> ShadowDialog.getLatestDialog() != question && AppStart.visibleTexts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains(importing.getString(R.string.ImportSuccessful))));
    }

    /** The kinds and numbers the phone contact's screen lists. */
    static List<String> phones(MobileContactViewActivity contact) {
        List<String> texts = new ArrayList<>();
        RecyclerView list = contact.findViewById(R.id.mobile_contact_phones);
        for (int i = 0; i < contact.adapter.getItemCount(); i++) {
            MobilePhonesAdapter.PhoneViewHolder row = contact.adapter.onCreateViewHolder(list, 0);
            contact.adapter.onBindViewHolder(row, i);
            texts.addAll(texts(row.itemView));
        }
        return texts;
    }

    /** The texts the settings page's rows show, top to bottom. */
    static List<String> settings(VoipSettingsView settings) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; settings.adapter != null && i < settings.adapter.getCount(); i++) {
            texts.addAll(AppStart.visibleTexts(settings.adapter.getView(i, null, settings.listView)));
        }
        return texts;
    }

    /** The names the phone book's rows show, top to bottom. */
    static List<String> contacts(BaseVoipContactsView book) {
        List<String> names = new ArrayList<>();
        for (int i = 0; book.adapter != null && i < book.adapter.getCount(); i++) {
            View row = book.adapter.getView(i, null, book.listview);
            names.add(((TextView) row.findViewById(R.id.contact_name)).getText().toString());
        }
        return names;
    }

    /** The names the list's rows show, top to bottom. */
    static List<String> rows(VoipHistoryView tab) {
        List<String> names = new ArrayList<>();
        for (int i = 0; tab.adapter != null && i < tab.adapter.getCount(); i++) {
            View row = tab.adapter.getView(i, null, tab.listview);
            names.add(((TextView) row.findViewById(R.id.call_name)).getText().toString());
        }
        return names;
    }

    /** The numbers of the list's calls, top to bottom. */
    static List<String> numbers(VoipHistoryView tab) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; tab.adapter != null && i < tab.adapter.getCount(); i++) {
            numbers.add(tab.adapter.getItem(i).getRemoteNumber());
        }
        return numbers;
    }

    /** The texts a view holds, shown or not yet laid out. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class)) {
            if (text.getVisibility() == View.VISIBLE && text.getText().length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    static <T> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }
}
