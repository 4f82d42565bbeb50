/*
 * Posted to the UI thread by ConnectionController.notifyAvailableChange. It logs the device's
 * availability, passes AVAILABLE_CHANGE to the controller's observers, and then logs how many
 * observers there are.
 */
package app.connect;

import com.weldenor.commonutilityandroid.log.Log;

/**
 * @PACKAGE app.connect
 **/

public class NotifyAvailableTask implements Runnable {

    public final ConnectionController controller;


    public NotifyAvailableTask(ConnectionController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        Log.d(this, "<ENCODED>pHWQEVwgnei6KfazJqQbmtkYclN0pKs0ytO7Jq9+7oy71YDu67ou4PEf7zItf+Z5</ENCODED>", controller.isDeviceAvailable());
        controller.notifyObservers(ConnectionController.ControllerEvent.AVAILABLE_CHANGE);
        Log.d(this, "<ENCODED>+PuNtXIsJilByc7q8lfI2YdAaZjJfozrIicGa6fjb4Oet7JW/VHEuA6H5Pq7LVjDzm+IBnj/IZ3bpBE3LO60DA==</ENCODED>", controller.countObservers());

    }
}
