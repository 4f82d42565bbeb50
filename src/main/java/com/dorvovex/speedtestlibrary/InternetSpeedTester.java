/*
 * Runs an internet speed test by combining HTTP calls to a test server with a native library
 * loaded when the class initialises. startTest picks the path: auto mode first probes the status
 * endpoint and, depending on whether message 3 or 4 comes back, runs a regular remote test or an
 * end-to-end test. Remote and regular modes run StatusPollingTask, which starts the server test
 * and polls it until it ends, while local and end-to-end modes hand off to ReportStateTask and
 * StartTestTask. Background tasks report to this Handler through Message codes, and handleMessage
 * forwards a copy of each to the caller's handler before updating the running flags. In regular
 * mode an uploadDone event from the remote test starts the local test, unless stopTest cancelled
 * it first.
 */
package com.dorvovex.speedtestlibrary;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.dorvovex.speedtestlibrary.interfaces.JNIInterface;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonclient.CommClient.LogAppenderInterface;
import speedtest.tasks.ReportStateTask;
import speedtest.tasks.StartTestTask;
import speedtest.event.EventType;
import speedtest.event.ResultType;
import speedtest.event.TestMode;
import speedtest.message.StatusResult;
import speedtest.parser.ResponseParser;
import speedtest.result.SpeedResult;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Provides an API to execute an internet speed test either locally or remotely.
 * <p/>
 * Every message this handler receives is also forwarded to the handler passed to the constructor.
 */
public class InternetSpeedTester extends Handler {

    /**
     * Receives a copy of every message this handler gets, with no null check, so it must be
     * non-null before any task reports.
     */
    public Handler callbackHandler;
    public URI statusUri;
    public URI stopUri;

    /**
     * Built in the constructor and used only by sendSpeedResult to post results.
     */
    public URI lanResultUri;

    /**
     * Static, so one flag is shared by every tester instance; setTestRunning returns the value it
     * stores.
     */
    public static boolean testRunning = false;
    /**
     * startTest refuses to start while this flag or localTestRunning is set.
     */
    public boolean remoteTestRunning = false;

    /**
     * Never set in this class; it is only read through isEndToEndRunning.
     */
    public boolean endToEndRunning = false;
    public boolean localTestRunning = false;
    /**
     * Set by stopTest when it cancels a remote test and cleared by startRemoteTest;
     * handleUploadStatus checks it so an uploadDone arriving after cancellation does not start the
     * local test.
     */
    public boolean cancelled = false;

    /**
     * Chosen by startTest and, in auto mode, overwritten with regular or e2e by the connection
     * probe; isRegularMode and handleUploadStatus read it.
     */
    public TestMode testMode;
    /**
     * Kept so stopTest can cancel the current polling task; replaced on each startRemoteTest.
     */
    public StatusPollingTask statusTask;
    /**
     * Holds one %s that buildStartUri fills with the regular-mode flag.
     */
    public String startUrlFormat;
    public String testName;

    static {
        // Every native method below needs this library, and if it cannot be loaded, class
        // initialisation fails with UnsatisfiedLinkError.
        System.loadLibrary("speedtest");
    }

    public enum MeasurementMode {
        SEND, BW;
    }

    public enum TestType {
        WELDENOR, BCM;
    }

    /**
     * Sets parameters for broadcom tests.
     */
    public void configureBroadcom(int pktSize, int trafficCapacity, int lanPktCapacity, int retryNum,
            boolean interrupted, int rate, MeasurementMode sendMode, String serverAddress) {
        // The mode is passed as its enum name, SEND or BW, in the string argument named sendOnly.
        setBroadcomParameters(pktSize, trafficCapacity, lanPktCapacity, retryNum, interrupted, rate,
                sendMode.name(), serverAddress);
    }

