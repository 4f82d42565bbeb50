/*
 * A session task that pairs with a stargate at the given address using a user name and passphrase.
 * The result and response from the RemoteNAS callback go to owner.onPairStatus. As an inner
 * subclass it is built with owner.super().
 */
package app.nas.session;

import com.weldenor.commonclient.RemoteNAS;

public class PairStargateTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;
    public final String address;
    public final String userName;
    public final String passphrase;

    public PairStargateTask(NasSessionBase owner, String address, String userName, String passphrase) {
        owner.super();
        this.owner = owner;
        this.address = address;
        this.userName = userName;
        this.passphrase = passphrase;
    }

    @Override
    public void execute() {
        RemoteNAS.pairStargate(address, userName, passphrase, (result, response) -> {
            owner.onPairStatus(result, response);
        });
    }
}
