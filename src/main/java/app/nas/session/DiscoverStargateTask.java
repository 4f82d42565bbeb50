/*
 * A session task that asks RemoteNAS to discover a stargate, using the NAS host when the app is a
 * stargate and the home host otherwise, then passes the result to owner.onServerSetup.
 */
package app.nas.session;

import com.weldenor.commonclient.RemoteNAS;

import app.api.InternetBoxConfig;

public class DiscoverStargateTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;

    public DiscoverStargateTask(NasSessionBase owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void execute() {
        RemoteNAS.discoverStargate(
                owner.app.isStargate() ? InternetBoxConfig.getNasHost() : InternetBoxConfig.getHomeHost(),
                (result, address, description) -> {
            owner.onServerSetup(result, address, description);
        });
    }
}