    /**
     * Creates a new SpeedTester for the server at the given base URL.
     *
     * @param callbackHandler handler to be called by updates
     * @param remoteTest      whether the requests address the wanspeed service
     * @throws URISyntaxException
     */
    public InternetSpeedTester(Handler callbackHandler, String baseUrl, String testName, boolean remoteTest)
            throws URISyntaxException {
        this.callbackHandler = callbackHandler;
        this.testName = testName;
        // With remoteTest true each of the four endpoints gains service=wanspeed, so the status
        // URI becomes baseUrl + "/test/status?service=wanspeed"; the start URI is only checked
        // later, in buildStartUri, while the other three throw URISyntaxException here.
        this.startUrlFormat = baseUrl + (remoteTest ?
                "/test/start?origin=mobile&waitforlanresult=%s&service=wanspeed" : "/test/start?origin=mobile&waitforlanresult=%s");
        this.statusUri = new URI(baseUrl + (remoteTest ? "/test/status?service=wanspeed" : "/test/status"));
        this.stopUri = new URI(baseUrl + (remoteTest ? "/test/stop?service=wanspeed" : "/test/stop"));
        this.lanResultUri = new URI((baseUrl + (remoteTest ? "/test/result/lan?service=wanspeed" : "/test/result/lan")));
        // Registers this instance with JNIInterface at construction, before any test starts.
        JNIInterface.setHandler(this);
    }

    public static native int startEndToEndTest();

    /**
     * Creates the start URI. In regular mode the server is told to wait for the LAN result.
     *
     * @return the complete URI, or null if it is invalid
     */
    public final URI buildStartUri() {
        try {
            // String.valueOf turns the mode check into "true" or "false", so a regular test asks
            // for waitforlanresult=true and every other mode for false; on a syntax error this
            // logs and returns null, which startRemoteTest turns into an exception.
            return new URI(String.format(this.startUrlFormat, String.valueOf(this.isRegularMode())));
        } catch (URISyntaxException exc) {
            Log.e("<ENCODED>2DH5xBMLuoUcor4CBmUdu+F7bYJSiUz7VPWpuLxFCLU=</ENCODED>", exc.getMessage());
        }
        return null;
    }

    public static native void setBroadcomParameters(int pktSize, int trafficCapacity, int lanPktCapacity, int retryNum,
            boolean interrupted, int rate, String sendOnly, String serverAddress);

