/*
 * Singleton client for the NAS file API. initApi must run before any file operation, since it
 * creates the Retrofit service those methods call. The static helpers build the path arguments.
 * joinPathSegments joins the root path, root directory and relative path with leading slashes.
 * normalizePath removes one leading and one trailing slash, and joinPath puts a slash between two
 * parts. Most operations map the reply to its result code, and listings pass through a
 * status-check transformer.
 */
package app.api;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;

import app.http.service.NasFileService;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;
import app.ui.AppAccessor;
import app.json.BaseApi;

import io.reactivex.Completable;
import io.reactivex.Single;

public class NasService extends BaseApi {

    private static NasService instance = new NasService();

    private NasFileService api;

    /**
     * The slash is added whatever the parts hold: "a/" and "b" give "a//b", and an empty root
     * gives "/b".
     */
    public static String joinPath(String root, String path) {
        return root + "/" + path;
    }

    public static String normalizePath(String rootPath, String rootDirectory, String path) {
        String joined = joinPathSegments(rootPath, rootDirectory, path);

        // Only one slash is removed at each end. For "/", "Disk" and "docs/" the joined text is
        // "//Disk/docs/", which becomes "/Disk/docs". For a joined "/" the end index 0 is raised
        // to the start index 1 by Math.max, so the result is "".
        int startIndex = joined.charAt(0) == '/' ? 1 : 0;
        int endIndex = joined.charAt(joined.length() - 1) == '/' ? joined.length() - 1 : joined.length();

        return joined.substring(startIndex, Math.max(startIndex, endIndex));
    }

    public static String joinPathSegments(String rootPath, String rootDirectory, String path) {

        // A null root path gives "/" and skips the other two parts; a null rootDirectory or path
        // would throw on isEmpty.
        if (rootPath == null) {
            return "/";
        }

        StringBuilder resultBuilder = new StringBuilder();
        for (String part: new String[] { rootPath, rootDirectory, path }) {
            // Empty parts add nothing, and a part that starts with "/" is appended as it is. A
            // trailing slash on the previous part is kept, so "a/" then "b" gives "/a//b".
            if (!part.isEmpty() && !part.startsWith("/")) {
                resultBuilder.append("/");
            }
            resultBuilder.append(part);
        }

        return resultBuilder.toString();
    }

    public static NasService getInstance() {
        return instance;
    }

    /**
     * Until this runs, api is null and every file operation throws NullPointerException; running
     * it again replaces the service.
     */
    public void initApi() {
        init(new ContentTypeInterceptor());
        this.api = createService(NasFileService.class);
    }

    public Completable cancelCache(String path) {
        return this.api.cancelCache(path);
    }

    @Override
    public String getBaseUrl() {
        return AppAccessor.getRepository().getServerUrl();
    }

    public Single<NASResultCode> createFolder(int diskId, String rootPath, String rootDirectory, String path) {
        return this.api.createNewFolder(Integer.toString(diskId), normalizePath(rootPath, rootDirectory, path)).map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> renameDirectory(int diskId, String rootPath, String rootDirectory, String oldName, String newName) {
        // The old name is sent as a normalized full path, but the new name is only
        // joinPath(rootDirectory, newName): "Disk" and "x" give "Disk/x".
        return this.api.rename(diskId, normalizePath(rootPath, rootDirectory, oldName), joinPath(rootDirectory, newName)).map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> deleteNasElement(boolean isDirectory, int diskId, String rootPath, String rootDirectory, String path) {
        if (isDirectory) {
            return removeDirectory(diskId, rootPath, rootDirectory, path);
        } else {
            return removeFile(diskId, rootPath, rootDirectory, path);
        }
    }

    public Single<NASResultCode> removeDirectory(int diskId, String rootPath, String rootDirectory, String path) {
        return this.api.removeDirectoryRecursively(diskId, normalizePath(rootPath, rootDirectory, path)).map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> removeFile(int diskId, String rootPath, String rootDirectory, String path) {
        return this.api.removeFile(diskId, normalizePath(rootPath, rootDirectory, path)).map(DefaultNASResponse::getResultCode);
    }

    public Single<DefaultNASResponse> removeFileByPath(String path) {
        return this.api.removeFile(path);
    }

    public Single<NASMoveResponse> moveFile(int diskId, String rootPath, String rootDirectory, String name) {
        // rootPath goes to the service unchanged, while the destination is the root directory
        // joined with the name.
        return this.api.moveFile(diskId, rootPath, joinPath(rootDirectory, name));
    }

    public Single<NASMoveResponse> moveFileBetweenDisks(int diskId, String rootPath, String rootDirectory, String name) {
        return this.api.moveFileBetweenDisks(diskId, rootPath, joinPath(rootDirectory, name));
    }

    public Single<DefaultNASResponse> renameAndReplaceFiles(String filePath, String rootDirectory, String name) {
        return this.api.renameAndReplace(filePath, joinPath(rootDirectory, name));
    }

    public Single<GetPathResponse> listDirectories(String path) {
        return this.api.getDLNADirs(path).compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> listRootDirectories() {
        return this.listDirectories("0");
    }

    public Single<GetPathResponse> getEntries(String list, int diskId, String entries) {
        return this.api.getEntries(list, diskId, entries);
    }

    public Single<GetPathResponse> getRootPath(boolean includeArchived) {
        // When archived entries are excluded, null is sent in place of "yes".
        return this.api.getRootPath(includeArchived ? "yes" : null).compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> getPath(String path, boolean includeArchived) {
        return this.api.getPath(path, includeArchived ? "yes" : null).compose(new BaseResponseStatusCheckObserver<>());
    }

    @Override
    public int getTimeoutMillis() {
        // Paired Wi-Fi uses a 10-second timeout, and any other connection uses 30 seconds.
        return AppAccessor.getApp().isPairedWifi() ? 10000 : 30000;
    }
}
