package com.dorvovex.internetbox;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.StargateContactEditActivity;
import com.dorvovex.internetbox.dialog.WarningDialog;
import com.dorvovex.internetbox.views.voip.BaseVoipContactsView;
import com.dorvovex.internetbox.views.voip.VoipHistoryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.data.AppDataManager;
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
public class PhoneTabTest {

    Process box;
    Activity main;

    @Before
    public void onPhoneTab() throws Exception {
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        // the user has let the app read the phone's contacts and use the microphone
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        ((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(3).performClick();
    }

    @After
    public void stopBox() {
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

        // the missed calls, named after the box's phone book once the contacts have loaded
        root.findViewById(R.id.button2).performClick();
        AppStart.await(() -> rows(missed).contains("Meier Anna"));
        assertEquals(Arrays.asList("Carla Keller", "Meier Anna"), rows(missed));
        // Edit selects every missed call, Clear asks, Yes deletes them on the box (the buttons take one click
        // a frame: a click is repeated until it is taken; a reload of the shared call lists meanwhile drops the
        // selection, so the user selects again)
        for (int attempt = 0; attempt < 5 && !missed.isEmpty2(); attempt++) {
            AppStart.await(() -> missed.editBtn.performClick() && missed.clearBtn.getVisibility() == View.VISIBLE);
            AppStart.await(() -> missed.clearBtn.performClick() && ShadowDialog.getLatestDialog() instanceof MaterialDialog
                    && AppStart.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                            .contains(main.getString(R.string.DeleteSelectedCallsConfirmation)));
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            AppStart.await(() -> missed.editBtn.getVisibility() == View.VISIBLE && missed.isEmpty2());
        }

        assertTrue(rows(missed).isEmpty());
        String state = AppLoginTest.boxState();
        assertFalse(state.contains("\"callId\": \"1\""));
        assertFalse(state.contains("\"callId\": \"3\""));
        root.findViewById(R.id.button1).performClick();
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

        // a contact opens on its own screen with its numbers
        book.listview.performItemClick(null, 1, 1);
        Activity contact = AppStart.follow(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> AppStart.visibleTexts(contact.getWindow().getDecorView()).contains("Meier Anna"));
        assertTrue(AppStart.visibleTexts(contact.getWindow().getDecorView()).contains("044 111 11 11"));

        // Edit: the first name changed and a mobile number added, Done saves them on the box
        shadowOf(contact).clickMenuItem(R.id.item_edit);
        StargateContactEditActivity edit = (StargateContactEditActivity) AppStart.follow(contact);
        AppStart.await(() -> edit.contact != null && "Anna".contentEquals(edit.firstNameEdit.getText()));
        edit.firstNameEdit.setText("Annette");
        edit.mobileEdit.setText("0795555555");
        edit.buttonDone.performClick();
        AppStart.await(edit::isFinishing);
        String state = AppLoginTest.boxState();
        assertTrue(state.contains("\"formattedName\": \"Meier Annette\""));
        assertTrue(state.contains("0795555555"));
        // back on the list, the box's phone book is read again
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).contains("Annette Meier"));
        assertEquals(Arrays.asList("Beat Brunner", "Annette Meier"), contacts(book));

        // Add: the list's add button opens a new contact, Done adds it to the box
        book.findViewById(R.id.tab_action_add).performClick();
        StargateContactEditActivity add = (StargateContactEditActivity) AppStart.follow(main);
        StorageFilesTest.away(main);
        add.firstNameEdit.setText("Zoe");
        add.lastNameEdit.setText("Amrein");
        add.homeEdit.setText("0446666666");
        add.buttonDone.performClick();
        AppStart.await(add::isFinishing);
        assertTrue(AppLoginTest.boxState().contains("\"formattedName\": \"Amrein Zoe\""));
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).size() == 3);
        assertEquals(Arrays.asList("Zoe Amrein", "Beat Brunner", "Annette Meier"), contacts(book));
        assertEquals(Arrays.asList("A", "B", "M"), Arrays.asList(book.adapter.getSections()));

        // Delete from the contact's screen: asked, then removed from the box and from the list
        book.listview.performItemClick(null, 1, 1);
        Activity brunner = AppStart.follow(main);
        StorageFilesTest.away(main);
        AppStart.await(() -> AppStart.visibleTexts(brunner.getWindow().getDecorView()).contains("Brunner Beat"));
        shadowOf(brunner).clickMenuItem(R.id.item_delete);
        AppStart.await(() -> WarningDialog.instance != null
                && AppLoginTest.tap(WarningDialog.instance.getView(), brunner.getString(R.string.DeleteContact)));
        AppStart.await(brunner::isFinishing);
        assertFalse(AppLoginTest.boxState().contains("Brunner"));
        StorageFilesTest.back(main);
        AppStart.await(() -> contacts(book).size() == 2);
        assertEquals(Arrays.asList("Zoe Amrein", "Annette Meier"), contacts(book));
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
