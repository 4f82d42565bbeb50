/*
 * Lists the phone's contacts through a MobileContactsAdapter and exports the selected ones to the
 * box contacts held by contactsManager. On every resume the box contacts are loaded into
 * stargateContacts. Until that load succeeds, export is refused and only the button state is
 * updated. checkSelectedContactsNum compares the selected contacts not yet on the box with the
 * free slots (getMaxContactsNum minus box size), then shows either a too-many warning or the free
 * count. Export runs through ExportContactsHandler, which takes the head of the adapter's
 * selection one asynchronous add or edit at a time and removes each finished contact. It re-enters
 * exportContact until the selection empties, the user aborts or a request fails, and then reloads
 * the box contacts.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.adapter.MobileContactsAdapter;
import com.dorvovex.internetboxsettingslibrary.dialog.ConfirmationDialog;
import com.dorvovex.internetboxsettingslibrary.model.Contact;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.util.DialogUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.List;

/**
 * Activity showing contacts list form Android.
 * <p/>
 * User can select here contacts to export
 *
 */
public class MobileContactsListActivity extends ContactsListActivity {
    private static String TAG = "MobileContactsListActivity";
    private Dialog importDialog;
    private Button importBtn;
    /**
     * The export run in progress; the abort button of the progress dialog sets its cancel flag,
     * which is read before the next contact is taken.
     */
    private ExportContactsHandler exportContactsHandler;
    /**
     * Contacts currently on the box; null until the first successful load, and while null both the
     * export and the free-slot check are skipped.
     */
    private List<Contact> stargateContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new MobileContactsAdapter(this), true);
        importBtn = (Button) findViewById(R.id.button_import);
        importBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExportContactsClick();
            }
        });
        importBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume so the free-slot count and the duplicate checks use the box's
        // current list.
        getStargateContacts();
    }

    private void getStargateContacts() {
        showProgressDialog();
        contactsManager.getContacts(new ContactsManager.ContactsResponseHandler() {
            @Override
            public void handleResponse(List<Contact> contacts) {
                // A null list is the failure case: it goes to handleError and leaves
                // stargateContacts as it was.
                if (contacts != null) {
                    dismissProgressDialog();
                    stargateContacts = contacts;
                    checkSelectedContactsNum();
                } else handleError(true);
            }

            @Override
            public Context context() {
                return MobileContactsListActivity.this;
            }
        });
    }

    /**
     * Checks if user is allowed to export contacts to internet box.
     * It depends if he has selected at least one contact to export
     * and if the internet box contacts have been loaded.
     *
     * @return true if it is possible and false otherwise.
     */
    private boolean isExportAvailable() {
        return !adapter.getSelected().isEmpty() &&
                stargateContacts != null;
    }

    /**
     * Count number of contacts user has to unselect, if they has diff. Otherwise returns 0 or less.
     *
     * @return number of contacts user has to unselect
     */
    private int countContactsToUnselect() {
        // Example: max 100, box holds 95, 8 new contacts selected gives 8 - max(5, 0) = 3 to
        // unselect; with 2 new it gives -3, shown as 3 free; with the box over the max, max()
        // clamps free slots to 0, so every new contact counts.
        return countNewStargateContacts() - Math.max(ContactsManager.getMaxContactsNum() - stargateContacts.size(), 0);
    }

    private void setUnselectContactsMsg() {
        TextView recordCountView = (TextView) findViewById(R.id.records_count_textview);
        recordCountView.setText(R.string.ToManySelected);
        findViewById(R.id.select_contacts_line).setBackgroundColor(getResources().getColor(R.color.red_settings));
    }

    private void setImportBtnState() {
        // Depends only on the selection, so the button can be enabled before box contacts are
        // loaded; the click is then ignored by isExportAvailable.
        if (adapter.getSelected().isEmpty()) {
            importBtn.setEnabled(false);
            importBtn.setBackgroundResource(R.drawable.btn_inactive);
        } else {
            importBtn.setEnabled(true);
            importBtn.setBackgroundResource(R.drawable.btn_active);
        }
    }

    @Override
    public void checkSelectedContactsNum() {
        setImportBtnState();
        // Without box contacts the overflow can't be computed, so only the button state changes.
        if (stargateContacts != null) {
            int contactsToUnselectNum = countContactsToUnselect();
            if (contactsToUnselectNum > 0) {
                setUnselectContactsMsg();
            } else {
                //show diff.
                setFreeContactsCount(-contactsToUnselectNum);
                // Grey replaces the red set by setUnselectContactsMsg once the selection fits
                // again.
                findViewById(R.id.select_contacts_line).setBackgroundColor(getResources().getColor(R.color.grey_settings));
            }
        }
    }

    /**
     * Counts selected contacts that are not on the box yet. A selected contact found on the box
     * takes one off the count, however many box entries it equals.
     */
    private int countNewStargateContacts() {
        List<Contact> selected = adapter.getSelected();
        int newContacts = selected.size();
        for (Contact contact : selected) {
            for (Contact stargateContact : stargateContacts) {
                // The break keeps it to one decrement per selected contact; a match with different
                // phones still counts as existing, since export overwrites that entry instead of
                // adding one.
                if (contact.equals(stargateContact)) {
                    newContacts--;
                    break;
                }
            }
        }
        return newContacts;
    }

    @Override
    protected void onExportContactsClick() {
        // A click with nothing selected or box contacts not yet loaded does nothing.
        if (isExportAvailable()) {
            int contactsToUnselectNum = countContactsToUnselect();
            // The same overflow rule as checkSelectedContactsNum; export is refused with a dialog
            // while new contacts exceed free slots.
            if (contactsToUnselectNum > 0) {
                DialogUtils.showAlertDialog(this,
                        getString(R.string.ToManySelected),
                        String.format(getString(R.string.PleaseUnselectContacts, contactsToUnselectNum)),
                        null);
            } else {
                showImportProgressDialog();
                // The constructor starts exporting at once, so the first add request or
                // confirmation is already under way when this assignment happens.
                exportContactsHandler = new ExportContactsHandler();
            }
        }
    }

    private void showImportProgressDialog() {
        importDialog = DialogUtils.createCustomDialog(this,
                R.layout.import_progress_dialog,
                R.string.ImportInProgress,
                R.string.Abort,
                new Dialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only stops the loop before the next contact; a request already sent
                        // still answers, and its continueExport pass sees the flag and finishes.
                        exportContactsHandler.cancel = true;
                    }
                });
        DialogUtils.showDialog(this, importDialog);
    }

    private void onExportFinished(boolean canceled) {
        app.settingAnalyticsReport(TrackingHelper.Page.PHONEBOOK_EXPORT_DONE);
        // The select-all box is cleared only when everything was exported; after a cancel the rest
        // stays selected.
        if (adapter.getSelected().isEmpty())
            all.setChecked(false);
        adapter.notifyDataSetChanged();
        DialogUtils.dismissDialog(importDialog);
        // After success the box contacts are reloaded when the user taps OK; after a cancel they
        // are reloaded straight away.
        if (!canceled)
            DialogUtils.showDialog(this,
                    DialogUtils.createCustomDialog(this,
                            R.layout.import_success_dialog,
                            R.string.ImportSuccessful,
                            R.string.OK,
                            new Dialog.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getStargateContacts();
                                }
                            }));
        else
            getStargateContacts();
    }

    private void onExportFailed(Contact failedContact) {
        Log.d(TAG, "Export contacts failed on contact: " + failedContact);
        adapter.notifyDataSetChanged();
        DialogUtils.dismissDialog(importDialog);
        // The failed contact and all later ones stay selected.
        handleError(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    private class ExportContactsHandler implements ContactsManager.AddContactResponseHandler {
        private boolean cancel;
        /**
         * Box entry to overwrite if the user confirms; set only when a match with different phones
         * is found.
         */
        private Contact stargateContact;
        /**
         * The contact being processed, always the head of the selection; continueExport removes it
         * when its request ends.
         */
        private Contact contact;

        ExportContactsHandler() {
            exportContact();
        }

        private void exportContact() {
            List<Contact> selected = adapter.getSelected();
            boolean next = true;
            // The loop only runs on for contacts skipped as identical; an add request or a
            // confirmation dialog ends it with next false, and the callback resumes through
            // continueExport, so one request is in flight at a time. When the selection is empty
            // or cancel is set, onExportFinished ends the run.
            while (!selected.isEmpty() && !cancel && next) {
                next = false;
                contact = selected.get(0);
                boolean found = false;
                boolean sameStargatePhones = false;
                for (Contact stargateContact : stargateContacts) {
                    if (contact.equals(stargateContact)) {
                        found = true;
                        // Equal contacts with different phones lead to the overwrite question
                        // below.
                        sameStargatePhones = contact.equalsStargatePhones(stargateContact);
                        if (!sameStargatePhones)
                            this.stargateContact = stargateContact;
                        break;
                    }
                }

                if (!found) {
                    contactsManager.addContact(contact, this);
                } else if (!sameStargatePhones) {
                    // The progress dialog is hidden while the question is shown; onOK reopens it.
                    DialogUtils.dismissDialog(importDialog);
                    final ConfirmationDialog dialog = new ConfirmationDialog(MobileContactsListActivity.this,
                            MobileContactsListActivity.this.getString(R.string.ContactAlreadyOnTheInternetBox,
                                    contact.toString()),
                            R.string.Overwrite,
                            R.string.KeepIt,
                            new ConfirmationDialog.Handler() {
                                @Override
                                public void onOK(ConfirmationDialog dialog) {
                                    showImportProgressDialog();
                                    // Only the phone is copied onto the box entry before it is
                                    // edited.
                                    stargateContact.setPhone(contact.getPhone());
                                    contactsManager.editContact(stargateContact, new ContactsManager.EditContactResponseHandler() {
                                        @Override
                                        public void handleResponse(Boolean success) {
                                            onEditFinished(success);
                                        }

                                        @Override
                                        public Context context() {
                                            return MobileContactsListActivity.this;
                                        }
                                    });
                                }

                                @Override
                                public void onCancel(ConfirmationDialog dialog) {
                                    // Keep it leaves the box entry unchanged, drops the contact
                                    // from the selection and goes on.
                                    continueExport();
                                }
                            });
                    dialog.show();
                } else {
                    //already exists. Skip it
                    selected.remove(contact);
                    // Already on the box with the same phones, so no request is made and the loop
                    // takes the next contact at once.
                    next = true;
                }
            }
            //finished or canceled
            if (selected.isEmpty() || cancel)
                onExportFinished(cancel);
        }

        @Override
        public void handleResponse(String response) {
            // A null response stops the export as a failure; any other string counts as added.
            if (response == null)
                onExportFailed(contact);
            else
                continueExport();
        }

        @Override
        public Context context() {
            return MobileContactsListActivity.this;
        }

        private void onEditFinished(Boolean success) {
            // Only null stops the export; both true and false go on to the next contact.
            if (success == null)
                onExportFailed(contact);
            else
                continueExport();
        }

        private void continueExport() {
            // Drops the finished contact from the selection before the next pass.
            adapter.getSelected().remove(contact);
            exportContact();
        }
    }
}
