/*
 * A session task whose execute() passes the stored username, password and keep-logged-in flag to
 * the owner's remoteNas.login, so each instance carries one fixed set of credentials.
 */
package app.nas.session;

public class LoginTask extends NasSessionBase.StoppableTask {
    public final NasSessionBase owner;
    public final String username;
    public final String password;
    public final boolean keepLoggedIn;

    public LoginTask(NasSessionBase owner, String username, String password, boolean keepLoggedIn) {
        owner.super();
        this.owner = owner;
        this.username = username;
        this.password = password;
        this.keepLoggedIn = keepLoggedIn;
    }

    @Override
    public void execute() {
        owner.remoteNas.login(username, password, keepLoggedIn);
    }
}
