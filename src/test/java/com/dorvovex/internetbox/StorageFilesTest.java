package com.dorvovex.internetbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityThread;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.activities.dirlist.CreateFolderActivity;
import com.dorvovex.internetbox.activities.dirlist.DirListActivity;
import com.dorvovex.internetbox.activities.dirlist.SimpleMediaListActivity;
import com.dorvovex.internetbox.activities.download.DownloadFileActivity;
import com.dorvovex.internetbox.activities.download.DownloadFileFragment;
import com.dorvovex.internetbox.activities.media.image.ImageActivity;
import com.dorvovex.internetbox.activities.media.image.ImageListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicListActivity;
import com.dorvovex.internetbox.activities.media.music.MusicPlayerActivity;
import com.dorvovex.internetbox.activities.media.video.VideoListActivity;
import com.dorvovex.internetbox.activities.media.video.VideoPlayerActivity;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.utils.gallery.CustomGalleryActivity;
import com.dorvovex.internetbox.views.SimpleMediaListWithTabsView;
import com.dorvovex.internetbox.views.SlidingTabLayout;
import com.dorvovex.internetbox.model.DirEntry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.browse.DownloadFileHolder;
import app.browse.DownloadPagerFragment;
import app.data.AppDataManager;
import media.playback.MediaServiceConnection;
import app.device.settings.GroupedSettingsView;
import app.nas.session.HomeNasController;

/**
 * The Internet tab's Files page against the box stand-in's storage face: the storage is reached
 * through the CommonClient stand-in's pairing and tunnel after the login, and each job runs on the
 * scratch copy of the sample folder. The tests run in the graphics mode of the start (AppStart), in
 * which a picture is decoded for real; one mode for all of them, as a process loads the native
 * libraries once.
 */
