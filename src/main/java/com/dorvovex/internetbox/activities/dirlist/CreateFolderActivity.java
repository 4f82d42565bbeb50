/*
 * Collects a name for a new folder on the NAS, or a new name for an existing entry, and sends the
 * matching request through NasService. onCreate reads the target path, disk and mode from the
 * launching intent. The text watcher invalidates the options menu on every edit, so
 * onPrepareOptionsMenu shows the submit item only while the trimmed name passes isValidName.
 * Tapping that item validates again with dialogs, then submit runs the request and, on OK, returns
 * the chosen name to the caller with RESULT_OK.
 */
package com.dorvovex.internetbox.activities.dirlist;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.NASActivity;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

import app.api.NasService;
import app.ui.DialogFactory;
import app.ui.TextHelper;

import io.reactivex.Single;

public class CreateFolderActivity extends NASActivity {
    public EditText nameInput;
    /**
     * Name given in the "oldName" extra in rename mode; it prefills the input and is sent as the
     * old name in the rename request.
     */
    public String originalName;
    public String path;
    public String disk;
    /**
     * Trimmed text of the input, refreshed both in onPrepareOptionsMenu and on menu selection;
     * submit reads this value.
     */
    public String folderName;
    /**
     * True only when the intent's requestCode extra is 6; it picks the menu, the title and the
     * request type.
     */
    public boolean isRename;

    public CreateFolderActivity() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The rename and create menus are separate resources, and onPrepareOptionsMenu toggles
        // whichever submit item belongs to the current mode.
        getMenuInflater().inflate(this.isRename ? R.menu.rename_menu : R.menu.create_folder_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.item_create_folder || id == R.id.item_rename) {
            // The name is read again here instead of using the value from the last menu
            // preparation, so a name of only spaces trims to empty and fails validation.
            this.folderName = this.nameInput.getText().toString().trim();
            // With dialogs enabled, an invalid name shows an alert and falls through to the
            // superclass handler.
            if (this.isValidName(this.folderName, true)) {
                if (id == R.id.item_create_folder) {
                    this.submit(true);
                } else {
                    this.submit(false);
                }

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.folderName = this.nameInput.getText().toString().trim();
        // Silent check: while the name is empty or rejected by TextHelper, the submit item is
        // hidden and no alert is shown.
        boolean valid = this.isValidName(this.folderName, false);
        menu.findItem(this.isRename ? R.id.item_rename : R.id.item_create_folder).setVisible(valid);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPause() {
        ActivityUtils.hideKeyboard();
        super.onPause();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // initActivity runs in place of super.onCreate and sets the create_folder layout, so the
        // findViewById calls below can find their views.
        super.initActivity(savedInstanceState, R.layout.create_folder);
        this.nameInput = (EditText) this.findViewById(R.id.folder_name);
        this.nameInput.addTextChangedListener(new CreateFolderActivity.NameTextWatcher());
        Intent intent = this.getIntent();
        this.path = intent.getStringExtra("path");
        // A missing "path" falls back to the NAS's current path, and a missing "disk" falls back to
        // its root disk.
        if (this.path == null) {
            this.path = this.application.getDeviceController().getCurrentPath();
        }
        this.disk = intent.getStringExtra("disk");
        if (disk == null) {
            disk = this.application.getDeviceController().getRootDiskName();
        }
        // Any requestCode other than 6, including a missing one that reads as -1, means create
        // mode.
        this.isRename = intent.getIntExtra("requestCode", -1) == 6;
        String extension;
        if (this.isRename) {
            this.originalName = intent.getStringExtra("oldName");
            this.nameInput.setText(this.originalName);
            this.setTitle(R.string.Rename);
            // A nonzero icon extra marks a file rename: the icon replaces the default one and the
            // hint switches to the file name text.
            int icon = intent.getIntExtra("icon", 0);
            // The selection end starts at the full length of the old name.
            int selectEnd = this.originalName.length();
            if (icon != 0) {
                ((ImageView)this.findViewById(R.id.icon)).setImageResource(icon);
                this.nameInput.setHint(R.string.File_name);
                extension = intent.getStringExtra("extension");
                if (!TextUtils.isEmpty(extension)) {
                    int extLen = extension.length();
                    // The extension and its dot are left out of the initial selection; for
                    // example, "photo.jpg" with extension "jpg" gives 9 - (3 + 1) = 5, which
                    // selects "photo".
                    selectEnd -= extLen + 1;
                    // Edits that reach into the extension keep the existing text there
                    this.nameInput.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
                        // dest.length() - extLen - 1 is the index of the dot; for "photo.jpg" that
                        // is 5. An edit whose range ends after index 5 gets back the text it would
                        // replace, so nothing changes, while returning null accepts edits within
                        // "photo".
                        if (dend > dest.length() - extLen - 1) {
                            return dest.subSequence(dstart, dend);
                        }
                        return null;
                    }});
                }
            }

            // Selects only the base name, so typing replaces it while the extension stays.
            this.nameInput.setSelection(0, selectEnd);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        this.nameInput.requestFocus();
    }

