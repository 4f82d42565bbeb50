/*
 * Client for the NAS and media endpoints on the box itself, using the device address held by the
 * app as its base URL. The singleton is built empty, so init must run before any call to set up
 * Retrofit and create api. Path and DLNA calls return listings, and getDlnaRootDirs passes the id
 * "0" to getDlnaDirs. Disk operations build paths from basePath, folder and name with joinPath,
 * joinPaths and relativePath, and most map the NAS response to its result code. The timeout
 * depends on whether the app is paired over Wi-Fi.
 */
package com.dorvovex.internetbox.httpclient;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;
import com.dorvovex.internetbox.http.responses.NASResultCode;
import com.dorvovex.internetbox.httpclient.interfaces.DeviceRetrofitInterface;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.homeapi.BaseAPIHelper;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

public class DeviceRetrofitAPIHelper extends BaseAPIHelper {

    private static DeviceRetrofitAPIHelper instance = new DeviceRetrofitAPIHelper();

    private DeviceRetrofitInterface api;

    /**
     * Leaves api null, so any call made before init() throws NullPointerException.
     */
    private DeviceRetrofitAPIHelper() {
    }

    public static DeviceRetrofitAPIHelper getInstance() {
        return instance;
    }

    public void init() {
        initRetrofit(new JSONRequestInterceptor());
        api = createService(DeviceRetrofitInterface.class);
    }

    @Override
    public String getBaseUrl() {
        return IBAppHolder.getApp().getDeviceAddress();
    }

    public Single<GetPathResponse> getPath(String pathURI, boolean playableOnly) {
        // playableOnly true sends the string "yes"; false sends null rather than "no".
        String requestPlayableOnly = playableOnly ? "yes" : null;
        return api.getPath(pathURI, requestPlayableOnly)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    public Single<GetPathResponse> getRootPath(boolean playableOnly) {
        String requestPlayableOnly = playableOnly ? "yes" : null;
        return api.getRootPath(requestPlayableOnly)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    /* DLNA */

    public Single<GetPathResponse> getDlnaRootDirs() {
        return getDlnaDirs("0");
    }

    public Single<GetPathResponse> getDlnaDirs(String pathURI) {
        return api.getDLNADirs(pathURI)
                .compose(new BaseResponseStatusCheckObserver<>());
    }

    /* DISK */
    public Single<GetPathResponse> listEntries(String diskRootPath, int diskId, String continuation) {
        // Returned without the status-check transformer that getPath uses; continuation is passed
        // on unchanged.
        return api.getEntries(diskRootPath, diskId, continuation);
    }

    public Single<DefaultNASResponse> replaceFile(String fileId, String folder, String fileName) {
        // Joins with exactly one slash, so ("/Music", "a.mp3") gives "/Music/a.mp3", the new path
        // for the file with fileId.
        String filepath = joinPath(folder, fileName);
        return api.renameAndReplace(fileId, filepath);
    }

    public Single<DefaultNASResponse> deleteFile(String url) {
        return api.removeFile(url);
    }

    public Completable cancelCache(String path) {
        return api.cancelCache(path);
    }

    private static String joinPath(String folder, String fileName) {
        return folder + '/' + fileName;
    }

    /**
     * Adds a slash before each non-empty part that lacks one, so ("/disk", "Music", "a.mp3") gives
     * "/disk/Music/a.mp3" and ("/disk", "", "x") gives "/disk/x". A null basePath returns "/"
     * without looking at the other parts.
     */
    public static String joinPaths(String basePath, String folder, String name) {
        if (basePath == null)
            return "/";
        StringBuilder builder = new StringBuilder();
        String[] parts = {basePath, folder, name};
        for (String part : parts) {
            if (!part.isEmpty() && !part.startsWith("/"))
                builder.append("/");
            builder.append(part);
        }
        return builder.toString();
    }

    // joined path without its leading and trailing slash
    private static String relativePath(String basePath, String folder, String name) {
        String path = joinPaths(basePath, folder, name);
        // Trims one slash at each end, so "/disk/Music/" becomes "disk/Music". For the "/"
        // returned with a null basePath, pathStart is 1 and pathEnd stays 1, which gives "".
        int pathStart = (path.charAt(0) == '/') ? 1 : 0;
        int pathLen = path.length();
        int pathEnd = (pathLen > pathStart && path.charAt(pathLen - 1) == '/') ? (pathLen - 1) : pathLen;
        return path.substring(pathStart, pathEnd);
    }

    public Single<NASResultCode> createFolder(int diskId, String basePath, String folder, String name) {
        // This endpoint takes the disk id as a string, while the other disk calls pass an int.
        return api.createNewFolder(Integer.toString(diskId), relativePath(basePath, folder, name))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> deleteEntry(boolean isDirectory, int diskId, String basePath, String path, String name) {
        return isDirectory
                ? deleteDirectory(diskId, basePath, path, name)
                : deleteFileOnDisk(diskId, basePath, path, name);
    }

    public Single<NASResultCode> deleteFileOnDisk(int diskId, String basePath, String path, String name) {
        return api.removeFile(diskId, relativePath(basePath, path, name))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> deleteDirectory(int diskId, String basePath, String folder, String name) {
        return api.removeDirectoryRecursively(diskId, relativePath(basePath, folder, name))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASResultCode> renameEntry(int diskId, String basePath, String folder, String name, String newName) {
        // Only the old location goes through relativePath. The new location is folder and newName
        // joined with one slash, without basePath.
        return api.rename(diskId, relativePath(basePath, folder, name), joinPath(folder, newName))
                .map(DefaultNASResponse::getResultCode);
    }

    public Single<NASMoveResponse> moveFile(int diskId, String basePath, String folder, String name) {
        // basePath and the joined folder path are passed as they are, without relativePath
        // trimming, and the raw move response is returned.
        return api.moveFile(diskId, basePath, joinPath(folder, name));
    }

    public Single<NASMoveResponse> moveFileAcrossDisks(int diskId, String basePath, String folder, String name) {
        return api.moveFileBetweenDisks(diskId, basePath, joinPath(folder, name));
    }

    @Override
    public int getTimeoutMillis() {
        // 10 seconds when paired over Wi-Fi and 30 seconds otherwise. The value is worked out
        // again on each call, so it follows the current pairing state.
        return IBAppHolder.getApp().isPairedWifi() ? 10_000 : 30_000;
    }
}