    public final void checkConnection() {
        // Runs on the shared thread pool rather than the default serial executor; its outcome
        // arrives later as message 3 or 4.
        new ConnectionCheckTask(this, statusUri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Probes the status endpoint once and holds the handler weakly, so a pending request does not
     * keep the tester alive; if the handler has been collected, the result is dropped.
     */
    private static class ConnectionCheckTask extends AsyncTask<Void, Void, Void> {

        public WeakReference<Handler> handlerRef;
        public URI uri;

        public ConnectionCheckTask(Handler handler, URI uri) {
            this.uri = uri;
            this.handlerRef = new WeakReference<Handler>(handler);
        }

        @Override
        public Void doInBackground(Void... params) {
            HttpUriRequest request = new HttpGet(uri);
            HttpParams httpParams = new BasicHttpParams();
            int timeoutConnection = 3000;
            // Only the connect timeout is set, at 3000 ms.
            HttpConnectionParams.setConnectionTimeout(httpParams, timeoutConnection);
            HttpClient httpClient = new DefaultHttpClient(httpParams);
            try {
                HttpResponse response = httpClient.execute(request);
                // Only HTTP 200 counts as reachable (message 3, leading to a regular test); any
                // other status, such as 404, and any exception send 4, leading to an end-to-end
                // test.
                if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    if (handlerRef.get() != null) handlerRef.get().sendEmptyMessage(3);
                } else {
                    if (handlerRef.get() != null) handlerRef.get().sendEmptyMessage(4);
                }
            } catch (Exception e) {
                if (handlerRef.get() != null) handlerRef.get().sendEmptyMessage(4);
            } finally {
                // Shutting down in finally releases the client's connections whether the request
                // succeeded or threw; each task builds its own client.
                httpClient.getConnectionManager().shutdown();
            }

            return null;
        }
    }

    public final void startEndToEnd() {
        new StartTestTask(this).resetAndRun();
    }

    @Override
    public void handleMessage(Message msg) {
        // The incoming message is still in use by the looper's dispatch, which recycles it after
        // handleMessage returns, so a fresh copy is what gets sent to the caller's handler.
        Message message = Message.obtain();
        message.copyFrom(msg);
        forwardMessage(message);
        // Codes 1 and -1 come from StatusPollingTask, 3 and 4 from ConnectionCheckTask, and 2
        // carries a local status as a SpeedResult; any other code is only forwarded.
        switch (msg.what) {
            // status of the remote test
            case 1:
                handleUploadStatus((SpeedResult) msg.obj);
                break;
            // status of the local test
            case 2:
                handleLocalStatus((SpeedResult) msg.obj);
                break;
            // polling the remote test failed
            case -1:
                this.remoteTestRunning = false;
                break;
            // server reachable
            case 3:
                // A reachable server in auto mode runs the remote test as regular, so its
                // uploadDone will chain into the local test.
                testMode = TestMode.regular;
                startRemoteTest();
                break;
            // server not reachable
            case 4:
                // An unreachable server falls back to the end-to-end test, which needs no status
                // polling.
                testMode = TestMode.e2e;
                startEndToEnd();
                break;
        }
    }

    /**
     * Sends one GET to the stop endpoint and only logs the response status or the error; nothing
     * is reported back to the handler.
     */
    private static class StopTestTask extends AsyncTask<Void, Void, Void> {
        public URI uri;
        public HttpClient httpClient;

        public StopTestTask(URI uri) {
            HttpParams params = new BasicHttpParams();
            int timeoutConnection = 3000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            HttpClient httpClient = new DefaultHttpClient(params);
            this.httpClient = httpClient;
            this.uri = uri;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                HttpGet request = new HttpGet(uri);
                HttpResponse response = httpClient.execute(request);
                Log.d("<ENCODED>Lmm4hpxIoS+ByULfKFJpPyclhcKpVwHvtyqIZgbn38hyasE9q8bUWey6fXeDS2+9</ENCODED>",
                        response.getStatusLine().toString());
            } catch (Exception e) {
                Log.w("<ENCODED>BlmST54UXf6fiP48GXGU4qkcyUSEwQDjrFy4vokQ9F8lov5wUvdKUT6AXzpPHcgC</ENCODED>",
                        e.getMessage());
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }
    }

    public final void beginLocalTest() {
        // Each call builds a new ReportStateTask with this tester.
        new ReportStateTask(this).resetAndRun();
    }

    public final void startRemoteTest() {
        // Start URI is rebuilt on every call, so it reflects the testMode current at that moment.
        URI startUri = buildStartUri();
        if (startUri != null) {
            // Flags are set before the task is queued, so a second startTest in the meantime sees
            // a running test and throws.
            this.remoteTestRunning = true;
            this.cancelled = false;
            // The status URI goes into the constructor's fourth slot, named lanResultUri, which is
            // the URI the polling loop requests.
            this.statusTask = new StatusPollingTask(this, startUri, stopUri, statusUri);
            this.statusTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
        } else {
            throw new IllegalStateException("Remote test error");
        }
    }

    public final void stopTestRequest() {
        new StopTestTask(stopUri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    public final boolean isRegularMode() {
        return this.testMode == TestMode.regular;
    }

    public static native int startLocalTest(String url);

    /**
     * Posts the given down and up speed as LAN result to the server.
     */
    public void sendSpeedResult(double downSpeed, double upSpeed, TestType testType) {
        // The task truncates both speeds to whole numbers before posting.
        new PostResultTask(lanResultUri, downSpeed, upSpeed, testType).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Cancels the test. A running local test also sends a request to the server to stop the measurement.
     */
    public void stopTest() {
        // A local test is stopped natively and the server is told to stop too. For a remote test
        // the polling task is cancelled with interruption, and its loop sends its own stop request
        // once it sees the cancellation. If neither flag is set, nothing happens.
        if (this.localTestRunning) {
            this.localTestRunning = false;
            stopLocalTest();
            this.stopTestRequest();
        } else if (this.remoteTestRunning) {
            statusTask.cancel(true);
            this.remoteTestRunning = false;
            this.cancelled = true;
        }
    }

    public final void forwardMessage(Message msg) {
        this.callbackHandler.sendMessage(msg);
    }

    public final void handleUploadStatus(SpeedResult result) {
        // Handles remote polling results (code 1). An error result or an error event ends the
        // remote test, and uploadDone ends it too. Other result types, such as success, leave the
        // flags alone.
        switch (result.getResultType()) {
            case error:
                this.remoteTestRunning = false;
                break;
            case status:
                StatusResult statusResult = (StatusResult) result;
                // Result type status is expected to come with a StatusResult, so the cast holds
                // for the parser's status results.
                EventType eventType = statusResult != null ? statusResult.getEventType() : null;
                Log.d(this, "<ENCODED>AXh8gTZchRy5JC6NeAyUbwuPTFDM+Qu2vn/l9b0+lDtI2btcgUjy+QFkMj0LIREU</ENCODED>"
                        + statusResult + "<ENCODED>IZChKUVhNvvQ61Ld0DUPazC4I90ePe1Bl1tgCm6n8H8=</ENCODED>" + eventType);
                if (eventType != null) switch (eventType) {
                    case uploadDone:
                        this.remoteTestRunning = false;
                        // In remote mode testMode stays remote, so the local test is not chained,
                        // but auto mode has already switched testMode to regular, so there it is.
                        if (testMode == TestMode.regular && !this.cancelled) beginLocalTest();
                        break;
                    case error:
                        this.remoteTestRunning = false;
                        break;
                }
                break;
        }
    }

    public final void handleLocalStatus(SpeedResult result) {
        // Counterpart of handleUploadStatus for code 2: uploadDone or an error event ends the
        // local test, with no follow-up step.
        switch (result.getResultType()) {
            case error:
                this.localTestRunning = false;
                break;
            case status:
                StatusResult statusResult = (StatusResult) result;
                switch (statusResult.getEventType()) {
                    case uploadDone:
                        this.localTestRunning = false;
                        return;
                    case error:
                        this.localTestRunning = false;
                        return;
                }
                break;
        }
    }

    /**
     * Starts the test with the specified testMode.
     * After this method was called, incoming updates are forwarded to the specified handler.
     *
     * @param testmode
     */
    public void startTest(TestMode testmode) {
        // Only the two instance flags are checked; the static testRunning and endToEndRunning are
        // not.
        if (remoteTestRunning || localTestRunning) {
            throw new IllegalStateException("The test is already running.");
        }
        this.testMode = testmode;
        // regular and remote both call startRemoteTest, and differ only in the waitforlanresult
        // value and in whether uploadDone later starts the local test.
        switch (this.testMode) {
            case auto:
                checkConnection();
                break;
            case remote:
                this.startRemoteTest();
                break;
            case local:
                beginLocalTest();
                break;
            case e2e:
                startEndToEnd();
                break;
            case regular:
                startRemoteTest();
        }
    }

    /**
     * Sets the max speed in kbps during upload tests.
     *
     * @param maxSpeed
     */
    public void setMaxSpeed(int maxSpeed) {
        setMaxSpeedKbps(maxSpeed);
    }

    /**
     * Sets whether the LAN result field is sent.
     *
     * @param sendLanResult
     */
    public void setSendLanResult(boolean sendLanResult) {
        setSendLanResultField(sendLanResult);
    }

    /**
     * Sets the download test's duration.
     *
     * @param downloadDuration
     */
    public void setDownloadTestDuration(int downloadDuration) {
        setDownloadDuration(downloadDuration);
    }

    /**
     * Sets the upload test's duration.
     *
     * @param uploadDuration
     */
    public void setUploadTestDuration(int uploadDuration) {
        setUploadDuration(uploadDuration);
    }

    /**
     * Sets the interval between sending upload updates.
     *
     * @param uploadInterval
     */
    public void setUploadInterval(int uploadInterval) {
        setUploadPeriod(uploadInterval);
    }

    /**
     * Sets the interval between sending download updates.
     *
     * @param downloadInterval
     */
    public void setDownloadInterval(int downloadInterval) {
        setDownloadPeriod(downloadInterval);
    }


    /**
     * Static natives take no tester instance, so values set through the wrappers above are not
     * tied to any one tester object.
     */
    public static native void setDownloadDuration(int duration);

    public static native void setUploadDuration(int duration);

    public static native void setMaxSpeedKbps(int speed);

    public static native void setDownloadPeriod(int period);

    public static native void setUploadPeriod(int period);

    public static native void setSendLanResultField(boolean send);

    public static native void setTestType(String type);

    public static native void stopLocalTest();

    public static native void initTest();

    public static native void deInitTest();

    public static void initializeTest() {
        initTest();
    }

    public static void releaseTest() {
        deInitTest();
    }

    public static int runEndToEndTest() {
        return startEndToEndTest();
    }

    public static int runLocalTest(String url) {
        return startLocalTest(url);
    }

    public static boolean isTestRunning() {
        return testRunning;
    }

    /**
     * Returns the value just stored, so the call can be used inline.
     */
    public static boolean setTestRunning(boolean running) {
        testRunning = running;
        return running;
    }

    public static boolean isEndToEndRunning(InternetSpeedTester tester) {
        return tester.endToEndRunning;
    }

    public static String getTestName(InternetSpeedTester tester) {
        return tester.testName;
    }

    /**
     * Static accessor that writes one tester's localTestRunning flag and returns the stored value.
     */
    public static boolean setLocalTestRunning(InternetSpeedTester tester, boolean running) {
        tester.localTestRunning = running;
        return running;
    }

    /**
     * Runs a remote test: one GET to the start URI, then, if that reports success, repeated GETs
     * to the status URI until the test ends. Each parsed result goes to the handler as message 1,
     * and any exception as message -1.
     */
    private static class StatusPollingTask extends AsyncTask<Void, Void, Void> {

        public URI statusUri;
        public URI stopUri;
        public URI lanResultUri;
        public HttpClient httpClient;
        public WeakReference<Handler> handlerRef;

        public StatusPollingTask(Handler handler, URI startUri, URI stopUri, URI lanResultUri) {
            HttpParams params = new BasicHttpParams();
            int timeoutConnection = 3000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            HttpClient httpClient = new DefaultHttpClient(params);
            this.httpClient = httpClient;
            this.handlerRef = new WeakReference<Handler>(handler);
            // This field holds the start URI passed in; the fourth argument, stored as
            // lanResultUri, is what the loop requests.
            this.statusUri = startUri;
            this.stopUri = stopUri;
            this.lanResultUri = lanResultUri;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                HttpGet request = new HttpGet(statusUri);
                HttpResponse response = httpClient.execute(request);
                SpeedResult result = ResponseParser.parseTestResult(response);
                notifyHandler(result);
                // A start answer other than success ends the task after it is reported, with no
                // polling and no clearing of the handler reference.
                if (result.getResultType() == ResultType.success) {
                    boolean testRunning = true;
                    while (testRunning) {
                        request = new HttpGet(lanResultUri);
                        response = httpClient.execute(request);
                        result = ResponseParser.parseStatusEvent(response);
                        notifyHandler(result);
                        // The loop ends on cancellation, after asking the server to stop and
                        // reporting its reply; it also ends on uploadDone, on an error event or on
                        // any non-status result. Other events keep it polling.
                        if (result.getResultType() == ResultType.status) {
                            StatusResult statusResult = (StatusResult) result;
                            if (isCancelled()) {
                                request = new HttpGet(stopUri);
                                response = httpClient.execute(request);
                                result = ResponseParser.parseTestResult(response);
                                notifyHandler(result);
                                testRunning = false;
                            } else if (statusResult.getEventType() == EventType.uploadDone) {
                                testRunning = false;
                            } else if (statusResult.getEventType() == EventType.error) {
                                testRunning = false;
                            }
                        } else {
                            testRunning = false;
                        }
                    }
                    // Clearing the weak reference once the loop ends stops this task from reaching
                    // the handler again.
                    handlerRef.clear();
                }
            } catch (Exception e) {
                // Any exception from the requests or parsing is reported as -1 with the exception
                // as obj, which handleMessage turns into remoteTestRunning = false.
                Message message = new Message();
                message.what = -1;
                message.obj = e;
                sendToHandler(message);
                handlerRef.clear();
            }
            return null;
        }

        /**
         * Drops the message if the handler has been collected or the reference cleared.
         */
        public final void sendToHandler(Message message) {
            Handler handler;
            if ((handler = handlerRef.get()) != null) handler.sendMessage(message);
        }

        /**
         * Wraps a result as message 1 so handleMessage routes it to handleUploadStatus.
         */
        public final void notifyHandler(SpeedResult result) {
            if (handlerRef.get() != null) {
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                handlerRef.get().sendMessage(message);
            }
        }
    }

    public static native void setLoggingCallback(LogAppenderInterface logAppender, String tag);

    public void applyTestType(TestType testType) {
        Log.d("<ENCODED>VYiG4wHQz4lKf5/bamYdWHj/flbjwsKHRYQlvfNW7l4=</ENCODED>",
                "<ENCODED>tE1KoZ0MiJi5yiEbG4p4O2sj59xPCwEnOXQkVdKorTy8CyIMaFSs0QsZSe7B5FW5</ENCODED>"
                + testType.name().toLowerCase());
        // The native side receives the lower-case enum name, either "weldenor" or "bcm".
        setTestType(testType.name().toLowerCase());
    }

    private static class PostResultTask extends AsyncTask<Void, Void, Void> {
        public URI uri;
        public HttpClient httpClient;
        public TestType type;

        /**
         * Whole units only: the constructor truncates, so 12.9 becomes 12 and -0.5 becomes 0.
         */
        public int downSpeed;
        public int upSpeed;

        public PostResultTask(URI uri, double downs, double ups, TestType testType) {
            HttpParams params = new BasicHttpParams();
            int timeoutConnection = 3000;
            HttpConnectionParams.setConnectionTimeout(params, timeoutConnection);
            HttpClient httpClient = new DefaultHttpClient(params);
            this.httpClient = httpClient;
            this.uri = uri;
            this.downSpeed = (int) downs;
            this.upSpeed = (int) ups;
            this.type = testType;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                HttpPost request = new HttpPost(uri);
                JSONObject obj = new JSONObject();
                obj.put("connectionType", "WIFI");
                obj.put("downSpeed", downSpeed);
                obj.put("upSpeed", upSpeed);
                // WELDENOR results are labelled TCP, and every other type is labelled UDP.
                obj.put("protocol", type == TestType.WELDENOR ? "TCP" : "UDP");
                // For a BCM result the body is JSON text such as
                // {"connectionType":"WIFI","downSpeed":12,"upSpeed":3,"protocol":"UDP"}, though
                // JSONObject does not fix key order.
                request.setEntity(new StringEntity(obj.toString()));
                HttpResponse response = httpClient.execute(request);
                Log.d("<ENCODED>cVEHhc1pd0pxzXyzDRtam8Q0us7o9GhVlfNQ+KVUa/pF2AWLKPQPdDOtslUIqCGA</ENCODED>",
                        response.getStatusLine().toString());
            } catch (Exception e) {
                Log.w("<ENCODED>cQfraa2WQj3DdET0faDBAHJjO9XtnAxRpFNd9/aMkd4j0h+PzbRnXOBK6bAliYNJ</ENCODED>",
                        e.getMessage());
            } finally {
                // Runs whether or not the post succeeded, releasing this task's own client.
                httpClient.getConnectionManager().shutdown();
            }
            return null;
        }
    }
}
