package speedtest.tasks;

import com.dorvovex.speedtestlibrary.InternetSpeedTester;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

/**
 * Task that restarts the speed test and starts the local measurement
 * for the tester's test name.
 */
public class ReportStateTask extends KillableRunnable {
    public final InternetSpeedTester tester;

    public ReportStateTask(InternetSpeedTester tester) {
        this.tester = tester;
    }
   //Method does not have any precondition
    @Override
    public void doWork() {
        // This uses the same restart order as StartTestTask but has no end-to-end guard, so it
        // runs whatever the tester's state.
        if (InternetSpeedTester.isTestRunning()) {
            InternetSpeedTester.releaseTest();
        }
        InternetSpeedTester.initializeTest();
        InternetSpeedTester.setTestRunning(true);
        InternetSpeedTester.setLocalTestRunning(tester, true);
        Log.d(this, "<ENCODED>4PrAj7j4Zqu/94JeW1weCNGoh0eDUFs5vTHeJ2WZE4FMuZRpcnpxqdQ4/jkPj72H</ENCODED>" + InternetSpeedTester.getTestName(tester));
        // The measurement is started under the tester's test name, which is read again after the
        // log line.
        InternetSpeedTester.runLocalTest(InternetSpeedTester.getTestName(tester));
    }
}
