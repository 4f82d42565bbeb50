package app.ui;

import b.h.i.d_2;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;

import app.json.i_2;

public class MystromDataCallback extends i_2<d_2<GetMystromDevicesResponse, GetMystromScenesResponse>>
{
    public final MigrationPresenter owner;

    public MystromDataCallback(MigrationPresenter owner)
    {
        this.owner = owner;
    }

    /**
     * Devices come from field a and scenes from field b_4. Both are stored on owner before the
     * migration dialog is shown.
     */
    @Override
    public void a(d_2<GetMystromDevicesResponse, GetMystromScenesResponse> data)
    {
        owner.setDevices(data.a.getScheduledDevices());
        owner.setScenes(data.b_4.getDeviceAndScheduledScenes());

        DialogFactory.showMigrationDialog(owner);
    }
}
