/*
 * Downloads one file into a cache folder and previews it inside a fragment. onResume reads the
 * file details from the fragment arguments, or from the host activity's intent when there are
 * none. It then checks whether the extension can be displayed and starts a FileDownloadTask unless
 * the fragment is paused. The task reports back through the DownloadListener callbacks, which move
 * the progress bar. On finish they either decode the file into the zoomable image view or show an
 * error. The flags downloadFinished, canDisplay, paused and errorShown carry state between these
 * callbacks and the public query methods. The downloaded file and its folder are deleted when the
 * task is cancelled, when opening the file fails, or when the view of an image-view fragment is
 * destroyed.
 */
package com.dorvovex.internetbox.activities.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.views.PreviewView;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.BaseUtils;
import com.weldenor.commonutilityandroid.view.TouchImageView;

import app.download.DownloadListener;
import app.download.FileDownloadTask;
import app.ui.AppAccessor;
import app.ui.FileShareUtils;
import app.ui.ImageUtils;
import app.ui.TextHelper;

import util.RandomCredentials;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

public class DownloadFileFragment extends Fragment implements DownloadListener {

    public String fileId;
    public String parentId;
    public boolean send;

    public String name;
    public String extension;
    public String path;
    public long fileSize;

    /**
     * Total byte count reported by onSizeKnown; while it stays 0, onProgress reports 0 percent.
     */
    public long totalSize;
    public String url;
    public String filePath;

    /**
     * Task started by startDownload and cancelled in onPause.
     */
    public FileDownloadTask downloadTask;
    public boolean downloadFinished;
    public boolean errorShown;
    public boolean paused;
    public boolean canDisplay;
    /**
     * True for fragments built by the seven-argument newInstance; only these decode the result
     * into imgDisplay and delete it when the view is destroyed.
     */
    public boolean forImageView;

    /**
     * View fields are filled by ButterKnife in onResume, so they are null before the first
     * onResume.
     */
    public Group progressContainer;
    public ProgressBar progressBar;
    public ImageView progressImage;
    public TextView progressInfo;
    public TextView fileName;
    public TouchImageView imgDisplay;
    public TextView errorInfo;
    public ImageView errorImage;
    public Group errorLayout;

    public Uri fileUri;

    /**
     * Always marks the fragment as an image view; "send" is not put, so onResume reads it as
     * false.
     */
    public static DownloadFileFragment newInstance(String fileId, String fileName, String extension, String path, String parentId, long fileSize, boolean paused) {
        Bundle bundle = new Bundle();
        bundle.putString("id", fileId);
        bundle.putString("parentId", parentId);
        bundle.putString("name", fileName);
        bundle.putString("extension", extension);
        bundle.putString("path", path);
        bundle.putLong("size", fileSize);
        bundle.putBoolean("forImageView", true);
        bundle.putBoolean("paused", paused);
        return newInstance(bundle);
    }

    public final void deleteDownloadedFiles() {
        if (filePath != null && name != null) {
            // The name is appended to filePath with no separator added, so the file is found only
            // if filePath ends with one. The file is removed before its folder because File.delete
            // fails on a non-empty directory.
            boolean deleted = new File(filePath + name).delete();
            Log.d(this, "<ENCODED>JcuZJmoLDUMwvJMB9L9pcGBS06G4rdkG7kQApl9m/qk=</ENCODED>" + deleted);
            deleted = new File(filePath).delete();
            Log.d(this, "<ENCODED>pzOlVaAVAsnJ1ba02U5u4tu+bib29X5QNIB0zDcXszXaRxdXgmhoTfo0NJzeJJR+</ENCODED>" + deleted);
        }
    }

