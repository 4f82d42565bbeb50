package app.http.service;

import com.dorvovex.internetbox.http.responses.DefaultNASResponse;
import com.dorvovex.internetbox.http.responses.GetPathResponse;
import com.dorvovex.internetbox.http.responses.NASMoveResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NasFileService {

    String ROOT_PATH = "/";

    /**
     * The service, dlnadir and querypath flags are fixed in the path; offset and sort are appended
     * as further query parameters.
     */
    @GET("DLNA/{dlnaPath}?service=dlna&dlnadir=yes&querypath=yes")
    Single<GetPathResponse> getEntries(@Path("dlnaPath") String dlnaPath, @Query("offset") int offset, @Query("sort") String sort);

    @GET("DLNA/{dlnaPath}?service=dlna&dlnadir=yes&refresh=yes")
    Single<GetPathResponse> getDLNADirs(@Path("dlnaPath") String dlnaPath);

    @GET("{devicePath}")
    Single<GetPathResponse> getPath(@Path("devicePath") String devicePath, @Query("refresh") String refresh);

    @GET(ROOT_PATH)
    Single<GetPathResponse> getRootPath(@Query("refresh") String refresh);

    /**
     * encoded = true inserts the path without percent-encoding, so its slashes stay as path
     * separators.
     */
    @GET("{fullPath}?action=rename&replace=1")
    Single<DefaultNASResponse> renameAndReplace(@Path(value = "fullPath", encoded = true) String path, @Query("to") String moveToPath);

    /**
     * The literal & continues a query string that the passed path must already hold, since no ? is
     * added here.
     */
    @GET("{fullPath}&cancel=true")
    Completable cancelCache(@Path(value = "fullPath", encoded = true) String path);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0&transport=stream")
    Single<NASMoveResponse> moveFile(@Path("port") int port, @Path("pathsUrl") String currentPath, @Query("to") String nextPath);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=move&replace=0")
    Single<NASMoveResponse> moveFileBetweenDisks(@Path("port") int port, @Path("pathsUrl") String currentPath, @Query("to") String nextPath);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rename&replace=0")
    Single<DefaultNASResponse> rename(@Path("port") int port, @Path("pathsUrl") String currentPath, @Query("to") String nextPath);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path("port") int port, @Path("pathsUrl") String fileName);

    @GET("{fullPath}?action=unlink")
    Single<DefaultNASResponse> removeFile(@Path(value = "fullPath", encoded = true) String path);

    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=rmdir&recursive=1")
    Single<DefaultNASResponse> removeDirectoryRecursively(@Path("port") int port, @Path("pathsUrl") String path);

    /**
     * Unlike the other loopback calls, this one takes the port as a String.
     */
    @GET("http://127.0.0.1:{port}/{pathsUrl}?action=mkdir")
    Single<DefaultNASResponse> createNewFolder(@Path("port") String port, @Path("pathsUrl") String path);

}
