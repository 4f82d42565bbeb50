/*
 * Keeps one API client per camera id in a static SparseArray, creating it the first time that id
 * is asked for. Each client's base URL is a cloud URL built from a string resource formatted with
 * its camera id. The two static helpers look up that client and either send a local-config update
 * carrying the siren flag or fetch the local config, run it through a
 * BaseResponseStatusCheckObserver transformer and map it to a CameraConfig.
 */
package app.api;

import android.util.SparseArray;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.model.CameraConfig;
import com.weldenor.commonutilityandroid.app.AppHolder;

import api.request.QBeeUpdateCameraLocalConfigRequest;

import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

public class CameraApi extends SessionApiClient {

    public static SparseArray<CameraApi> instances = new SparseArray<>();

    /**
     * A lookup miss constructs the client and stores it, so later calls with the same id reuse
     * that object and its base URL.
     */
    public static CameraApi getInstance(int cameraId) {
        CameraApi descrambledCameraApi = instances.get(cameraId);

        if (descrambledCameraApi == null) {
            descrambledCameraApi = new CameraApi(cameraId);
            instances.put(cameraId, descrambledCameraApi);
        }

        return descrambledCameraApi;
    }


    @Override
    public String getBaseUrl() {
        // The resource string is formatted with cameraId, so each camera id gets its own base URL.
        return InternetBoxConfig.getCloudUrl(String.format(AppHolder.getString(R.string.qbee_server_webdis_uri), cameraId));
    }

    public int cameraId;

    public CameraApi(int cameraId) {
        // Assigned before initialize(true), because getBaseUrl formats this value.
        this.cameraId = cameraId;
        initialize(true);
    }

    public static Completable updateCameraLocalConfig(int cameraId, boolean sirenActive) {
        return getInstance(cameraId).client.updateCameraLocalConfig(new QBeeUpdateCameraLocalConfigRequest(sirenActive));
    }

    public static Single<CameraConfig> getCameraLocalConfig(int cameraId) {
        return getInstance(cameraId).client.getCameraLocalConfig()
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(CameraConfigResponse::createCameraConfig);
    }
}
