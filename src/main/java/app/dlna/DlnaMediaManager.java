/*
 * Finds the DLNA media folders on the box's NAS and browses them. loadRootFolders lists the root
 * folders and matches each folder name to a media type. loadMediaPaths then records, for each
 * media type, the folder id of every browse category it recognizes, and browse and getPathId only
 * work once those ids are stored. Folder names are matched in four languages, and the first
 * language detected is kept in a static index shared by both enums and every instance. The
 * server's system update id is remembered so checkSystemUpdate can broadcast a refresh when it
 * changes.
 */
package app.dlna;

import android.net.Uri;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.DirEntry;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;

import app.api.NasService;
import app.nas.session.DlnaSessionBase;
import app.ui.AppAccessor;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class DlnaMediaManager {

    public static Map<MediaType2, String[]> mediaTypeNames = new HashMap<>();
    public static Map<BrowseCategory, String[]> categoryNames = new HashMap<>();
    // language of the server's folder names, detected on the first name of one language only
    public static Integer languageIndex;

    /**
     * Maps media type to category to folder id; loadMediaPaths fills it and only clear empties it.
     */
    public Map<MediaType2, Map<BrowseCategory, String>> mediaPaths = new HashMap<>();
    /**
     * Null until the first response that carries an update id; checkSystemUpdate compares against
     * it.
     */
    public AtomicInteger systemUpdateId;

    public CompositeDisposable disposables = new CompositeDisposable();
    public DlnaSessionBase view;
    public InternetBoxApplication app;

    public DlnaMediaManager(DlnaSessionBase view) {
        this.app = AppAccessor.getApp();
        this.view = view;
    }

    public void checkSystemUpdate() {
        disposables.add(NasService.getInstance().listRootDirectories()
            .map(GetPathResponse::getSystemUpdateId)
            .subscribe(updateId -> {
                    // The first reply only stores the id; with 7 stored and a reply of 9, a
                    // refresh is broadcast and then 9 is stored.
                    if (systemUpdateId != null && systemUpdateId.get() != updateId) {
                        app.broadcastAction("com.dorvovex.internetbox.dlnaPathsRefresh");
                    }
                    setSystemUpdateId(updateId);
                }, throwable -> {
                    Log.e(this, "<ENCODED>MwxYawNG02oVQgv0E7eoZNPocSFdZg8+DgP4DMSpdgjrJla/55mkxMEw97b8uU5i</ENCODED>", throwable.getMessage());
                    view.setDlnaOff();
                }));
    }

    public void loadRootFolders() {
        disposables.add(AppAccessor.getDataRepository().listRootDirectories().subscribe(getPathResponse -> {
            for (DirEntry directory : getPathResponse.getEntries()) {
                // Folder names that match no known media type are skipped.
                MediaType2 mediaType = MediaType2.fromLocalizedName(directory.getName());
                if (mediaType != null) {
                    loadMediaPaths(mediaType, directory.getId());
                }
            }
            // Called after each loadMediaPaths has subscribed, which need not mean their folder
            // ids are stored yet; the paths-ready broadcast reports each one as it arrives.
            view.setDlnaReady();
        }, throwable -> {
            view.setDlnaOff();
        }));
    }

    public boolean hasPath(MediaType2 mediaType, BrowseCategory category) {
        return mediaPaths.containsKey(mediaType) && mediaPaths.get(mediaType).containsKey(category);
    }

    public final void loadMediaPaths(MediaType2 mediaType, String id) {
        disposables.add(NasService.getInstance().listDirectories(id)
            .map(GetPathResponse::getEntries)
            .subscribe(dirs -> {
                    // Entries build up across calls: a second load for the same type overwrites
                    // the categories it matches and keeps the rest.
                    if (!mediaPaths.containsKey(mediaType)) {
                        mediaPaths.put(mediaType, new HashMap<>());
                    }
                    Map<BrowseCategory, String> mediaTypePaths = mediaPaths.get(mediaType);
                    for (DirEntry dir : dirs) {
                        BrowseCategory category = BrowseCategory.fromLocalizedName(dir.getName());
                        if (category != null) {
                            mediaTypePaths.put(category, dir.getId());
                        }
                    }
                    // Sent once per media type, even when no category name was recognized.
                    app.broadcastAction("com.dorvovex.internetbox.dlnaMediaPathsReady");
                }, throwable -> {
                    Log.e(this, "<ENCODED>mU70h9rvanWh2WZKPNc/qB5BV/jbDEEbZ57UjEIjqeM=</ENCODED>", throwable.getMessage());
                    view.setDlnaOff();
                }));
    }

    public void clear() {
        // The detected language and the update id are both kept.
        mediaPaths.clear();
    }

    public String getPathId(MediaType2 mediaType, BrowseCategory category) {
        return hasPath(mediaType, category) ? mediaPaths.get(mediaType).get(category) : null;
    }

    public Maybe<GetPathResponse> browse(MediaType2 mediaType, BrowseCategory category, String searchTerm, int page, boolean updateCurrent) {
        // Without a stored folder id, nothing is requested and the Maybe completes empty.
        if (!hasPath(mediaType, category)) {
            return Maybe.empty();
        }

        String id = mediaPaths.get(mediaType).get(category);
        final Location currentLocation = new Location(id, null);

        return fetchPath(currentLocation, searchTerm, page, updateCurrent).toMaybe();
    }

    public Single<GetPathResponse> fetchPath(Location newLocation, String searchTerm, int page, boolean updateCurrent) {
        Log.d(this, "<ENCODED>Hnv8zLyZ0liTSQhfNAA+eGhUKAaqdtdXkyQ9fLOxZ4xuIKJYCv+yI+PpaZv8Pzfn</ENCODED>", newLocation.getPath());
        return NasService.getInstance().getEntries(newLocation.getPath(), page, searchTerm).doOnSuccess(getPathResponse -> {
            // Keeps the stored id current, so a change already seen while browsing does not later
            // trigger a refresh in checkSystemUpdate.
            setSystemUpdateId(getPathResponse.getSystemUpdateId());
            // Pushes the location only when asked to and when it differs, by equals, from the
            // view's current location, so reloading the same folder adds no duplicate entry.
            if (updateCurrent && !newLocation.equals(view.getCurrentLocation())) {
                view.addLocationItem(newLocation);
            }
        });
    }

    public String buildUrl(String fileId, String path, String parentId, boolean preferAAC) {
        // The path is percent-encoded with '/' kept, so "Music/My Song.mp3" becomes
        // "Music/My%20Song.mp3"; the parent and file ids are encoded in full.
        String url = view.getServerUrl() + Uri.encode(path, "/") + String.format("?service=dlna&parent_id=%s&id=%s", Uri.encode(parentId), Uri.encode(fileId));
        if (preferAAC) {
            url += "&transport=stream";
        }
        return url;
    }

    public void setSystemUpdateId(int updateId) {
        if (systemUpdateId != null) {
            systemUpdateId.set(updateId);
        } else {
            // Creates one AtomicInteger and reuses it, so later updates only set its value.
            systemUpdateId = new AtomicInteger(updateId);
        }
    }

    public enum MediaType2 {

        PICTURES,
        MUSIC,
        VIDEOS;

        static {
            mediaTypeNames.put(PICTURES, new String[]{"Pictures", "Fotos", "Photos", "Immagini"});
            mediaTypeNames.put(VIDEOS, new String[]{"Videos", "Videos", "Videos", "Video"});
            mediaTypeNames.put(MUSIC, new String[]{"Music", "Musik", "Musique", "Musica"});
        }

        /**
         * Once the language is known, only that language's names match; before that, the first
         * name found that belongs to only one language fixes languageIndex.
         */
        public static MediaType2 fromLocalizedName(String name) {
            if (name == null) {
                return null;
            }

            for (MediaType2 mediaType : MediaType2.values()) {
                if (languageIndex != null) {
                    // Once the language is fixed, only that column matches: with languageIndex 1,
                    // "Video" is not found and the method returns null.
                    if (mediaType.getLocalizedName().equals(name)) {
                        return mediaType;
                    }
                } else {
                    String[] names = mediaTypeNames.get(mediaType);
                    for (int i = 0; i < names.length; i++) {
                        // The same word can appear in several languages ("Videos", "Album"), and
                        // such a word leaves the language undetected.
                        if (names[i].equals(name)) {
                            // Example: "Fotos" sits at index 1 and nowhere later, so languageIndex
                            // becomes 1; "Videos" first matches at index 0 but last at index 2, so
                            // the language stays undetected.
                            if (Arrays.asList(names).lastIndexOf(name) == i) {
                                languageIndex = i;
                            }
                            return mediaType;
                        }
                    }
                }
            }
            return null;
        }

        public String getLocalizedName() {
            return mediaTypeNames.get(this)[languageIndex];
        }
    }

    public enum BrowseCategory {
        ALL_PICTURES,
        ALL_VIDEOS,
        ALL_MUSIC,
        FOLDERS,
        ALBUMS,
        ARTISTS;

        static {
            categoryNames.put(ALL_PICTURES, new String[]{"All Pictures", "Alle Fotos", "Toutes les Photos", "Tutte le Immagini"});
            categoryNames.put(ALL_VIDEOS, new String[]{"All Videos", "Alle Videos", "Toutes les Videos", "Tutti i Video"});
            categoryNames.put(ALL_MUSIC, new String[]{"All Music", "Alle Musik", "Toute la Musique", "Tutta la Musica"});
            categoryNames.put(FOLDERS, new String[]{"Folders", "Ordner", "Dossier", "Cartella"});
            categoryNames.put(ARTISTS, new String[]{"Artist", "Interpret", "Artiste", "Artista"});
            categoryNames.put(ALBUMS, new String[]{"Album", "Album", "Album", "Album"});
        }

        public static BrowseCategory fromLocalizedName(String name) {
            if(name == null) {
                return null;
            }

            for (BrowseCategory category : BrowseCategory.values()) {
                if (languageIndex != null) {
                    if (category.getLocalizedName().equals(name)) {
                        return category;
                    }
                } else {
                    String[] names = categoryNames.get(category);
                    for (int i = 0; i < names.length; i++) {
                        if (names[i].equals(name)) {
                            // Same detection as in MediaType2: "Ordner" occurs only at index 1, so
                            // it sets languageIndex to 1.
                            if (Arrays.asList(names).lastIndexOf(name) == i) {
                                languageIndex = i;
                            }
                            return category;
                        }
                    }
                }
            }
            return null;
        }

        public String getLocalizedName() {
            return categoryNames.get(this)[languageIndex];
        }
    }

}