    /**
     * fileUri is set only in onDownloadFinished, so this is meant to run after a finished
     * download; the host activity must be a BaseActivity or the cast throws.
     */
    public void openDownloadedFile() {
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = (BaseActivity) activity;
        boolean opened = baseActivity.openUri(fileUri, extension, null, send);
        if (!opened) {
            // Cleanup
            deleteDownloadedFiles();
        }
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public boolean isErrorShown() {
        return errorShown;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDisplayable() {
        return canDisplay;
    }

    /**
     * canDisplay is false until onResume has checked the extension, so calling this earlier clears
     * the paused flag without starting anything.
     */
    public void resumeIfPaused() {
        if (paused) {
            paused = false;
            if (canDisplay) {
                startDownload();
            }
        }
    }

    /**
     * The message depends on canDisplay: a displayable file that failed gets the download error,
     * and anything else gets the unsupported message. onDownloadFinished clears canDisplay first,
     * so a file that could not be previewed shows as unsupported.
     */
    public void showError() {
        errorShown = true;
        errorInfo.setText(canDisplay ? R.string.FileDownloadError : R.string.FileUnsupported);

        errorLayout.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.VISIBLE);
        progressContainer.setVisibility(View.GONE);
    }

    public final void startDownload() {
        InternetBoxApplication app = AppAccessor.getApp();
        try {
            // Without a path, the URL points at the local HTTP server, built from the NAS's current
            // path and its disk. Otherwise the box's URL for the entry is used.
            if (path == null) {
                String macAddress = app.getDeviceController().getCurrentPath();
                String domainName = app.getDeviceController().getDiskName(macAddress);
                url = TextHelper.buildLocalHttpUrl(app.getDevicePort(), domainName, macAddress, name, null);
            } else {
                url = app.buildDeviceUrl(fileId, path, parentId);
            }
            Log.d(this, "<ENCODED>h0Ov9M76Vw61SziFmpBCPj0w+bSAkpnOUU4NdwuRURY=</ENCODED>" + url);

            // a folder of its own for this download, which deleteDownloadedFiles removes again
            filePath = app.getDeviceController().getCacheFilePath();
            // This fragment is the listener, so progress, finish and cancel come back through the
            // DownloadListener methods below.
            downloadTask = new FileDownloadTask(filePath, name, fileSize, this, true);
            downloadTask.executeTask(new String[]{url});
        } catch (URISyntaxException e) {
            Log.d(this, "<ENCODED>dvJRFDZPq/epjidjCF+Sj2RpSbM7mqSRvnB5AMGUTFyh7UXhEXYTLDi+To99EFxQ</ENCODED>" + e.getMessage());
            // A URL that cannot be built leaves downloadTask unset and shows the error instead.
            showError();
        }
    }

    @Override
    public void onDownloadStarted() {
        // Progress starts at 0 on every (re)start, since a download resumed after onPause begins
        // again.
        progressBar.setProgress(0);
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a finished, displayed image has a zoom to reset; in every other state this does
        // nothing.
        updateZoom(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.download_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only image-view fragments remove the file here; other fragments keep it on disk when the
        // view goes away.
        if (forImageView) {
            deleteDownloadedFiles();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Pausing stops the download; because downloadFinished stays false, the next onResume
        // reads the arguments again and restarts it.
        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

        // The host activity's result is set to OK with its own intent on every pause, whether or
        // not the download completed.
        getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
        super.onPause();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onResume() {
        super.onResume();

        // Once finished, resuming keeps the shown result and neither rebinds, rereads the
        // arguments nor downloads again.
        if (downloadFinished) {
            return;
        }
        ButterKnife.bind(this, getView());

        Bundle args = getArguments();
        // Without fragment arguments the same keys are read from the activity intent. For example,
        // a file opened directly in the activity takes "send" and "forImageView" from its extras.
        if (args == null) {
            Intent intent = getActivity().getIntent();

            fileId = intent.getStringExtra("id");
            parentId = intent.getStringExtra("parentId");
            name = intent.getStringExtra("name");
            extension = intent.getStringExtra("extension");
            path = intent.getStringExtra("path");
            // A missing size is taken as 0.
            fileSize = intent.getLongExtra("size", 0L);
            send = intent.getBooleanExtra("send", false);
            paused = intent.getBooleanExtra("paused", false);
            forImageView = intent.getBooleanExtra("forImageView", false);
        } else {
            fileId = args.getString("id");
            parentId = args.getString("parentId");
            name = args.getString("name");
            extension = args.getString("extension");
            path = args.getString("path");
            fileSize = args.getLong("size");
            send = args.getBoolean("send", false);
            paused = args.getBoolean("paused", false);
            forImageView = args.getBoolean("forImageView", false);
        }

        // Name and extension are compared case-insensitively. For example, "photo.JPG" with
        // extension "jpg" or "JPG" is shown as is. Both name and extension must be
        // non-null.
        String displayedName = name.toLowerCase().endsWith(extension.toLowerCase()) ? name : name + "." + extension;
        fileName.setText(displayedName);
        // Placeholder icon shown until the download finishes: a picture for image extensions, a
        // document otherwise.
        progressImage.setImageResource(DirEntry.isImageType(extension) ? R.drawable.preview_pic : R.drawable.preview_doc);

        if (!forImageView) {
            getActivity().setTitle(name);
        }

        Log.d(this, "<ENCODED>9iiG4lEFpUFt/NcRzW34WhKSUpLkGhpomWCjRDHDlYc=</ENCODED>" + name
                + "<ENCODED>29pesfkSGAdpW82kYnJkHvlaFdj16WHPF0ZlXqliWR0=</ENCODED>" + extension);
        // canDisplay is recomputed on each resume from the extension and the send flag, and
        // decides between showing the error and downloading.
        canDisplay = BaseUtils.canDisplayFile(AppAccessor.getApp(), extension, send);
        if (!canDisplay) {
            showError();
        } else if (!paused) {
            startDownload();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        InternetBoxApplication app = AppAccessor.getApp();
        // When moving to the preview, the folder and name are saved so the files can be deleted
        // later. Otherwise the whole bundle is cleared, including the state the superclass just
        // wrote.
        if (app.isMovedToPreview()) {
            outState.putString("dir_to_delete", filePath);
            outState.putString("name_to_delete", name);
            Log.d(this, "<ENCODED>gwh/PYgI8pFGY1BYN9eHQHBhuxxNvinCRwk4g6g6Oocjk9LvKPevHWKEfFEZTzmB</ENCODED>");
        } else {
            outState.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void setFileNameVisible(boolean visible) {
        // The view may not be bound yet when this is called before onResume.
        if (fileName != null) {
            fileName.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static DownloadFileFragment newInstance(Bundle bundle) {
        DownloadFileFragment fragment = new DownloadFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onProgress(Integer value) {
        double progress = 0.0;
        if (totalSize > 0) {
            // Example: totalSize 2000 and value 500 give 0.25, which is shown as 25 on the bar.
            progress = value.doubleValue() / totalSize;
        }

        progressBar.setProgress((int) Math.round(progress * 100.0));
    }

    @Override
    public void onSizeKnown(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void onTaskCancelled(FileDownloadTask task) {
        // Cleanup
        deleteDownloadedFiles();

        progressContainer.setVisibility(View.GONE);
    }

    /**
     * Returns true only when a bitmap was decoded and shown. A null bitmap, an OutOfMemoryError or
     * an IOException all return false, and the caller then shows the error.
     */
    public final boolean loadImagePreview(File target) {
        fileName.setVisibility(View.VISIBLE);
        try {
            // Scale down pictures (if needed) when loading to prevent OutOfMemoryError.
            String filePath = target.getAbsolutePath();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Both bounds use the larger screen side, so a rotated picture fits either way. On a
            // 1080 by 1920 screen the image is bounded by 1920 in each direction.
            int maxDimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int rotation = ImageUtils.getExifRotation(filePath);
            Bitmap bitmap = ImageUtils.decodeRotatedBitmap(filePath, maxDimension, maxDimension, rotation);
            if (bitmap != null) {
                fileName.setBackgroundResource(R.drawable.img_txt_bg);
                progressImage.setVisibility(View.GONE);
                imgDisplay.setImageBitmap(bitmap);
                imgDisplay.setVisibility(View.VISIBLE);
                return true;
            }
        } catch (OutOfMemoryError e) {
            Log.e(this, "<ENCODED>pVNOKAUrCRBNqP7did8r8ED02hgJXCM7UelAdTZ5akh88oo5eSzB3fbwrul8lBJrWRQSaOyro9iBNciNUwoBpg==</ENCODED>" + e.getMessage());
        } catch (IOException e) {
            Log.e(this, "<ENCODED>ocPRDYkQPeQFoB3lFvIGqz5/GTMGzMO8TSRMQRzzo79qmGNOE6Vkre27AGTHjQLXNM6Gzyxf8d6wliPircILZg==</ENCODED>" + e.getMessage());
        }
        return false;
    }

    public void updateZoom(boolean horizontalSwipe) {
        // All three must hold; before the download ends imgDisplay holds no image.
        if (downloadFinished && canDisplay && forImageView) {
            imgDisplay.resetZoom(horizontalSwipe);
        }
    }

    @Override
    public void onDownloadFinished(FileDownloadTask task, File target) {
        Log.d(this, "<ENCODED>cKtnN6mLQWlvtI7DYTBORCABnynqr7XDwXXGZphu2r8nLHKf62xIlDVJd1Ic76tt</ENCODED>" + name
                + "<ENCODED>PlVi/yPoEBi/75t8QzTk5Vb1EIrMvpVgICGktMru0vk=</ENCODED>" + RandomCredentials.date2Str());
        // Set before the finishing check, so even a result that is not shown stops later onResume
        // calls from downloading again.
        downloadFinished = true;

        Activity activity = getActivity();
        // A finishing activity gets no view updates or notice.
        if (!activity.isFinishing()) {
            progressContainer.setVisibility(View.GONE);

            if (target != null) {
                // Kept for openDownloadedFile.
                fileUri = FileShareUtils.getUriForFile(target);

                // Thanks to the short-circuit, only image-view fragments try a preview; every
                // other fragment goes to the unsupported message.
                if (!forImageView || !loadImagePreview(target)) {
                    canDisplay = false;
                    showError();
                }

                // The host activity must implement PreviewView.PreviewHost or this cast throws.
                PreviewView.PreviewHost previewHost = (PreviewView.PreviewHost) activity;
                previewHost.showNotice(name);
            } else {
                Log.w(this, "<ENCODED>XecGZdJmpZnh+zXW+BdvM10615HmIwNOfI7K+n32VYsa+tIWlEgcJh0tYn3/Y26a</ENCODED>");
                showError();
            }
        }
    }
}
