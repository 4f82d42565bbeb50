/*
 * A session task whose execute() asks the owner's remoteNas to remove the current user.
 */
package app.nas.session;

public class RemoveUserTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;

    public RemoveUserTask(NasSessionBase owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.remoteNas.removeUser();
    }
}
