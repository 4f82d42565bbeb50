/*
 * Lets the user tick phone contacts and copy them into the box's contact list through
 * ContactsManager, within a contact limit. loadContacts fills existingContacts, which the count
 * checks and the import both compare against. An import click checks the ticks and the limit, then
 * shows a progress dialog and creates an ImportTask that handles the ticked contacts one at a
 * time: it adds new ones, asks before overwriting matches whose phones differ, and passes
 * identical matches through. When the stream finishes, or the task is cancelled, completeImport
 * closes the progress dialog and then either shows a success dialog or reloads the contacts.
 */
package com.dorvovex.internetbox.views.voip;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Contact;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.ui.DialogFactory;
import app.ui.content.VoipContactMergeListener;
import app.ui.content.VoipImportDialogListener;
import app.ui.content.VoipImportFetchListener;
import app.contacts.ContactsManager;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.Pair;
import kotlin.Triple;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Class used to import contacts from mobile into stargate. Those contacts can be merged.
 */
public class VoipImportMobileContactsView extends VoipMobileContactsView {
    public Button importBtn;
    /**
     * Tracks the select-all toggle; completeImport forces it to true before clicking the toggle so
     * that the click flips it back to false.
     */
    public boolean allSelected = false;
    public View selectContactsLine;
    /**
     * Holds whichever progress or success dialog was built last; completeImport and onContactSaved
     * dismiss it through this field.
     */
    public Dialog dialog;
    public ConstraintLayout mainLayout;
    public TextView selectedCountText;
    public TextView selectAllText;
    /**
     * The running import, if any; onDetachedFromWindow cancels it, and its own completion clears
     * it only if it is still the current task.
     */
    public ImportTask importTask;
    /**
     * Stays null until loadContacts succeeds; canImport refuses to start while it is null, and the
     * count and import loops read it.
     */
    public List<Contact> existingContacts;

