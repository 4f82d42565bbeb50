package speedtest.tasks;

import com.dorvovex.speedtestlibrary.InternetSpeedTester;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

/**
 * Task that restarts the speed test and runs the end-to-end test.
 * Nothing is done unless the end-to-end test is running on the tester.
 */
public class StartTestTask extends KillableRunnable {
    public final InternetSpeedTester tester;

    public StartTestTask(InternetSpeedTester tester) {
        this.tester = tester;
    }

    @Override
    public void doWork() {
        // Return without touching the shared test state unless the end-to-end run is flagged for
        // this tester.
        if (!InternetSpeedTester.isEndToEndRunning(tester)) {
            return;
        }
        // A running test is released before it is initialized again. The running flags are then
        // set before the end-to-end test starts.
        if (InternetSpeedTester.isTestRunning()) {
            InternetSpeedTester.releaseTest();
        }
        InternetSpeedTester.initializeTest();
        InternetSpeedTester.setTestRunning(true);
        InternetSpeedTester.setLocalTestRunning(tester, true);
        InternetSpeedTester.runEndToEndTest();
    }

}
