package util;

import java.util.Observable;

/**
 * Base of the objects whose observers are told about connection and state changes. Every
 * notification reaches the observers, so callers do not mark the object changed first.
 * <p>
 * The controllers name their connection check and their stop step differently (checkNetworkState,
 * checkConnection, checkAuthState, refreshState ...). refresh runs the check through the chain
 * below, so the one step a controller overrides is the one that runs; stop runs the stop chain the
 * same way.
 */
public class BaseConnectionController extends Observable {

    /**
     * True between start and stop.
     */
    public boolean running;

    /**
     * True once the controller's state has been loaded; reload clears it.
     */
    public boolean loaded;

    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void start() {
        running = true;
        refresh();
    }

    public void stop() {
        running = false;
        disconnect();
    }

    /**
     * Drops the loaded state and checks the connection again.
     */
    public void reload() {
        loaded = false;
        refresh();
    }

    public void reconnect() {
        refresh();
    }

    public void refresh() {
        refreshState();
    }

    public void refreshState() {
        checkConnection();
    }

    public void checkConnection() {
        checkNetworkState();
    }

    public void checkNetworkState() {
        checkAuthState();
    }

    public void checkAuthState() {
        checkVendorConnection();
    }

    public void checkVendorConnection() {
        startConnection();
    }

    /**
     * Last step of the check chain: a controller that has a connection to open overrides it.
     */
    public void startConnection() {
        notifyObservers(null);
    }

    public void disconnect() {
        stopSession();
    }

    public void stopSession() {
        clearSession();
    }

    public void clearSession() {
        loaded = false;
    }

    public void handleSuccess() {
        loaded = true;
        notifyObservers(null);
    }

    public void handleFailure() {
        loaded = false;
        notifyObservers(null);
    }

    public boolean isReachable() {
        return running;
    }

    public boolean hasCredentials() {
        return false;
    }
}
