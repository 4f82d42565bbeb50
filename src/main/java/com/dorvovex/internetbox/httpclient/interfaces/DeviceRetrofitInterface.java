package com.dorvovex.internetbox.httpclient.interfaces;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DeviceRetrofitInterface {

    /**
     * Without encoded = true, Retrofit percent-encodes slashes, so a nested path arrives as one
     * segment. The fullPath methods keep slashes as given.
     */
    @GET("{devicePath}")
    Single<GetPathResponse> getPath(@Path("devicePath") String path, @Query("refresh") String refreshString);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0")
    Single<DefaultNASResponse> rename(@Path("port") int port, @Path("pathsUrl") String path, @Query("to") String newPath);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0&transport=stream")
    Single<NASMoveResponse> moveFile(@Path("port") int port, @Path("pathsUrl") String path, @Query("to") String path2);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=move&replace=0")
    Single<NASMoveResponse> moveFileBetweenDisks(@Path("port") int port, @Path("pathsUrl") String path, @Query("to") String path2);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rmdir&recursive=1")
    Single<DefaultNASResponse> removeDirectoryRecursively(@Path("port") int port, @Path("pathsUrl") String path);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path("port") int port, @Path("pathsUrl") String path);

    @GET("{fullPath}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path(value = "fullPath", encoded = true) String path);

    @GET("{fullPath}?action=rename&replace=1")
    Single<DefaultNASResponse> renameAndReplace(@Path(value = "fullPath", encoded = true) String remoteOldDevicePath, @Query("to") String remoteNewDevicePath);

    /**
     * The leading slash resolves to the host root and drops any path in the base URL.
     */
    @GET("/")
    Single<GetPathResponse> getRootPath(@Query("refresh") String refreshString);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=mkdir")
    Single<DefaultNASResponse> createNewFolder(@Path("port") String port, @Path("pathsUrl") String folderName);

    @GET("{fullPath}&cancel=true")
    Completable cancelCache(@Path(value = "fullPath", encoded = true) String path);

    @GET("DLNA/{dlnaPath}?service=dlna&dlnadir=yes&refresh=yes")
    Single<GetPathResponse> getDLNADirs(@Path("dlnaPath") String encodedDlnaPath);

    /**
     * offset and sort are appended after the fixed dlnadir and querypath parameters.
     */
    @GET("DLNA/{dlnaPath}?service=dlna&dlnadir=yes&querypath=yes")
    Single<GetPathResponse> getEntries(@Path("dlnaPath") String encodedDlnaPath, @Query("offset") int offset, @Query("sort") String sort);
}