@RunWith(NewPhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageFilesTest {

    Process box;
    Activity main;
    InternetBoxApplication app;
    File storage;

    @Before
    public void logIn() throws Exception {
        // the phone's shared storage is there and the app may use it, as the user allowed
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        box = AppStart.startBox();
        AppDataManager.getInstance().setOnboardingSeen(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        WelcomeActivity welcome = (WelcomeActivity) AppStart.launch();
        AppStart.joinWifi();
        main = AppStart.logIn(welcome, "correct horse");
        app = (InternetBoxApplication) main.getApplication();
        storage = new File(new JSONObject(AppLoginTest.boxState()).getJSONObject("storage").getString("folder"));
    }

    @After
    public void stopBox() {
        box.destroy();
    }

    @Test
    public void afterTheLoginTheBoxIsPairedAndItsStorageReachedThroughTheTunnel() {
        HomeNasController storageSession = app.getDeviceController();
        AppStart.await(() -> storageSession.getDiskCount() > 0);

        assertTrue(storageSession.isServerRunning());
        assertEquals(Integer.getInteger("internetbox.storage.port").intValue(), storageSession.getDevicePort());
        assertEquals("usb1", storageSession.getSingleDisk().getName());
        assertNotNull(storageSession.getSessionId());
        // the storage events reach the app's own session; the older controller is not built
        assertNull(app.pairNASController);
    }

    /** Internet tab, Files page, the row of this name: the screen it opens. */
    Activity openFilesRow(int label) throws Exception {
        AppStart.await(() -> app.getDeviceController().getDiskCount() > 0);
        AppStart.tap(((ViewGroup) main.findViewById(R.id.bottom_navigation)).getChildAt(2));
        // the Internet tab's pages: the Files page is the second
        AppStart.await(() -> find(main.getWindow().getDecorView(), ui.tabs.StorageTabLayout.class) != null);
        find(find(main.getWindow().getDecorView(), ui.tabs.StorageTabLayout.class), ViewPager.class).setCurrentItem(1);
        AppStart.await(() -> main.findViewById(R.id.list_item_weblink) != null);
        picture(main.getWindow().getDecorView(), "files-page");
        AppStart.await(() -> {
            View page = find(main.getWindow().getDecorView(), GroupedSettingsView.class);
            return page != null && AppLoginTest.tap(page, main.getString(label));
        });
        AppStart.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return AppStart.follow(main);
    }

    /** The first view of this type in the tree. */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void allFilesListsTheDiskAndRenamesDeletesMovesAndCreatesFolders() throws Exception {
        Activity files = openFilesRow(R.string.Files);
        AppStart.await(() -> names(files).size() == 4);
        assertEquals(Arrays.asList("Documents", "Music", "Photos", "Videos"), names(files));
        // the folder's rows fill the screen below the toolbar
        assertTrue(files.findViewById(R.id.dir_list_container).getHeight() > 0);
        // their section letters stand off its left edge
        assertTrue(((TextView) files.findViewById(R.id.section)).getTotalPaddingLeft() > 0);
        picture(files.getWindow().getDecorView(), "files-folder");

        select(files, "Documents");
        AppStart.tap(files.findViewById(R.id.rename_button));
        answer(files, "Papers", R.id.item_rename);
        AppStart.await(() -> names(files).contains("Papers"));
        assertEquals(Arrays.asList("Music", "Papers", "Photos", "Videos"), names(files));
        assertTrue(new File(storage, "usb1/Papers/notes.txt").isFile());

        select(files, "Papers");
        AppStart.tap(files.findViewById(R.id.delete_button));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        AppStart.await(() -> !names(files).contains("Papers"));
        assertEquals(Arrays.asList("Music", "Photos", "Videos"), names(files));
        assertFalse(new File(storage, "usb1/Papers").exists());

        // Music moves into Photos: the chooser lists the disk, Photos opens in a chooser that takes its place
        select(files, "Music");
        AppStart.tap(files.findViewById(R.id.move_button));
        Intent choose = shadowOf(files).getNextStartedActivity();
        away(files);
        Activity chooser = AppStart.start(choose);
        AppStart.await(() -> names(chooser).contains("Photos"));
        ListView folders = find(chooser.getWindow().getDecorView(), ListView.class);
        AppStart.tapItem(folders, null, names(chooser).indexOf("Photos"), 0);
        Activity inPhotos = AppStart.start(shadowOf(chooser).getNextStartedActivity());
        assertTrue(chooser.isFinishing());
        AppStart.await(() -> names(inPhotos).contains("beach.png"));
        picture(inPhotos.getWindow().getDecorView(), "files-chooser");
        // back goes up one level: the chooser lists the disk again
        inPhotos.onBackPressed();
        AppStart.await(() -> names(inPhotos).contains("Documents"));
        assertFalse(inPhotos.isFinishing());
        AppStart.tapItem(find(inPhotos.getWindow().getDecorView(), ListView.class), null, names(inPhotos).indexOf("Photos"), 0);
        Activity photos = AppStart.start(shadowOf(inPhotos).getNextStartedActivity());
        AppStart.await(() -> app.getDeviceController().findDirEntry("beach.png") != null);
        AppStart.tap(photos.findViewById(R.id.main_button));
        // the chooser closes by itself once the move is done
        assertTrue(AppStart.await(photos::isFinishing));
        assertTrue(new File(storage, "usb1/Photos/Music/tune.wav").isFile());
        assertFalse(new File(storage, "usb1/Music").exists());
        // the list goes on in the folder moved to
        back(files);
        AppStart.await(() -> names(files).contains("beach.png"));
        assertEquals(Arrays.asList("beach.png", "Music"), names(files));

        AppStart.tapMenu(files, R.id.item_create);
        answer(files, "Trips", R.id.item_create_folder);
        AppStart.await(() -> names(files).contains("Trips"));
        assertEquals(Arrays.asList("beach.png", "Music", "Trips"), names(files));
        assertTrue(new File(storage, "usb1/Photos/Trips").isDirectory());
        // the new folder opens, as after a create
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(DirListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("/Photos/Trips", app.getDeviceController().getCurrentPath());
    }

    @Test
    public void afterAMoveBackLeavesOneLevelAndFilesReopenedOpensTheFolderTapped() throws Exception {
        new File(storage, "usb1/Documents/Empty").mkdir();
        Activity files = openFilesRow(R.string.Files);
        AppStart.await(() -> names(files).size() == 4);
        // Up at the chooser's top closes it
        select(files, "Music");
        AppStart.tap(files.findViewById(R.id.move_button));
        Intent first = shadowOf(files).getNextStartedActivity();
        away(files);
        Activity top = AppStart.start(first);
        AppStart.await(() -> names(top).contains("Photos"));
        AppStart.tapMenu(top, android.R.id.home);
        assertTrue(top.isFinishing());
        back(files);
        // Music into Videos, which holds a Music, is refused; back in the chooser, Music moves into Photos; the list goes on in Photos
        new File(storage, "usb1/Videos/Music").mkdir();
        select(files, "Music");
        picture(files.getWindow().getDecorView(), "files-edit");
        AppStart.tap(files.findViewById(R.id.move_button));
        Intent choose = shadowOf(files).getNextStartedActivity();
        away(files);
        Activity chooser = AppStart.start(choose);
        AppStart.await(() -> names(chooser).contains("Videos"));
        AppStart.tapItem(find(chooser.getWindow().getDecorView(), ListView.class), null, names(chooser).indexOf("Videos"), 0);
        Activity videos = AppStart.start(shadowOf(chooser).getNextStartedActivity());
        assertTrue(AppStart.await(() -> names(videos).contains("clip.avi")));
        AppStart.tap(videos.findViewById(R.id.main_button));
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertTrue(new File(storage, "usb1/Music/tune.wav").isFile());
        videos.onBackPressed();
        AppStart.await(() -> names(videos).contains("Photos"));
        AppStart.tapItem(find(videos.getWindow().getDecorView(), ListView.class), null, names(videos).indexOf("Photos"), 0);
        Activity photos = AppStart.start(shadowOf(videos).getNextStartedActivity());
        assertTrue(AppStart.await(() -> names(photos).contains("beach.png")));
        AppStart.tap(photos.findViewById(R.id.main_button));
        assertTrue(AppStart.await(photos::isFinishing));
        assertTrue(new File(storage, "usb1/Photos/Music/tune.wav").isFile());
        back(files);
        AppStart.await(() -> names(files).contains("beach.png"));
        // back leaves one level: Files lists the disk, where back closes it
        files.onBackPressed();
        AppStart.await(() -> names(files).contains("Documents"));
        assertFalse(files.isFinishing());
        assertEquals(Arrays.asList("Documents", "Photos", "Videos"), names(files));
        files.onBackPressed();
        assertTrue(files.isFinishing());
        // reopened, Files opens the folder tapped, with its files
        back(main);
        Activity again = openFilesRow(R.string.Files);
        AppStart.await(() -> names(again).contains("Documents"));
        Activity documents = open(again, "Documents");
        AppStart.await(() -> names(documents).contains("todo.txt"));
        assertEquals(Arrays.asList("Empty", "notes.txt", "todo.txt"), names(documents));
        Activity empty = open(documents, "Empty");
        AppStart.await(() -> empty.findViewById(R.id.empty).isShown());
        picture(empty.getWindow().getDecorView(), "files-empty-folder");
    }

    @Test
    public void photosListTheSampleImageWithItsThumbnailAndOpenIt() throws Exception {
        Activity photos = openFilesRow(R.string.Pictures);
        assertTrue(photos instanceof ImageListActivity);
        // the Files page's My Cloud banner shows what it offers
        TextView banner = main.findViewById(R.id.list_item_weblink);
        assertEquals(main.getString(R.string.MyCloudAppName), banner.getText().toString());
        assertTrue(banner.getHeight() > 0 && banner.getCompoundDrawablesRelative()[0] != null);
        AppStart.await(() -> names(photos).contains("beach.png"));
        assertEquals(Arrays.asList("beach.png"), names(photos));
        assertTrue(photos.findViewById(R.id.sliding_tabs).getHeight() > 0);
        picture(photos.getWindow().getDecorView(), "files-pictures");

        AdapterView<?> grid = ((SimpleMediaListActivity) photos).entryListView.getAdapterView();
        assertTrue(grid instanceof GridView);
        AppStart.tapItem(grid, null, 0, 0);
        Intent open = shadowOf(photos).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), open.getComponent().getClassName());
        ImageActivity image = (ImageActivity) AppStart.start(open);
        DownloadPagerFragment pager = (DownloadPagerFragment) image.previewView.presenter;
        AppStart.await(() -> pager.currentFragment != null && pager.currentFragment.isDownloadFinished());
        assertFalse(pager.currentFragment.isErrorShown());
        assertNotNull(pager.currentFragment.imgDisplay.getDrawable());
        AppStart.await(() -> pager.currentFragment.imgDisplay.getHeight() > 0);
        assertTrue(pager.currentFragment.imgDisplay.getHeight() > 0);
        picture(image.getWindow().getDecorView(), "files-picture");

        // the Folders tab lists the media server's picture folders, and a folder opens its pictures
        new File(storage, "usb1/Photos/Garden").mkdir();
        java.nio.file.Files.copy(new File(storage, "usb1/Photos/beach.png").toPath(), new File(storage, "usb1/Photos/Garden/rose.png").toPath());
        List<String> disk = Arrays.asList("Documents", "Music", "Photos", "Videos");
        ViewGroup tabs = (ViewGroup) ((ViewGroup) photos.findViewById(R.id.sliding_tabs)).getChildAt(0);
        AppStart.tap(tabs.getChildAt(1));
        assertTrue(names(photos).toString(), AppStart.await(() -> disk.equals(names(photos))));
        // also after leaving the tab and coming back
        AppStart.tap(tabs.getChildAt(0));
        assertTrue(AppStart.await(() -> names(photos).contains("rose.png")));
        AppStart.tap(tabs.getChildAt(1));
        assertTrue(names(photos).toString(), AppStart.await(() -> disk.equals(names(photos))));
        picture(photos.getWindow().getDecorView(), "files-picture-folders");
        AppStart.tapItem(((SimpleMediaListActivity) photos).entryListView.getAdapterView(), null, names(photos).indexOf("Photos"), 0);
        assertTrue(names(photos).toString(), AppStart.await(() -> Arrays.asList("beach.png", "Garden").equals(names(photos))));
        AppStart.tapItem(((SimpleMediaListActivity) photos).entryListView.getAdapterView(), null, names(photos).indexOf("Garden"), 0);
        assertTrue(names(photos).toString(), AppStart.await(() -> Arrays.asList("rose.png").equals(names(photos))));
        picture(photos.getWindow().getDecorView(), "files-picture-folder");
    }

    @Test
    public void aDocumentOpensInAnotherAppIsDownloadedAndSharedAndBackLeavesTheFolder() throws Exception {
        // the phone knows the document's kind and has an app that shows it
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "org.example.notes";
        viewer.activityInfo.name = "org.example.notes.NotesActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("text/plain"), viewer);
        Activity files = openFilesRow(R.string.Files);
        AppStart.await(() -> names(files).contains("Documents"));
        String disk = app.getDeviceController().getCurrentPath();
        Activity documents = open(files, "Documents");
        AppStart.await(() -> names(documents).contains("todo.txt"));
        // the folder's second document
        assertEquals(Arrays.asList("notes.txt", "todo.txt"), names(documents));
        Intent download = openIntent(documents, "todo.txt");
        assertEquals(DownloadFileActivity.class.getName(), download.getComponent().getClassName());

        DownloadFileActivity document = (DownloadFileActivity) AppStart.start(download);
        DownloadFileFragment fragment = ((DownloadFileHolder) document.previewView.presenter).downloadFragment;
        AppStart.await(() -> fragment.isDownloadFinished() && shadowOf(document).peekNextStartedActivity() != null);
        // the document opens in the app the phone chooses
        Intent chooser = shadowOf(document).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        byte[] todo = java.nio.file.Files.readAllBytes(new File(storage, "usb1/Documents/todo.txt").toPath());
        assertArrayEquals(todo, java.nio.file.Files.readAllBytes(new File(fragment.filePath, "todo.txt").toPath()));
        assertHandsOn(document, view.getData(), todo.length);
        assertTrue(document.findViewById(R.id.download_view).getHeight() > 0);
        picture(document.getWindow().getDecorView(), "files-file");

        // Download: the file is saved in the phone's Downloads folder
        shadowOf(document).receiveResult(chooser, Activity.RESULT_OK, null);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        AppStart.tapMenu(document, R.id.item_download);
        AppStart.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        File saved = new File(downloads, "todo.txt");
        AppStart.await(() -> saved.length() == todo.length);
        assertArrayEquals(todo, java.nio.file.Files.readAllBytes(saved.toPath()));

        // Send: the file is shared with the app the phone chooses
        AppStart.tapMenu(document, R.id.item_send);
        AppStart.await(() -> shadowOf(document).peekNextStartedActivity() != null);
        Intent share = shadowOf(document).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertHandsOn(document, send.getParcelableExtra(Intent.EXTRA_STREAM), todo.length);

        // back leaves the folder: Files lists the disk again; Up at the disk closes Files
        document.finish();
        back(documents);
        // the folder's toolbar shows its actions again once its files are in
        androidx.appcompat.widget.Toolbar bar = documents.findViewById(R.id.toolbar);
        AppStart.await(() -> bar.getMenu().findItem(R.id.item_upload).isVisible());
        assertTrue(bar.getMenu().findItem(R.id.item_edit).isVisible());
        picture(documents.getWindow().getDecorView(), "files-folder-after-document");
        documents.onBackPressed();
        assertTrue(documents.isFinishing());
        assertEquals(disk, app.getDeviceController().getCurrentPath());
        back(files);
        AppStart.await(() -> names(files).size() == 4);
        assertEquals(Arrays.asList("Documents", "Music", "Photos", "Videos"), names(files));
        AppStart.tapMenu(files, android.R.id.home);
        assertTrue(files.isFinishing());
    }

    @Test
    public void twoPicturesFromTheGalleryAreUploadedIntoTheFolder() throws Exception {
        // the host fills the gallery: two pictures in the phone's shared storage, known to the media store
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File picture = new File("stubs/box/storage/usb1/Photos/beach.png");
        java.nio.file.Files.copy(picture.toPath(), new File(pictures, "holiday.png").toPath());
        java.nio.file.Files.copy(picture.toPath(), new File(pictures, "sunset.png").toPath());
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(PicassoProvider.class);

        Activity files = openFilesRow(R.string.Files);
        AppStart.await(() -> names(files).contains("Photos"));
        Activity photos = open(files, "Photos");
        AppStart.await(() -> names(photos).contains("beach.png"));
        // Upload in the menu, Gallery in its dialog; both pictures checked and OK
        AppStart.tapMenu(photos, R.id.item_upload);
        View gallery = ShadowDialog.getLatestDialog().findViewById(R.id.upload_choice_gallery);
        AppStart.await(() -> gallery.getHeight() > 0);
        assertTrue(gallery.getHeight() > 0);
        picture(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "files-upload-choice");
        AppStart.tap(gallery);
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        away(photos);
        CustomGalleryActivity picker = (CustomGalleryActivity) AppStart.start(pick);
        AppStart.await(() -> picker.adapter.getCount() == 2);
        for (int i = 0; i < 2; i++) {
            AppStart.tapItem(picker.gridGallery, picker.adapter.getView(i, null, picker.gridGallery), i, i);
        }
        assertTrue(picker.btnGalleryOk.isEnabled());
        AppStart.tap(picker.btnGalleryOk);
        shadowOf(photos).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        back(photos);

        // both land in the folder under IMG_ names
        AppStart.await(() -> new File(storage, "usb1/Photos").list((dir, name) -> name.startsWith("IMG")).length == 2);
        File[] landed = new File(storage, "usb1/Photos").listFiles((dir, name) -> name.startsWith("IMG"));
        assertEquals(2, landed.length);
        for (File each : landed) {
            AppStart.await(() -> each.length() == picture.length());
            assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), java.nio.file.Files.readAllBytes(each.toPath()));
        }

        // Upload > Take picture: the camera writes its photo where it is asked and answers OK; the photo lands too
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppStart.tapMenu(photos, R.id.item_upload);
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.upload_choice_photo));
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        away(photos);
        try (java.io.OutputStream photo = photos.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.write(java.nio.file.Files.readAllBytes(picture.toPath()));
        }
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        back(photos);
        AppStart.await(() -> new File(storage, "usb1/Photos").list((dir, name) -> name.startsWith("IMG")).length == 3);
        File taken = new File(storage, "usb1/Photos/" + app.getContactStore().getFileName());
        AppStart.await(() -> taken.length() == picture.length());
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), java.nio.file.Files.readAllBytes(taken.toPath()));
        AppStart.await(() -> names(photos).contains(taken.getName()));
        assertTrue(names(photos).contains(taken.getName()));
    }

    /** The phone's media store as the host fills it: the pictures of its shared Pictures folder. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] arguments, String order) {
            MatrixCursor media = new MatrixCursor(columns);
            File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && pictures != null && i < pictures.length; i++) {
                media.addRow(new Object[]{pictures[i].getPath(), pictures[i].lastModified() / 1000});
            }
            return media;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] arguments) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] arguments) {
            return 0;
        }
    }

    /** The app's file provider hands on the folder's second document, of this size. */
    static void assertHandsOn(Activity screen, Uri file, int size) {
        try (Cursor shared = screen.getContentResolver().query(file, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("todo.txt", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(size, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void musicAfterAllFilesOpensOnItsArtistsWhoseSongsComeInTitleOrder() throws Exception {
        // a second track of the band, on the disk before the first
        java.nio.file.Files.copy(new File(storage, "usb1/Music/tune.wav").toPath(), new File(storage, "usb1/Documents/zebra.wav").toPath());
        // All files: a folder, back, back at the disk
        Activity files = openFilesRow(R.string.Files);
        AppStart.await(() -> names(files).contains("Documents"));
        Activity documents = open(files, "Documents");
        AppStart.await(() -> names(documents).contains("todo.txt"));
        documents.onBackPressed();
        assertTrue(documents.isFinishing());
        back(files);
        files.onBackPressed();
        assertTrue(files.isFinishing());
        back(main);
        // Music opens on its artists, with Search
        Activity music = openFilesRow(R.string.Music);
        SimpleMediaListWithTabsView tabs = (SimpleMediaListWithTabsView) ((MusicListActivity) music).entryListView;
        AppStart.await(() -> names(music).contains("The Sample Band"));
        assertEquals(Arrays.asList("The Sample Band"), names(music));
        // at phone size a plain list: no album header
        assertFalse(tabs.getAdapterView().getChildAt(0).findViewById(R.id.album_header).isShown());
        picture(music.getWindow().getDecorView(), "files-music-after-all-files");
        AppStart.tapItem(tabs.getAdapterView(), null, 0, 0);
        AppStart.await(() -> names(music).size() == 2);
        assertEquals(Arrays.asList("tune.wav", "zebra.wav"), names(music));
        picture(music.getWindow().getDecorView(), "files-music-artist-songs");
        // Songs in title order, with Search
        AppStart.tap(((SlidingTabLayout) music.findViewById(R.id.sliding_tabs)).tabStrip.getChildAt(1));
        AppStart.await(() -> names(music).size() == 2);
        assertEquals(Arrays.asList("tune.wav", "zebra.wav"), names(music));
        // Search shows once the Songs page is in
        assertTrue(AppStart.await(() -> shadowOf(music).getOptionsMenu().findItem(R.id.item_search).isVisible()));
    }

    /** On a tablet (a large screen) the music list has more than one column: an artist's songs come under their album's header. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void onATabletAnArtistsSongsComeUnderTheirAlbumWhoseShufflePlaysOneOfThem() throws Exception {
        java.nio.file.Files.copy(new File(storage, "usb1/Music/tune.wav").toPath(), new File(storage, "usb1/Documents/zebra.wav").toPath());
        AppStart.bindService(MediaPlayerService.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity music = openFilesRow(R.string.Music);
        AdapterView<?> rows = ((MusicListActivity) music).entryListView.getAdapterView();
        AppStart.await(() -> names(music).contains("The Sample Band"));
        AppStart.tapItem(rows, null, 0, 0);
        AppStart.await(() -> names(music).size() == 2);
        List<String> songs = names(music);
        // the album's header on its first song, with its shuffle
        View header = rows.getChildAt(0).findViewById(R.id.album_header);
        assertTrue(header.isShown());
        assertFalse(rows.getChildAt(1).findViewById(R.id.album_header).isShown());
        assertEquals("Sample Tunes", ((TextView) header.findViewById(R.id.album_entry_name)).getText().toString());
        TextView shuffle = header.findViewById(R.id.shuffle);
        assertEquals(music.getString(R.string.Shuffle), shuffle.getText().toString());
        picture(music.getWindow().getDecorView(), "files-music-album-header");
        AppStart.tap(shuffle);
        AppStart.await(() -> shadowOf(music).peekNextStartedActivity() != null);
        Intent play = shadowOf(music).getNextStartedActivity();
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        away(music);
        AppStart.start(play);
        AppStart.await(MediaServiceConnection::isPlaying);
        MediaPlayerService service = MediaServiceConnection.getService();
        assertTrue(songs.contains(service.getEntries().get(service.getIndex()).getName()));
    }

    @Test
    public void musicPlaysOnInTheMediaServiceAfterThePlayerCloses() throws Exception {
        // two tracks without tags: a bare WAV header
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(0);
        java.nio.file.Files.write(new File(storage, "usb1/Music/untitled.wav").toPath(), wav.array());
        java.nio.file.Files.write(new File(storage, "usb1/Music/vacant.wav").toPath(), wav.array());
        // the platform creates and binds the app's media service, and plays what it is given
        AppStart.bindService(MediaPlayerService.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity music = openFilesRow(R.string.Music);
        assertTrue(music instanceof MusicListActivity);
        SimpleMediaListWithTabsView tabs = (SimpleMediaListWithTabsView) ((MusicListActivity) music).entryListView;
        AppStart.await(() -> tabs.viewPager != null);
        // the Artists tab lists the tracks' artists; an artist opens its songs
        AppStart.await(() -> names(music).contains("The Sample Band"));
        assertEquals(Arrays.asList("The Sample Band", "Unknown artist"), names(music));
        picture(music.getWindow().getDecorView(), "files-music-artists");
        AppStart.tapItem(tabs.getAdapterView(), null, 0, 0);
        AppStart.await(() -> names(music).contains("tune.wav"));
        assertEquals(Arrays.asList("tune.wav"), names(music));
        picture(music.getWindow().getDecorView(), "files-music-artist");
        // the All music tab
        AppStart.tap(((SlidingTabLayout) music.findViewById(R.id.sliding_tabs)).tabStrip.getChildAt(1));
        AppStart.await(() -> names(music).contains("tune.wav"));
        assertTrue(tabs.viewPager.getHeight() > 0);
        AppStart.await(() -> tabs.getAdapterView().getHeight() > 0);
        assertTrue(tabs.getAdapterView().getHeight() > 0);
        // the Songs row tells the track's artist and album, from its tags
        assertEquals("The Sample Band Sample Tunes", ((TextView) tabs.getAdapterView().findViewById(R.id.entry_description)).getText().toString());
        // the row's section letter stands off the list's left edge, with the song's name
        TextView letter = tabs.getAdapterView().findViewById(R.id.section);
        assertEquals("T", letter.getText().toString());
        assertTrue(letter.getLeft() + letter.getTotalPaddingLeft() > 0);
        // the untagged track's row tells the artist and album the media server names
        View untagged = tabs.getAdapterView().getChildAt(names(music).indexOf("untitled.wav"));
        assertEquals("Unknown artist Unknown album", ((TextView) untagged.findViewById(R.id.entry_description)).getText().toString());
        picture(music.getWindow().getDecorView(), "files-music");

        Intent play = openIntent(music, "tune.wav");
        assertEquals(MusicPlayerActivity.class.getName(), play.getComponent().getClassName());
        // the service the list asked for is bound as the player opens
        AppStart.await(() -> MediaServiceConnection.getService() != null);
        away(music);
        Activity player = AppStart.start(play);
        AppStart.await(MediaServiceConnection::isPlaying);
        assertTrue(MediaServiceConnection.isPlaying());
        assertTrue(player.findViewById(R.id.btnPlay).getHeight() > 0);
        // playing, the player shows the music alone; a tap on its picture brings the toolbar, its title and menu
        androidx.appcompat.app.ActionBar bar = ((androidx.appcompat.app.AppCompatActivity) player).getSupportActionBar();
        assertFalse(bar.isShowing());
        touch(player.findViewById(R.id.albumThumbnail));
        assertTrue(bar.isShowing());
        assertEquals("1 of 3", player.getTitle().toString());
        assertTrue(shadowOf(player).getOptionsMenu().findItem(R.id.item_download).isVisible());
        // the volume bar between its two icons
        assertTrue(player.findViewById(R.id.minVolume).getWidth() > 0 && player.findViewById(R.id.maxVolume).getWidth() > 0);
        picture(player.getWindow().getDecorView(), "files-music-player");
        assertEquals("tune.wav", MediaServiceConnection.getService().getEntries().get(MediaServiceConnection.getService().getIndex()).getName());
        // its play/pause control shows pause while it plays, also once a tap on next plays the next song; previous goes back
        ImageView playPause = player.findViewById(R.id.btnPlay);
        assertEquals(0xff607d8b, ((GradientDrawable) playPause.getDrawable()).getColor().getDefaultColor());
        AppStart.tap(player.findViewById(R.id.btnNext));
        assertTrue(AppStart.await(() -> "2 of 3".equals(player.getTitle().toString()) && MediaServiceConnection.isPlaying()));
        assertEquals(0xff607d8b, ((GradientDrawable) playPause.getDrawable()).getColor().getDefaultColor());
        AppStart.tap(player.findViewById(R.id.btnPrevious));
        assertTrue(AppStart.await(() -> "1 of 3".equals(player.getTitle().toString()) && MediaServiceConnection.isPlaying()));

        // the player closed (back): the phone pauses it, brings the list back, stops and destroys it; the music plays
        // on in the service, and the Music list's mini player reads the song
        player.onBackPressed();
        assertTrue(player.isFinishing());
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(player);
        back(music);
        host.callActivityOnStop(player);
        host.callActivityOnDestroy(player);
        assertTrue(MediaServiceConnection.isPlaying());
        View miniPlayer = music.findViewById(R.id.music_bar);
        assertEquals(Arrays.asList("The Sample Band", " - ", "tune.wav"), AppStart.visibleTexts(miniPlayer));
        // each song plays to its end (a minute); the next one plays, and the mini player reads it
        for (String next : Arrays.asList("untitled.wav", "vacant.wav")) {
            ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
            assertTrue(AppStart.await(() -> MediaServiceConnection.getService().isPlaying() && next.equals(MediaServiceConnection.getService().currentEntry().getName())));
            assertEquals(Arrays.asList("Unknown artist", " - ", next), AppStart.visibleTexts(miniPlayer));
        }
        picture(music.getWindow().getDecorView(), "music-mini-player");

        // its notification, applied as the phone's system applies it: the song's title, its cover and four controls with art
        MediaPlayerService service = MediaServiceConnection.getService();
        View notification = notificationApplied();
        assertEquals("Unknown artist - vacant.wav", ((TextView) notification.findViewById(R.id.notification_title)).getText().toString());
        for (int id : new int[] {R.id.notification_cover, R.id.notification_prev, R.id.notification_play_pause, R.id.notification_next, R.id.notification_close}) {
            ImageView shown = notification.findViewById(id);
            assertTrue(shown.getVisibility() == View.VISIBLE && shown.getWidth() > 0 && shown.getHeight() > 0 && shown.getDrawable() != null);
        }
        picture(notification, "music-notification");
        // a tap on next plays the next song (the first, after the last), a tap on play/pause pauses it
        notification.findViewById(R.id.notification_next).performClick();
        assertTrue(AppStart.await(() -> service.getIndex() == 0 && MediaServiceConnection.isPlaying()));
        assertEquals("tune.wav", service.getEntries().get(service.getIndex()).getName());
        notificationApplied().findViewById(R.id.notification_play_pause).performClick();
        assertTrue(AppStart.await(() -> !MediaServiceConnection.isPlaying()));
        app.getDeviceController().getCacheRunner().stop();
    }

    /** The media service's notification as the phone's system shows it: its views applied at a phone's notification width. */
    static View notificationApplied() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification music = shadowOf(notifications).getAllNotifications().stream()
                .filter(shown -> "music".equals(shown.getChannelId())).findFirst().get();
        FrameLayout shade = new FrameLayout(context);
        View applied = music.contentView.apply(context, shade);
        shade.addView(applied);
        shade.setBackgroundColor(android.graphics.Color.WHITE);
        shade.measure(View.MeasureSpec.makeMeasureSpec(Math.round(344 * context.getResources().getDisplayMetrics().density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        shade.layout(0, 0, shade.getMeasuredWidth(), shade.getMeasuredHeight());
        return shade;
    }

    @Test
    public void theSampleVideoIsListedAndPlayedFromTheBoxsStream() throws Exception {
        // the platform creates and binds the app's media service, and plays what it is given
        AppStart.bindService(MediaPlayerService.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity videos = openFilesRow(R.string.Movies);
        assertTrue(videos instanceof VideoListActivity);
        AppStart.await(() -> names(videos).contains("clip.avi"));
        assertEquals(Arrays.asList("clip.avi"), names(videos));
        assertTrue(videos.findViewById(R.id.video_list_view).getHeight() > 0);

        Intent play = openIntent(videos, "clip.avi");
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // the service the list asked for is bound as the player opens
        AppStart.await(() -> MediaServiceConnection.getService() != null);
        away(videos);
        Activity player = AppStart.start(play);
        AppStart.await(() -> !MediaServiceConnection.getService().getEntries().isEmpty());
        DirEntry playing = MediaServiceConnection.getService().getEntries().get(MediaServiceConnection.getService().getIndex());
        assertEquals("clip.avi", playing.getName());
        // the player's source is the box's storage face through the tunnel, which streams the clip
        assertTrue(playing.getDownloadPath().startsWith("http://127.0.0.1:" + Integer.getInteger("internetbox.storage.port") + "/"));
        try (java.io.InputStream stream = new java.net.URL(playing.getDownloadPath()).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(new File(storage, "usb1/Videos/clip.avi").toPath()), stream.readAllBytes());
        }
        // the platform creates the video's surface; the service's player starts the clip
        SurfaceView video = find(player.getWindow().getDecorView(), SurfaceView.class);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(video).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(surface.getCallbacks())) {
            callback.surfaceCreated(surface);
        }
        AppStart.await(MediaServiceConnection::isPlaying);
        assertTrue(MediaServiceConnection.isPlaying());
        // a tap on the video shows its controls, the volume below the toolbar
        AppStart.tap(player.findViewById(R.id.videoView));
        assertTrue(player.findViewById(R.id.volumeView).getTop() >= ((androidx.appcompat.app.AppCompatActivity) player).getSupportActionBar().getHeight());
        picture(player.getWindow().getDecorView(), "files-video-player");
        // the screen goes off while it plays: the clip plays on muted, the muted icon in the volume bar's place
        android.os.PowerManager power = (android.os.PowerManager) player.getSystemService(android.content.Context.POWER_SERVICE);
        shadowOf(power).setIsInteractive(false);
        away(player);
        AppStart.frames();
        View muted = player.findViewById(R.id.mutedVolume);
        assertTrue(MediaServiceConnection.isPlaying() && !player.findViewById(R.id.volumeLevel).isShown());
        assertTrue(muted.isShown() && muted.getWidth() > 0);
        picture(player.getWindow().getDecorView(), "files-video-player-muted");
        // on again: the clip paused, the volume bar back in its place
        shadowOf(power).setIsInteractive(true);
        back(player);
        assertTrue(!MediaServiceConnection.isPlaying() && !muted.isShown() && player.findViewById(R.id.volumeLevel).isShown());
        app.getDeviceController().getCacheRunner().stop();
    }

    /** A user's tap on a view that reads its touches itself (a picture), and the time a tap takes to count. */
    static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        AppStart.frames();
    }

    /** A tap on the row of this name: the screen it starts. */
    static Intent openIntent(Activity list, String name) {
        AdapterView<?> rows = list instanceof SimpleMediaListActivity
                ? ((SimpleMediaListActivity) list).entryListView.getAdapterView()
                : find(list.getWindow().getDecorView(), ListView.class);
        AppStart.tapItem(rows, null, names(list).indexOf(name), 0);
        AppStart.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    static Activity open(Activity list, String name) {
        Intent next = openIntent(list, name);
        away(list);
        return AppStart.start(next);
    }

    /** Edit in the menu, then the row of this name checked. */
    static void select(Activity screen, String name) {
        // the menu shows Edit once the list is in: a load clears the checks
        androidx.appcompat.widget.Toolbar bar = screen.findViewById(R.id.toolbar);
        assertTrue(AppStart.await(() -> bar.getMenu().findItem(R.id.item_edit).isVisible()));
        AppStart.tapMenu(screen, R.id.item_edit);
        // the edit toolbar comes up below the rows, with Delete, Move and Rename
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(screen.findViewById(R.id.edit_toolbar).getHeight() > 0);
        ListView list = find(screen.getWindow().getDecorView(), ListView.class);
        int position = names(screen).indexOf(name);
        AppStart.tapItem(list, null, position, position);
    }

    /**
     * The name screen the list opened for a result: the name typed and the menu action tapped; the
     * list comes back to the front with its answer.
     */
    static void answer(Activity list, String name, int action) throws Exception {
        Intent ask = shadowOf(list).getNextStartedActivityForResult().intent;
        away(list);
        CreateFolderActivity screen = (CreateFolderActivity) AppStart.start(ask);
        picture(screen.getWindow().getDecorView(), screen.isRename ? "files-rename" : "files-create-folder");
        screen.nameInput.setText(name);
        AppStart.tapMenu(screen, action);
        AppStart.await(screen::isFinishing);
        shadowOf(list).receiveResult(ask, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        back(list);
    }

    /** Another screen comes to the front. */
    static void away(Activity screen) {
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnPause(screen);
        host.callActivityOnStop(screen);
    }

    /** The screen comes back to the front. */
    static void back(Activity screen) {
        Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
        host.callActivityOnRestart(screen);
        host.callActivityOnStart(screen);
        host.callActivityOnResume(screen);
        AppStart.frames();
    }

    /** A picture of the screen in target/, once its layout has caught up with the last changes. */
    static void picture(View screen, String name) throws Exception {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppStart.screenshot(screen, new File("target/" + name + ".png"));
    }

    /** The names the screen's list shows. */
    static List<String> names(Activity screen) {
        // a media list shows the page of its tabs in front
        AdapterView<?> list = screen instanceof SimpleMediaListActivity
                ? ((SimpleMediaListActivity) screen).entryListView.getAdapterView()
                : find(screen.getWindow().getDecorView(), ListView.class);
        List<String> names = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof DirEntry) {
                names.add(((DirEntry) item).getName());
            }
        }
        return names;
    }
}
