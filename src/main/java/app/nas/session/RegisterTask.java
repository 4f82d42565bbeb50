/*
 * A session task that creates an account through the owner's remoteNas. It sends the username,
 * password, email and display name in that order, all fixed when the task is built.
 */
package app.nas.session;

public class RegisterTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;
    public final String username;
    public final String password;
    public final String email;
    public final String displayName;

    public RegisterTask(NasSessionBase owner, String username, String password, String email, String displayName) {
        owner.super();
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.email = email;
        this.displayName = displayName;
    }

    @Override
    public void execute() {
        owner.remoteNas.register(username, password, email, displayName);
    }
}