    /**
     * Builds a create or rename request for the current device port, disk and path and subscribes
     * to it; the result decides whether the activity finishes.
     */
    public final void submit(boolean createFolder) {
        Single<NASResultCode> request;
        if (createFolder){
            request = NasService.getInstance().createFolder(application.getDevicePort(), this.disk, this.path, folderName);
        } else {
            request = NasService.getInstance().renameDirectory(application.getDevicePort(), this.disk, this.path, this.originalName, this.folderName);
        }

        // Keeps the subscription in the shared disposables container.
        disposables.add(
                request
                        .doOnSubscribe(_disposable -> this.hideScreen())
                        .doOnEvent((_code, _error) -> DialogFactory.dismissCurrentDialog())
                        .subscribe((code) -> {
                            // Only OK finishes the activity; ALREADY_EXISTS_ERROR gets its own
                            // message and any other code gets the generic error, which leaves the
                            // user on this screen to try again.
                            if (code == NASResultCode.OK) {
                                Log.d(this, "<ENCODED>0r9kbgkF1P1my/P1dVaiw/HX7GTIHcFUD0jKdvc44fU=</ENCODED>" + this.folderName);
                                ActivityUtils.hideKeyboard();
                                Intent resultData = new Intent();
                                // The caller reads the new name from the "name" extra.
                                resultData.putExtra("name", this.folderName);
                                setResult(RESULT_OK, resultData);
                                this.finish();
                            } else if (code == NASResultCode.ALREADY_EXISTS_ERROR) {
                                this.showMessageDialog(Integer.valueOf(R.string.FileFolderAlreadyExists));
                            } else {
                                this.showMessageDialog(Integer.valueOf(R.string.ErrorHasOccurred));
                            }

                        }, (error) -> {
                            // A failed request shows the same generic error as an unexpected
                            // result code.
                            Log.e(this, "<ENCODED>eDS75Gh/oVLn64Aa6u462VM/TNxvYgLzeIhfLFKg1T2jA8ijwLUFqJ5/kmTQW4Qg</ENCODED>", error.getMessage());
                            this.showMessageDialog(Integer.valueOf(R.string.ErrorHasOccurred));
                        })
                );
    }

    /**
     * Checks for an empty name first, then calls TextHelper.isValidFileName. With showDialog true
     * the first failing check also shows its alert; otherwise the same result is computed
     * silently.
     */
    public final boolean isValidName(String name, boolean showDialog) {
        boolean isValid = false;
        if (showDialog) {
            if (TextUtils.isEmpty(name)) {
                DialogFactory.showAlertDialog(this.getString(R.string.Empty_name));
            } else if (!TextHelper.isValidFileName(name)) {
                DialogFactory.showAlertDialog(this.getString(R.string.Illegal_characters_in_name));
            } else {
                isValid = true;
            }
        } else {
            isValid = !TextUtils.isEmpty(name) && TextHelper.isValidFileName(name);
        }

        return isValid;
    }

    /**
     * Only afterTextChanged acts: each edit invalidates the menu, so onPrepareOptionsMenu runs the
     * name check again.
     */
    class NameTextWatcher implements TextWatcher {
        public NameTextWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            CreateFolderActivity.this.invalidateOptionsMenu();
        }
    }
}
