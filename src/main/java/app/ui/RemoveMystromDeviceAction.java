/*
 * On success, drops one device from the owner's devices list, then calls advanceMigration so the
 * next step sees the shortened list.
 */
package app.ui;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;

import com.weldenor.homeapi.responses.BaseResponse;

public class RemoveMystromDeviceAction extends MigrationPresenter.RetryingObserver
{
    public final MigrationPresenter owner;
    public final GetMystromDevicesResponse.MystromDevice device;

    public RemoveMystromDeviceAction(MigrationPresenter owner, GetMystromDevicesResponse.MystromDevice device)
    {
        // RetryingObserver is an inner class of MigrationPresenter, so the qualified super call
        // makes owner its enclosing instance.
        owner.super();
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onSuccess(BaseResponse response)
    {
        owner.devices.remove(device);
        owner.advanceMigration();
    }
}
