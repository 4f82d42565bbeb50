package com.dorvovex.internetbox.controller.nas;

import app.dlna.DlnaMediaManager;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.model.Location;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

/**
 * Provides DLNA functionality.
 */
public abstract class DLNAContentController extends NASContentController {
    /**
     * Keeps status of whether the DLNA paths are ready.
     */
    private BehaviorSubject<Boolean> dlnaReady = BehaviorSubject.createDefault(false);
    /**
     * Holds the single running path check; startPathCheck returns early while this subscription is
     * still emitting, so checks never overlap.
     */
    private Disposable pathCheckSubscription;

    /**
     * The application's DLNA path manager, which reports readiness to the application's NAS
     * session.
     */
    protected DlnaMediaManager dlna = app.getDeviceController().dlnaPaths;

    /**
     * Clears the base listing state first, then marks DLNA not ready before the handler is
     * cleared, so observers see false before the handler is emptied.
     */
    @Override
    protected void reset() {
        super.reset();
        dlnaReady.onNext(false);
        dlna.clear();
    }

    /**
     * Stops the DLNA paths check.
     */
    public void stopPathCheck() {
        DisposableUtils.dispose(pathCheckSubscription);
    }

    /**
     * Starts the DLNA paths check for the current device, unless one is already running.
     */
    public void startPathCheck() {
        // At most one check at a time: return while the previous subscription is still live.
        if (!DisposableUtils.notEmitting(pathCheckSubscription)) {
            return;
        }

        // The interval fires first at 0 ms and then every 60 000 ms. On each tick dlnaReady replays
        // its current value at once, and firstOrError takes that single value. The filter then drops
        // the value unless the controller is started and has a device, and for that tick neither
        // callback runs.
        pathCheckSubscription = Observable.interval(0, 60 * 1000, TimeUnit.MILLISECONDS)
            .flatMapSingle(interval -> dlnaReady.firstOrError())
            .filter(isReady -> started && device != null)
            .subscribe(isReady -> {
                    // The readiness value decides: known paths are checked for updates, otherwise
                    // the root folders are loaded.
                    if (isReady) {
                        dlna.checkSystemUpdate();
                    } else {
                        dlna.loadRootFolders();
                    }
            }, e -> {
                // Errors are only logged, and the check is not repeated; startPathCheck must be
                // called again.
                Log.e(this, "error on dlna paths check", e);
            });
    }

    /**
     * Exposes the subject itself: a new subscriber receives the current value first, false until
     * the paths are ready.
     */
    public Observable<Boolean> observeDlnaReady() {
        return dlnaReady;
    }

    /**
     * Broadcasts readiness of the DLNA paths and sets the {@link #dlnaReady} status flag.
     */
    public void onDlnaPathsReady() {
        // Sets the flag before broadcasting, so receivers that query observeDlnaReady already see
        // true.
        dlnaReady.onNext(true);
        app.broadcastAction("com.dorvovex.internetbox.dlnaPathsReady");
    }

    /**
     * Broadcasts that DLNA is off and clears the {@link #dlnaReady} status flag.
     */
    public void onDlnaOff() {
        // Clears the flag before broadcasting, for the same ordering reason as onDlnaPathsReady.
        dlnaReady.onNext(false);
        app.broadcastAction("com.dorvovex.internetbox.dlnaOff");
    }

    /**
     * Helper method to fetch a path through the DLNA handler.
     *
     * @param mediaType the media type of the path
     * @param viewType the view type of the path
     * @param path the path to fetch
     * @param pageOffset pagination offset
     * @param reload reload flag passed to the DLNA handler
     * @return path response, empty if there is no device
     */
    public Maybe<GetPathResponse> fetchPath(DlnaMediaManager.MediaType2 mediaType, DlnaMediaManager.BrowseCategory viewType, String path, int pageOffset, boolean reload) {
        // Without a device the DLNA handler is never called.
        if (device != null) {
            return dlna.browse(mediaType, viewType, path, pageOffset, reload);
        } else {
            return Maybe.empty();
        }
    }

    /**
     * Helper method to fetch a location path through the DLNA handler.
     *
     * @param location location with the path
     * @param mediaType the media type of the path
     * @param pageOffset pagination offset
     * @param reload reload flag passed to the DLNA handler
     * @return path response, empty if there is no device
     */
    public Maybe<GetPathResponse> fetchLocationPath(Location location, String mediaType, int pageOffset, boolean reload) {
        if (device != null) {
            // Converted to Maybe so both branches return the same type.
            return dlna.fetchPath(location, mediaType, pageOffset, reload).toMaybe();
        } else {
            return Maybe.empty();
        }
    }

    /**
     * Returns a DLNA url, without server spoofing.
     *
     * @param filePath path of the file
     * @param mimeType mime type of file
     * @param localId local media id of the file
     * @return DLNA url, or null if there is no device
     */
    public String getDlnaUrl(String filePath, String mimeType, String localId) {
        // Same as the four-argument form with server spoofing off.
        return getDlnaUrl(filePath, mimeType, localId, false);
    }

    /**
     * Returns a DLNA url.
     *
     * @param filePath path of the file
     * @param mimeType mime type of file
     * @param localId local media id of the file
     * @param spoofServer server spoofing flag passed to the DLNA handler
     * @return DLNA url, or null if there is no device
     */
    public String getDlnaUrl(String filePath, String mimeType, String localId, boolean spoofServer) {
        if (device != null) {
            return dlna.buildUrl(filePath, mimeType, localId, spoofServer);
        } else {
            return null;
        }
    }

    /**
     * Checks if DLNA handler supports the specified entry media type and view type.
     *
     * @param entryType the media type of the entry
     * @param viewType the view type of the entry
     * @return true if there is a device and entry type and view type are supported
     */
    public boolean supportsView(final DlnaMediaManager.MediaType2 entryType, final DlnaMediaManager.BrowseCategory viewType) {
        // Short-circuits, so the handler is asked only when a device is present.
        return device != null && dlna.hasPath(entryType, viewType);
    }

    /**
     * Translates entry type to a user friendly title.
     *
     * @param entryType the media type of the entry
     * @param viewType the view type of the entry
     * @return user friendly title
     */
    public String describeView(final DlnaMediaManager.MediaType2 entryType, final DlnaMediaManager.BrowseCategory viewType) {
        // Unlike the other helpers, this one does not check for a device.
        return dlna.getPathId(entryType, viewType);
    }
}
