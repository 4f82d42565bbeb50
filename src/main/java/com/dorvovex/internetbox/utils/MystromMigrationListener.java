/*
 * Runs a one-time cleanup of a remote account's device schedules and scenes through a migration
 * dialog. startMigration fetches devices and scenes in parallel, stores those needing work, and
 * shows the dialog with this object as its listener. When the dialog calls migrate, the pending
 * items are processed one request at a time, devices first and then scenes. Each item is removed
 * on success before the next one starts. A request error reports failure to the dialog's listener
 * and shows the dialog again at the try-again step.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.dialog.MigrationDialog;
import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;
import com.dorvovex.internetbox.httpclient.MyStromRetrofitAPIHelper;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MystromMigrationListener implements MigrationDialog.MigrationDialogListener {

    /**
     * Auth token read once at construction; an empty token makes startMigration do nothing.
     */
    private String accountKey;

    /**
     * Step set explicitly by the dialog or after a failure; while null, getMigrationStep derives
     * the step from the pending lists.
     */
    MigrationDialog.MigrationStep currentStep;

    List<GetMystromDevicesResponse.MystromDevice> pendingDevices;
    List<GetMystromScenesResponse.MystromScene> pendingScenes;

    private MyStromRetrofitAPIHelper apiHelper;

    private MigrationDialog.MigrationListener migrationListener;

    /**
     * One disposable per kind of request, each disposed before it is replaced, so at most one
     * request of each kind stays subscribed.
     */
    private Disposable zipDisposable;
    private Disposable deviceDisposable;
    private Disposable sceneDisposable;

    public MystromMigrationListener() {
        accountKey = AppDataManager.getAppDataManager().getMystromAuthToken();
        apiHelper = MyStromRetrofitAPIHelper.createGson();
    }

    @Override
    public void setMigrationStep(MigrationDialog.MigrationStep currentStep) {
        this.currentStep = currentStep;
    }

    public void setPendingDevices(List<GetMystromDevicesResponse.MystromDevice> pendingDevices) {
        this.pendingDevices = pendingDevices;
    }

    public void setPendingScenes(List<GetMystromScenesResponse.MystromScene> pendingScenes) {
        this.pendingScenes = pendingScenes;
    }

    public void startMigration() {
        // Skips when the account is already marked migrated or no token is stored.
        if (AppDataManager.getAppDataManager().isMystromMigrated() || TextUtils.isEmpty(accountKey)) {
            return;
        }
        MyStromRetrofitAPIHelper apiHelper = MyStromRetrofitAPIHelper.createGson();
        DisposableUtils.dispose(zipDisposable);
        // Zip fires onSuccess only when both calls succeed; an error in either goes to the plain
        // listener's error handling, not to onMigrationFailed.
        zipDisposable = Single.zip(apiHelper.getDevices(accountKey), apiHelper.getScenes(accountKey),
                (responseDevices, responseScenes) -> new Pair<>(responseDevices, responseScenes))
                .subscribe(new RetrofitResponseListener<Pair<GetMystromDevicesResponse, GetMystromScenesResponse>>() {
                    @Override
                    public void onSuccess(Pair<GetMystromDevicesResponse, GetMystromScenesResponse> result) {
                        // Stores the subsets returned by the response getters, then opens the
                        // dialog, which reads the step through getMigrationStep.
                        setPendingDevices(result.first.getScheduledDevices());
                        setPendingScenes(result.second.getDeviceAndScheduledScenes());
                        DialogUtils.showMigrationDialog(MystromMigrationListener.this);
                    }
                });
    }

    /**
     * Call this when the owner goes away, to stop any in-flight fetch or migration request.
     */
    public void disposeSubscriptions() {
        DisposableUtils.dispose(zipDisposable, deviceDisposable, sceneDisposable);
    }

    @Override
    public void setMigrated(boolean mystromAuthTokensEnabled) {
        AppDataManager.getAppDataManager().setMystromMigrated(mystromAuthTokensEnabled);
    }

    @Override
    public void onMigrationFailed() {
        // migrationListener is only set in migrate, so this path requires migrate to have run
        // first.
        migrationListener.onFailure();
        setMigrationStep(MigrationDialog.MigrationStep.TRY_AGAIN);
        DialogUtils.showMigrationDialog(this);
    }

    @Override
    public MigrationDialog.MigrationStep getMigrationStep() {
        // An explicitly set step wins; otherwise any pending device or scene means migration is
        // needed, and null or empty lists mean it is not.
        return currentStep != null ? currentStep : (pendingDevices != null && !pendingDevices.isEmpty())
                || (pendingScenes != null && !pendingScenes.isEmpty())
                ? MigrationDialog.MigrationStep.MIGRATION_NEEDED :
                MigrationDialog.MigrationStep.MIGRATION_NOT_NEEDED;
    }

    @Override
    public void migrate(MigrationDialog.MigrationListener migrationListener) {
        this.migrationListener = migrationListener;
        migrateNext();
    }

    /**
     * Devices are always drained before scenes. Each success removes the head item and calls back
     * here, so onMigrationFinished(true) fires once both lists are empty, including immediately
     * when nothing is pending.
     */
    final void migrateNext() {
        if (pendingDevices != null && !pendingDevices.isEmpty()) {
            migrateDevice(pendingDevices.get(0));
        } else if (pendingScenes != null && !pendingScenes.isEmpty()) {
            migrateScene(pendingScenes.get(0));
        } else {
            migrationListener.onMigrationFinished(true);
        }
    }

    private void migrateDevice(final GetMystromDevicesResponse.MystromDevice device) {
        DisposableUtils.dispose(deviceDisposable);
        // Deleting the device's schedule is its migration step; the success handler removes the
        // same object taken from the head of the list.
        deviceDisposable = apiHelper.deleteSchedule(device.getId(), accountKey).subscribe(new MigrationResponseListener() {
            @Override
            public void onSuccess(BaseResponse result) {
                pendingDevices.remove(device);
                migrateNext();
            }
        });
    }

    private void migrateScene(final GetMystromScenesResponse.MystromScene scene) {
        String sceneId = scene.getSceneId();
        Single<BaseResponse> observable;
        // Scenes with a device id are deleted, and the others are updated.
        if (!TextUtils.isEmpty(scene.getDeviceId())) {
            observable = apiHelper.deleteScene(sceneId, accountKey);
        } else {
            observable = apiHelper.updateScene(sceneId, accountKey);
        }
        DisposableUtils.dispose(sceneDisposable);
        sceneDisposable = observable.subscribe(new MigrationResponseListener() {
            @Override
            public void onSuccess(BaseResponse result) {
                pendingScenes.remove(scene);
                migrateNext();
            }
        });
    }

    /**
     * Shared by device and scene requests, so any error, after the base handling, becomes
     * onMigrationFailed. The failed item stays pending, so a retry through migrate resumes with
     * it.
     */
    abstract class MigrationResponseListener extends RetrofitResponseListener<BaseResponse> {

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            onMigrationFailed();
        }
    }
}
