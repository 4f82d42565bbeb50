package app.ui;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;

import app.model.a_2;

public class RemoveMystromDeviceAction extends MigrationPresenter.RetryingObserver
{
    public final MigrationPresenter owner;
    public final GetMystromDevicesResponse.MystromDevice device;

    public RemoveMystromDeviceAction(MigrationPresenter owner, GetMystromDevicesResponse.MystromDevice device)
    {
        // owner.super() binds this inner-class observer to the owning presenter.
        owner.super();
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void a(a_2 response)
    {
        // The device leaves owner's list before the migration advances to the next step.
        MigrationPresenter.getDevices(owner).remove(device);
        MigrationPresenter.advanceMigration(owner);
    }
}
