/*
 * Keeps one helper per camera id and sends that camera's local config reads and writes through it.
 * Each helper's base URL is a string resource formatted with its own camera id. The static entry
 * points fetch or lazily create the helper for the given id and then call its qbeeApi, so callers
 * never build a helper themselves.
 */
package com.dorvovex.internetbox.httpclient;

import android.util.SparseArray;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.requests.QBeeUpdateCameraLocalConfigRequest;
import com.dorvovex.internetbox.http.responses.CameraConfigResponse;
import com.dorvovex.internetbox.model.CameraConfig;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.homeapi.observers.BaseResponseStatusCheckObserver;

import io.reactivex.Completable;
import io.reactivex.Single;

public class QBeeCameraRetrofitAPIHelper extends BaseQBeeRetrofitAPIHelper {

    /**
     * Cache keyed by camera id. Entries are made on first use and never removed here, so repeated
     * calls for the same id reuse one helper.
     */
    private static SparseArray<QBeeCameraRetrofitAPIHelper> instances = new SparseArray<>();

    private int cameraId;

    /**
     * Retrieve service instance for camera id
     *
     * @param cameraId
     * @return QBeeCameraRetrofitAPIHelper instance
     */
    private static QBeeCameraRetrofitAPIHelper getInstance(int cameraId) {
        QBeeCameraRetrofitAPIHelper instance = instances.get(cameraId);
        if (instance == null) {
            instance = new QBeeCameraRetrofitAPIHelper(cameraId);
            instances.put(cameraId, instance);
        }
        return instance;
    }

    @Override
    public String getBaseUrl() {
        return String.format(AppHolder.getString(R.string.camera_api_base_url), cameraId);
    }

    /**
     * Private constructor.
     *
     * @param cameraId
     */
    private QBeeCameraRetrofitAPIHelper(int cameraId) {
        this.cameraId = cameraId;
        initApi(true);
    }

    public static Completable updateLocalConfig(int cameraId, boolean isSirenOn) {
        return getInstance(cameraId).qbeeApi.updateCameraLocalConfig(new QBeeUpdateCameraLocalConfigRequest(isSirenOn));
    }

    public static Single<CameraConfig> getLocalConfig(int cameraId) {
        // The reply passes through BaseResponseStatusCheckObserver first, and only then does
        // createCameraConfig turn it into the model.
        return getInstance(cameraId).qbeeApi.getCameraLocalConfig()
                .compose(new BaseResponseStatusCheckObserver<>())
                .map(CameraConfigResponse::createCameraConfig);
    }

}
