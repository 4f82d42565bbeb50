/*
 * Receives a pair of device and scene responses and loads them into the MigrationPresenter. The
 * pair's first part supplies scheduled devices, and the second supplies device and scheduled
 * scenes. The migration dialog is shown only after both are set, so it sees them.
 */
package app.ui;

import androidx.core.util.Pair;

import com.dorvovex.internetbox.http.responses.GetMystromDevicesResponse;
import com.dorvovex.internetbox.http.responses.GetMystromScenesResponse;

import app.json.ErrorConsumer;

public class MystromDataCallback extends ErrorConsumer<Pair<GetMystromDevicesResponse, GetMystromScenesResponse>>
{
    public final MigrationPresenter owner;

    public MystromDataCallback(MigrationPresenter owner)
    {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Pair<GetMystromDevicesResponse, GetMystromScenesResponse> data)
    {
        owner.setDevices(data.first.getScheduledDevices());
        owner.setScenes(data.second.getDeviceAndScheduledScenes());

        DialogFactory.showMigrationDialog(owner);
    }
}