    @Override
    public void setupList() {
        super.setupList();
        if (isMultiSelect()) {
            // Among multi-select screens, the import button is shown only when the view was opened
            // from settings.
            importBtn.setVisibility(isFromSettings() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setListeners() {
        super.setListeners();
        if (isMultiSelect()) {
            importBtn.setOnClickListener(v -> onImportClick());
            // selectAllText is an optional binding and is null when the layout has no such view.
            if (selectAllText != null) {
                selectAllText.setOnClickListener(v -> {
                    if (allSelected) {
                        allSelected = false;
                        adapter.deselectAll();
                        selectAllText.setText(R.string.SelectAll);
                    } else {
                        allSelected = true;
                        adapter.selectAll();
                        selectAllText.setText(R.string.UnselectAll);
                    }
                    adapter.notifyDataSetChanged();
                });
            }
        }
    }

    public final int getImportableCount() {
        // Returns how many new contacts exceed the free slots, so a positive value means the
        // import is over the limit. Example: limit 100 with 95 existing gives 5 free; 8 new
        // contacts gives 3. Math.max keeps free slots at 0 when existing already exceeds the
        // limit. Needs existingContacts to be set, which onImportClick checks through canImport.
        int newContacts = countNewContacts(), freeContacts = Math.max(ContactsManager.getContactLimit() - existingContacts.size(), 0);
        return newContacts - freeContacts;
    }

    /**
     * Starts from the ticked count and subtracts each ticked contact that equals an existing one;
     * the break makes each ticked contact count at most once. Example: 5 ticked, 2 already
     * present, gives 3.
     */
    public final int countNewContacts() {
        List<Contact> importing = adapter.getCheckedItems();
        int result = importing.size();
        for (Contact checked : importing) {
            for (Contact imported : existingContacts) {
                if (checked.equals(imported)) {
                    result--;
                    break;
                }
            }
        }
        return result;
    }

    public final boolean canImport() {
        return !adapter.getCheckedItems().isEmpty() && existingContacts != null;
    }

    public void onImportClick() {
        Log.d(this, "<ENCODED>Y/ifDRjovvupAGwh/Mjm2+aPMoajT/ZA2clEZ7bC1SeUXTICdR//Snqa0/7vpi40</ENCODED>");
        if (canImport()) {
            int importable = getImportableCount();
            // Over the limit: the info dialog gets the limit and the overflow, and no import
            // starts.
            if (importable > 0) {
                DialogFactory.showInfoDialog(ContactsManager.getContactLimit(), importable);
            } else {
                showProgressDialog();
                // The ImportTask constructor starts the import at once; the provider reads the
                // adapter's checked items each time it is called.
                importTask = new ImportTask(() -> adapter.getCheckedItems());
            }
        }
    }

    public final void showProgressDialog() {

        // The Abort button is wired to VoipImportDialogListener with this view.
        MaterialDialog.Builder builder = DialogFactory.createTextBuilder(R.string.ImportInProgress, R.string.Abort, new VoipImportDialogListener(this));
        DialogFactory.setCustomImageView(builder, R.layout.import_progress_dialog, R.id.bubbles, R.drawable.contacts_import_progress);
        dialog = builder.build();
        BaseDialogUtils.showDialog(dialog);
    }

    public final void showSuccessDialog() {
        // The OK button is wired to VoipImportFetchListener with this view.
        MaterialDialog.Builder builder = DialogFactory.createTextBuilder(R.string.ImportSuccessful, R.string.OK, new VoipImportFetchListener(this));
        DialogFactory.setCustomImageView(builder, R.layout.import_success_dialog, R.id.bubbles, R.drawable.contacts_import_success);
        dialog = builder.build();
        BaseDialogUtils.showDialog(dialog);
    }

    public void getStargateContacts() {
        loadContacts(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_contact_list;
    }

    @Override
    public void onSelectionChanged() {
        importBtn.setEnabled(!adapter.getCheckedItems().isEmpty());
        // The count is prefixed to the localized label; 3 checked items gives "3 " followed by the
        // Selected string.
        String selectedCountString = String.format("%d " + getContext().getString(R.string.Selected), adapter.getCheckedItems().size());
        selectedCountText.setText(selectedCountString);
    }

    @Override
    public void onDetachedFromWindow() {
        // cancel disposes the stream and runs completeImport(true), which reloads the contacts
        // instead of showing success.
        if (importTask != null) {
            importTask.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        // The base resume is skipped while the list is in selection mode.
        if (!isInSelectionMode()) {
            super.onResume();
        }
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public void updateStargate() {
        loadContacts(false);
    }

    @Override
    public void onContactsLoaded() {
        // An absent adapter counts as no contacts, so the select line is hidden.
        boolean noContacts = adapter == null || adapter.isEmpty();
        if (isMultiSelect()) {
            selectContactsLine.setVisibility(noContacts ? View.GONE : View.VISIBLE);
        }
        super.onContactsLoaded();
    }

    public void loadContacts(boolean showImportDialog) {
        // The loading dialog appears only when showImportDialog is true, but doAfterTerminate
        // dismisses the current dialog after both success and error. On success the fetched list
        // becomes existingContacts and the selection UI is refreshed; on error the view switches
        // to selection mode. Both run only while an activity is attached.
        disposables.add(getContactsManager().getAllContacts()
                .doOnSubscribe(disposable -> {
                    if (showImportDialog) DialogFactory.showLoadingDialog();
                })
                .doAfterTerminate(DialogFactory::dismissCurrentDialog)
                .subscribe(contacts -> {
                    existingContacts = contacts;
                    if (getActivity() != null) {
                        onSelectionChanged();
                    }
                }, e -> {
                    if (getActivity() != null) {
                        setSelectionMode(true);
                    }
                }));
    }

    public final void completeImport(boolean abort) {
        Log.d(this, "<ENCODED>v10xUJKI5B0Mfcanu7I4xKHw79vjmuuHbFTlXjvhF7rXWpUgqc5Xwsh7nW/zzl7C</ENCODED>");
        // When no ticks are left, setting allSelected to true and then clicking runs the toggle
        // listener's deselect branch, which resets the flag and restores the SelectAll label.
        if (adapter.getCheckedItems().isEmpty()) {
            allSelected = true;
            selectAllText.performClick();
        }
        adapter.notifyDataSetChanged();
        BaseDialogUtils.dismissDialog(dialog);
        // A normal finish shows the success dialog; an abort reloads contacts with the loading
        // dialog.
        if (!abort) {
            showSuccessDialog();
        } else {
            getStargateContacts();
        }
    }

    /**
     * Runs for each contact whose add or save failed: it closes the current dialog and returns to
     * selection mode while the stream goes on.
     */
    public final void onContactSaved(Contact contact) {
        Log.d(this, "<ENCODED>1E7KsqtNvdqclcbm44gbrfM1xgFh5BNVdC77c2+b/1PzrHj42daXEJE6AYpiQhIxtn2rbEQS6UkDEvgJ8pqOCQ==</ENCODED>", contact);
        adapter.notifyDataSetChanged();
        BaseDialogUtils.dismissDialog(dialog);
        setSelectionMode(true);
    }

    @Override
    public boolean isStargateEnabled() {
        return true;
    }

    public class ImportTask {
        public final VoipImportMobileContactsView owner = VoipImportMobileContactsView.this;
        public final Provider<List<Contact>> contacts;

        public Disposable disposable;

        public ImportTask(Provider<List<Contact>> contacts) {
            this.contacts = contacts;
            startImport();
        }

        @SuppressLint("StringFormatInvalid")
        public final void startImport() {
            // Disposes any earlier subscription so a restart never runs two imports at once.
            DisposableUtils.dispose(disposable);
            // A copy is walked: each success leaves the ticked list the provider returns.
            disposable = Observable
                    .fromIterable(new ArrayList<>(contacts.get()))
                    .map(contact -> {
                        boolean existsInStargate = false;
                        Contact overwrite = null;
                        // Finds the first existing contact equal to this one; if its phones
                        // differ, that entry becomes the overwrite target. Example: a match with
                        // the same phones yields (contact, true, null).
                        for (Contact stargateContact : existingContacts) {
                            if (contact.equals(stargateContact)) {
                                existsInStargate = true;
                                if (!contact.equalsStargatePhones(stargateContact)) {
                                    overwrite = stargateContact;
                                }
                                break;
                            }
                        }
                        return new Triple<>(contact, existsInStargate, overwrite);
                    })
                    .concatMapSingle(contactStatusTuple -> {
                        Contact contact = contactStatusTuple.getFirst();
                        final Boolean existsInStargate = contactStatusTuple.getSecond();
                        Contact overwrite = contactStatusTuple.getThird();
                        // A new contact is added; completion maps to (true, contact) and any error
                        // to (false, contact).
                        if (!existsInStargate) {
                            return getContactsManager().addContact(contact.prepareForExport())
                                    .toSingleDefault(new Pair<>(true, contact))
                                    .onErrorReturnItem(new Pair<>(false, contact));
                        } else if (overwrite != null) {
                            // The emitter goes to VoipContactMergeListener, and whatever contact
                            // it emits is saved. The progress dialog is dismissed on subscribe,
                            // before the prompt shows. If the Maybe completes without a value,
                            // nothing is saved and the contact still counts as a success.
                            return Maybe.<Contact>create(emitter -> BaseDialogUtils.showDialog(DialogFactory.showPositiveDialog(
                                    null,
                                    getContext().getString(R.string.ContactAlreadyOnTheInternetBox, contact.getFormattedName()),
                                    new VoipContactMergeListener(this, overwrite, contact, emitter),
                                    R.string.Overwrite,
                                    R.string.KeepIt)))
                                    .doOnSubscribe(disposable -> BaseDialogUtils.dismissDialog(dialog))
                                    .flatMapCompletable(selected -> getContactsManager().saveContact(selected.prepareForExport()))
                                    .toSingleDefault(new Pair<>(true, contact))
                                    .onErrorReturnItem(new Pair<>(false, contact));
                        } else {
                            // An identical entry already exists, so it counts as a success without
                            // any call.
                            return Single.just(new Pair<>(true, contact));
                        }
                    })
                    .subscribe(contactActivityState -> {
                        boolean success = contactActivityState.getFirst();
                        Contact contact = contactActivityState.getSecond();
                        if (success) {
                            // Successful contacts leave the list the provider returns, which
                            // countNewContacts and completeImport later read.
                            contacts.get().remove(contact);
                        } else {
                            onContactSaved(contact);
                        }
                    }, e -> Log.e(this, "horrible error happened!", e), () -> {
                        // Clears the field only if no newer task has replaced this one, then
                        // finishes as a normal completion.
                        if (importTask == this) {
                            importTask = null;
                        }
                        completeImport(false);
                    });
        }

        /**
         * Stops the stream and finishes with abort set, which skips the success dialog and reloads
         * contacts.
         */
        public final void cancel() {
            DisposableUtils.dispose(disposable);
            completeImport(true);
        }
    }
}
