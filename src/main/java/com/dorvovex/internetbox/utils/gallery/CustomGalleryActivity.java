package com.dorvovex.internetbox.utils.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;

import app.gallery.helpers.GalleryItem;
import app.gallery.helpers.LoadMediaThread;
import app.gallery.helpers.PickResultClickListener;
import app.gallery.helpers.SelectionClickListener;
import app.gallery.helpers.StoragePermissions;
import app.ui.DialogFactory;

import permissions.dispatcher.PermissionRequest;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Picks pictures and videos from the device for upload. With the "isMultiPick" extra the user
 * checks several and confirms with OK, and the paths go back under "all_path"; otherwise one tap
 * returns its path under "single_path". The media are read once storage access is granted.
 */
public class CustomGalleryActivity extends BaseActivity {

    public GalleryAdapter adapter;
    public GridView gridGallery;
    public Button btnGalleryOk;
    public CheckBox selectAll;
    public TextView emptyView;
    public boolean isMultiPick;

    private final CompoundButton.OnCheckedChangeListener selectAllListener =
            (button, checked) -> {
                adapter.setAllSelected(checked);
                btnGalleryOk.setEnabled(adapter.hasSelection());
            };

    public static GalleryAdapter getAdapter(CustomGalleryActivity activity) {
        return activity.adapter;
    }

    /** Every picture and video in the device's shared storage, newest first. */
    public static ArrayList<GalleryItem> getMediaList(CustomGalleryActivity activity) {
        ArrayList<GalleryItem> media = new ArrayList<>();
        addMedia(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, media);
        addMedia(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, media);
        Collections.sort(media);
        return media;
    }

    private static void addMedia(Activity activity, Uri uri, boolean isVideo, ArrayList<GalleryItem> media) {
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null) {
                return;
            }
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            int dateColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED);
            while (cursor.moveToNext()) {
                String path = cursor.getString(pathColumn);
                if (path != null) {
                    media.add(new GalleryItem(path, cursor.getLong(dateColumn), isVideo));
                }
            }
        }
    }

    /** Shows the empty note when there is nothing to pick and enables OK while something is checked. */
    public static void refreshViews(CustomGalleryActivity activity) {
        boolean empty = activity.adapter.getCount() == 0;
        activity.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        activity.gridGallery.setVisibility(empty ? View.GONE : View.VISIBLE);
        activity.btnGalleryOk.setEnabled(activity.adapter.hasSelection());
        activity.setSelectAllState(activity.adapter.areAllSelected());
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_custom_gallery);

        isMultiPick = getIntent().getBooleanExtra("isMultiPick", false);
        adapter = new GalleryAdapter(this, isMultiPick);

        gridGallery = findViewById(R.id.gridGallery);
        btnGalleryOk = findViewById(R.id.btnGalleryOk);
        selectAll = findViewById(R.id.gallerySelectAll);
        emptyView = findViewById(R.id.galleryEmpty);

        gridGallery.setAdapter(adapter);
        if (isMultiPick) {
            gridGallery.setOnItemClickListener(new SelectionClickListener(this));
            selectAll.setOnCheckedChangeListener(selectAllListener);
            btnGalleryOk.setOnClickListener(view -> returnSelection());
            btnGalleryOk.setEnabled(false);
        } else {
            gridGallery.setOnItemClickListener(new PickResultClickListener(this));
            selectAll.setVisibility(View.GONE);
            btnGalleryOk.setVisibility(View.GONE);
        }

        StoragePermissions.requestStoragePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    /** Reads the media on a background thread while the loading dialog shows. */
    public void startLoading() {
        DialogFactory.showLoadingDialog();
        new LoadMediaThread(this).start();
    }

    public void showRationale(PermissionRequest request) {
        DialogFactory.showConfirmDialog(request, R.string.PermissionExternalStorageRationale);
    }

    /**
     * Storage access was refused for good: the dialog points the user to the settings and closes
     * the gallery when it goes.
     */
    public void requestStoragePermission() {
        DialogFactory.showPermissionNeverAskDialog(true);
    }

    public void close() {
        finish();
    }

    /** Sets the select-all box to match the checks without acting on it again. */
    public void setSelectAllState(boolean allSelected) {
        selectAll.setOnCheckedChangeListener(null);
        selectAll.setChecked(allSelected);
        if (isMultiPick) {
            selectAll.setOnCheckedChangeListener(selectAllListener);
        }
    }

    public final void returnSelection() {
        Intent result = new Intent().putExtra("all_path", adapter.getSelectedPaths());
        setResult(Activity.RESULT_OK, result);
        finish();
    }
}
