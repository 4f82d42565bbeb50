/*
 * Loads the account's devices and scenes from MyStromApi, lets MigrationDialog ask for a state
 * derived from them, then migrates them one request at a time. Device schedules go first, always
 * the head of the devices list, then scenes; each success handler is expected to drop the handled
 * item and call advanceMigration again. SceneMigrationObserver does this for scenes. Any failure
 * in a RetryingObserver calls onCancel, which sets TRY_AGAIN and shows the dialog again.
 * setResultListener must run before the lists run out or a request fails, since both paths call
 * dialogCallback.
 */
package app.ui;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.util.Pair;

import app.api.MyStromApi;
import app.data.AppDataManager;
import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MigrationPresenter implements MigrationDialog.MigrationHost {

    /**
     * There is one handle per request kind, so a new request disposes only the earlier request of
     * the same kind.
     */
    public Disposable loadDisposable;
    public Disposable deviceDisposable;
    public Disposable sceneDisposable;

    @Nullable
    public List<GetMystromDevicesResponse.MystromDevice> devices;
    @Nullable
    public List<GetMystromScenesResponse.MystromScene> scenes;
    /**
     * This is read once, when the presenter is built; a token stored later is not seen.
     */
    @Nullable
    public String sessionId = AppDataManager.getInstance().getMystromAuthToken();

    /**
     * A null value means getState works out the state from the loaded lists.
     */
    @Nullable
    public MigrationDialog.MigrationState state;
    public MyStromApi api = MyStromApi.getInstance();
    public MigrationDialog.MigrationResultListener dialogCallback;

    public void disposeSubscriptions() {
        DisposableUtils.dispose(loadDisposable, deviceDisposable, sceneDisposable);
    }

    public void loadAccountData() {
        // Once migration is recorded, or when there is no token, no request is sent and the lists
        // keep their current values.
        if (AppDataManager.getInstance().isMystromMigrated() || TextUtils.isEmpty(sessionId)) {
            return;
        }

        MyStromApi api = MyStromApi.getInstance();
        // Disposing the earlier load first keeps two loads from delivering into the same
        // presenter.
        DisposableUtils.dispose(loadDisposable);
        // zip emits one Pair of both responses only after both requests succeed; an error in
        // either ends the zip with that error.
        loadDisposable = Single.zip(api.getDevices(sessionId), api.getScenes(sessionId), Pair::new)
                .subscribe(new MystromDataCallback(this));
    }

    @Override
    public void setState(@Nullable MigrationDialog.MigrationState state) {
        this.state = state;
    }

    @Override
    @NonNull
    public MigrationDialog.MigrationState getState() {
        // A state set through setState, such as TRY_AGAIN, takes priority over the derived one.
        if (state != null) {
            return state;
        }

        // Example: devices is empty and scenes is null, so both flags are false and the result is
        // MIGRATION_NOT_NEEDED. A single device makes it MIGRATION_NEEDED.
        boolean needDevicesMigration = devices != null && !devices.isEmpty();
        boolean needScenesMigration = scenes != null && !scenes.isEmpty();
        if (!needScenesMigration && !needDevicesMigration) {
            return MigrationDialog.MigrationState.MIGRATION_NOT_NEEDED;
        } else {
            return MigrationDialog.MigrationState.MIGRATION_NEEDED;
        }
    }

    @Override
    public void onResult(boolean migrated) {
        // loadAccountData reads this flag and skips loading once it is true.
        AppDataManager.getInstance().setMystromMigrated(migrated);
    }

    @Override
    public void onCancel() {
        // This relies on setResultListener having run earlier.
        dialogCallback.onCancel();
        // The state is set before the dialog is shown, so the new dialog reads TRY_AGAIN rather
        // than a recomputed state.
        setState(MigrationDialog.MigrationState.TRY_AGAIN);
        DialogFactory.showMigrationDialog(this);
    }

    @Override
    public void setResultListener(MigrationDialog.MigrationResultListener callback) {
        dialogCallback = callback;
        // Setting the listener starts migration at once, with the head of whichever list is
        // non-empty.
        advanceMigration();
    }

    public void setDevices(@Nullable List<GetMystromDevicesResponse.MystromDevice> devices) {
        this.devices = devices;
    }

    public void setScenes(@Nullable List<GetMystromScenesResponse.MystromScene> scenes) {
        this.scenes = scenes;
    }

    /**
     * Example: with 2 devices and 1 scene, the code handles device 0, then whatever is left at the
     * head, and ends with the scene. onResult(true) is reached only when both lists are null or
     * empty.
     */
    public final void advanceMigration() {
        if (devices != null && !devices.isEmpty()) {
            migrateDevice(devices.get(0));
        } else if (scenes != null && !scenes.isEmpty()) {
            migrateScene(scenes.get(0));
        } else {
            dialogCallback.onResult(true);
        }
    }

    public final void migrateDevice(GetMystromDevicesResponse.MystromDevice mystromDevice) {
        String deviceId = mystromDevice.getId();

        DisposableUtils.dispose(deviceDisposable);
        // sessionId may be null here, because loadAccountData's guard does not run on this path.
        deviceDisposable = api.deleteDeviceSchedule(deviceId, sessionId)
                .subscribe(new RemoveMystromDeviceAction(this, mystromDevice));
    }

    public final void migrateScene(GetMystromScenesResponse.MystromScene scene) {
        String sceneId = scene.getSceneId();
        SceneMigrationObserver action = new SceneMigrationObserver(this, scene);
        // A scene with no device id is updated; a scene that has a device id is deleted.
        Single<BaseResponse> result = TextUtils.isEmpty(scene.getDeviceId()) ? api.updateScene(sceneId, sessionId) : api.deleteScene(sceneId, sessionId);

        DisposableUtils.dispose(sceneDisposable);
        sceneDisposable = result.subscribe(action);
    }

    /**
     * Any failure goes through the base handler and then restarts via onCancel. The failed
     * item stays at the head of its list.
     */
    abstract class RetryingObserver extends ErrorConsumer<BaseResponse> {
        /**
         * onCancel resolves to the enclosing presenter, because this inner class is bound to the
         * instance that created it.
         */
        @Override
        public void handleError(Throwable e) {
            super.handleError(e);
            onCancel();
        }
    }
}
