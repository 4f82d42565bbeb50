/*
 * Presents chart data for one vendor's sensor modules and holds an access/refresh token pair
 * obtained through the RedisDeviceSync connection, which it observes. parseTokens stores the
 * tokens and decides readiness, meaning both are non-empty, then calls completeListener or
 * onVendorAuthorizationFailed from the ConnectionController base. loadChart serves a cached chart
 * response younger than 15 minutes; otherwise it schedules requestChart on the main thread.
 * requestChart calls DordatixApi with the current access token, caches the response with its time,
 * maps it to chartEntries and notifies observers with State LOADED or ERROR. connect and
 * clearSession drop both tokens.
 */
package app.dordatix;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.DordatixChartsResponse;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.model.DordatixSensorType;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.api.DordatixApi;
import app.connect.ConnectionController;
import app.data.AppDataManager;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;
import app.ui.callback.ConnectCallbacks;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class DordatixChartsPresenter extends ConnectionController {
    /**
     * LOADED is sent after chartEntries has been set from a cached or fetched response; ERROR is
     * sent only when the chart request fails.
     */
    public enum State {LOADED, ERROR}
    /**
     * Observed from the constructor on, and used by refresh and restoreSavedToken to fetch and
     * send keys.
     */
    public RedisDeviceSync connection;
    public String refreshToken;
    /**
     * isVendorReady needs both tokens to be non-empty; accessToken is passed to the chart request.
     */
    public String accessToken;
    public String deviceId;

    public boolean loading;
    /**
     * Delayed trigger for requestChart. A finished request sets it back to null, so the next
     * loadChart fires without delay.
     */
    public Disposable pendingSubscription;
    public Disposable requestSubscription;
    public List<ChartEntry> chartEntries;

    public DordatixChartsPresenter(RedisDeviceSync connection) {
        this.connection = connection;
        connection.addObserver(this);
        // The observer is registered on the connection before onLoginSuccess from the base class
        // runs.
        onLoginSuccess();
    }

    @Override
    public boolean isDeviceAvailable() {
        return isVendorReady();
    }

    @Override
    public void onReady() {
        setDataAvailable(true);
        handleMovedToPreview();
    }

    public void onSessionEvent(ConnectCallbacks connectCallback) {
        // The session is marked unavailable first; connect then clears both tokens and resets.
        setAvailable(false);
        connect();
    }

    @Override
    public void refresh() {
        // Connected without tokens: the presenter marks itself connected and asks the connection
        // for keys. Connected with tokens: nothing happens. Disconnected: a communication error is
        // reported.
        if (connection.isConnected()) {
            if (!isVendorReady()) {
                setConnected(true);
                connection.fetchDordatixKeys();
            }
        } else {
            onCommunicationError();
        }
    }

    public boolean restoreSavedToken() {
        String previewCode = super.getPreviewCode();
        // A non-empty preview code is sent as the key and yields true. An empty but non-null code
        // is not sent and still yields true; only null yields false.
        if (!TextUtils.isEmpty(previewCode)) {
            connection.sendDordatixKey(previewCode);
            return true;
        }
        return previewCode != null;
    }

    public void loadChart(Observer observer, String moduleId, String type, String deviceId, long chartTime) {
        addObserver(observer);
        long cachedTime = AppDataManager.getInstance().getTimeOfLastChartsCachedData(deviceId, moduleId);
        // Age of the cache in milliseconds; for example, data cached 10 minutes ago gives 600000,
        // which is under the limit.
        long lastCachedHrs = System.currentTimeMillis() - cachedTime;

        // 15 * 60 * 1000 = 900000 ms. A fresh cache with a stored response returns early with no
        // network call; a missing response falls through to a request.
        if (lastCachedHrs < 15 * 60 * 1000) {
            DordatixChartsResponse chartsResponse = AppDataManager.getInstance().getCachedChartsResponse(deviceId, moduleId);
            if (chartsResponse != null) {
                chartEntries = DordatixChartMapper.toChartEntries(chartsResponse);
                notifyObservers(State.LOADED);
                return;
            }
        }

        Log.d(this, "<ENCODED>Ga/t/tNNzeO99aFZiOIMjuvEdHOCQF3FJ1hYwpvHStk=</ENCODED>");

        // The previous trigger is disposed, but the field still holds its old reference when the
        // delay is chosen. The first call, or the first after a request has nulled it, runs at
        // once; a call replacing an existing trigger waits 5000 ms.
        DisposableUtils.dispose(pendingSubscription);
        pendingSubscription = Observable
                .just(this).delay(pendingSubscription == null ? 0 : 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> requestChart(moduleId, type, chartTime, deviceId), e -> Log.d(this, e.getMessage()));
    }

    @Override
    public void connect() {
        // With both tokens cleared, isVendorReady stays false until parseTokens stores a new pair.
        refreshToken = null;
        accessToken = null;
        reset();
    }

    @Override
    public void registerDevice() {
        // The formatted SET path is "SET/gateway:dordatix:oauth2:tokens/", with an empty value. It
        // is sent before the two DEL commands.
        AppAccessor.getNetworkService().startVendorController(this
                , String.format("SET/gateway:dordatix:oauth2:tokens/%s", "")
                , String.format("DEL/%s", "gateway:dordatix:oauth2:tokens")
                , String.format("DEL/%s", "gtc:dordatix"));
    }

    public final void requestChart(String moduleId, String type, long chartTime, String deviceId) {
        DordatixApi dordatixApi = new DordatixApi();
        // Disposing the previous request means only the latest call's response updates
        // chartEntries and the cache.
        DisposableUtils.dispose(requestSubscription);
        requestSubscription = dordatixApi.getDordatixCharts(accessToken, moduleId, type, chartTime, deviceId, DordatixSensorType.getSupportedValues())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Clearing the pending reference lets the next loadChart run without the 5000
                    // ms delay.
                    pendingSubscription = null;
                    // loadChart compares this timestamp, kept per device and module, against the
                    // 15-minute limit.
                    AppDataManager.getInstance().setTimeOfLastChartsCachedData(deviceId, moduleId, System.currentTimeMillis());
                    AppDataManager.getInstance().setCachedChartsResponse(deviceId, moduleId, response);
                    chartEntries = DordatixChartMapper.toChartEntries(response);
                    notifyObservers(State.LOADED);
                    Log.d(this, "<ENCODED>70FE5/VC9euazYxLlfmInKIEyxACgW0LHivNR7IS5kE=</ENCODED>", response);

                }, e -> {
                    // No cache is written on failure, so the next loadChart requests again.
                    pendingSubscription = null;
                    Log.d(this, "<ENCODED>f3IIcibNPPpbESS6MkekKPUKsQAnMqtXnGHKj4HLM+KM2KBcaKMRLjAlEsnFZp5Y</ENCODED>", e.getMessage());
                    // currently we do not handle retries
                    notifyObservers(State.ERROR);
                });
    }

    public List<ChartEntry> getChartEntries() {
        return chartEntries;
    }

    public boolean isLoading() {
        return loading;
    }

    public void clearSession() {
        refreshToken = null;
        accessToken = null;
        loading = false;
        // Tokens are cleared before the base class is told that authorization failed, so
        // isVendorReady is already false at that point.
        onVendorAuthorizationFailed();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void parseTokens(String validatedUrl) {
        try {
            boolean notify;
            // The argument is parsed as a JSON object with access_token and refresh_token fields.
            // optString yields an empty string for a missing field, so a missing token leaves the
            // vendor not ready.
            if (!TextUtils.isEmpty(validatedUrl)) {
                // Notifies when the presenter was not ready before, whatever the new tokens turn
                // out to be. A presenter that was ready and gets a valid pair only runs
                // completeListener.
                notify = !isVendorReady();
                JSONObject jsonObject = new JSONObject(validatedUrl);
                accessToken = jsonObject.optString("access_token");
                refreshToken = jsonObject.optString("refresh_token");
                if (isVendorReady()) {
                    completeListener();
                } else {
                    onVendorAuthorizationFailed();
                }
            } else {
                // For an empty argument, observers are notified only if readiness is being lost.
                notify = isVendorReady();
                refreshToken = null;
                accessToken = null;
                onVendorAuthorizationFailed();
            }
            if (notify) {
                notifyObservers();
            }
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public Vendor getVendor() {
        return Vendor.DORDATIX;
    }

    @Override
    public boolean isVendorReady() {
        // Null and empty tokens count the same.
        return !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    public String getPreviewLink() {
        // The preview link is the device id from setDeviceId, and it is null until that is called.
        return deviceId;
    }

}
