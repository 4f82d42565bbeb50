package com.dorvovex.internetbox;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Observable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs each test on a new phone. Robolectric keeps one class loader, and with it the app's
 * process-wide state, for all tests of a run, while it creates the manifest's application anew
 * for each test; the app's stores initialise once per process (AppDataManager throws on a second
 * initialisation). Before each test the process-wide state that a new process starts without is
 * dropped: the stores, the network last seen, the login flow and the screen waiting for it, the box clients (and the device-list flow's graph), the
 * dependency container and the taps' debouncing; the background work still pending from
 * the previous test (its requests and its timers) ends. After each test the phone's views stop observing its controllers
 * and the stores are dropped again, so that the next test,
 * with this runner or with an application of its own, starts on a new phone.
 */
public class NewPhoneRunner extends RobolectricTestRunner {

    private static final String[][] PROCESS_STATE = {
            {"com.weldenor.commonutilityandroid.datamanager.BaseDataManager", "instance"},
            {"app.data.AppDataManager", "deviceInfo"},
            {"com.dorvovex.internetbox.receivers.NetworkChangeReceiver", "connectionType"},
            {"com.dorvovex.internetbox.receivers.NetworkChangeReceiver", "previousConnectionType"},
            {"com.dorvovex.internetbox.receivers.NetworkChangeReceiver", "wifiName"},
            {"com.dorvovex.internetbox.receivers.NetworkChangeReceiver", "gatewayIp"},
            {"app.wlan.control.WlanPresenter", "instance"},
            {"app.api.InternetBoxApi", "instance"},
            {"app.api.InternetBoxApi", "fallbackInstance"},
            {"com.dorvovex.internetbox.dialog.WarningDialog", "instance"},
            {"app.navigation.NavigationManager", "instance"},
            {"app.update.PasswordRecoveryManager", "instance"},
            {"app.redis.client.RedisClient", "instance"},
            {"com.dorvovex.internetbox.ngti.NHClient", "instance"},
            {"app.gateway.GatewayClient", "instance"},
            {"com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper", "instance"},
            {"com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper", "localInstance"},
            {"com.dorvovex.internetbox.http.InternetConnectionController", "instance"},
            {"media.playback.MediaServiceConnection", "service"},
    };

    private Sandbox sandbox;

    public NewPhoneRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        this.sandbox = sandbox;
        dropProcessState();
        // the device-list flow's graph, built once per process with its box client and session
        Object graph = sandbox.bootstrappedClass(Class.forName("app.injection.AppComponentImpl", false, getClass().getClassLoader()))
                .getMethod("builder").invoke(null);
        sandbox.bootstrappedClass(Class.forName("com.dorvovex.internetbox.ngti.internal.WlanActivity", false, getClass().getClassLoader()))
                .getField("component").set(null, graph.getClass().getMethod("build").invoke(graph));
        // the previous phone's pending background work (timers, requests) ends with its process
        Class<?> schedulers = sandbox.bootstrappedClass(Class.forName("io.reactivex.schedulers.Schedulers", false, getClass().getClassLoader()));
        schedulers.getMethod("shutdown").invoke(null);
        schedulers.getMethod("start").invoke(null);
        // the dependency container the application starts
        Class<?> koin = sandbox.bootstrappedClass(Class.forName("org.koin.core.context.GlobalContext", false, getClass().getClassLoader()));
        koin.getMethod("stop").invoke(koin.getField("INSTANCE").get(null));
        // the phone's storage is there (Robolectric's starts removed), as the application finds it when it starts
        sandbox.bootstrappedClass(Class.forName("org.robolectric.shadows.ShadowEnvironment", false, getClass().getClassLoader()))
                .getMethod("setExternalStorageState", String.class).invoke(null, "mounted");
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // the Wi-Fi state's notifier, which the process makes as it loads the class: the previous phone's kept its Live tab
        // as observer, so the new Live tab never started the Wi-Fi polls
        Class<?> wlan = sandbox.bootstrappedClass(Class.forName("app.wlan.control.WlanStateNotifier", false, getClass().getClassLoader()));
        wlan.getField("instance").set(null, wlan.getConstructor().newInstance());
        // the taps' debouncing, which a tap turns off until the main looper runs its re-enabling (a looper the next test starts
        // empty); set once the test's main looper is there, which the class's initialisation takes
        Field taps = sandbox.bootstrappedClass(Class.forName("butterknife.internal.DebouncingOnClickListener", false, getClass().getClassLoader()))
                .getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.setBoolean(null, true);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            // the phone's requests still under way (its box is gone) answer while the phone is still there, a third of a
            // second: a retry that their errors start would otherwise log the next test's new phone in to its new box
            Method idle = sandbox.bootstrappedClass(Class.forName("org.robolectric.shadows.ShadowLooper", false, getClass().getClassLoader()))
                    .getMethod("idleMainLooper", long.class, TimeUnit.class);
            for (int step = 0; step < 6; step++) {
                Thread.sleep(50);
                try {
                    idle.invoke(null, 50, TimeUnit.MILLISECONDS);
                } catch (InvocationTargetException ended) {
                    // what the phone does without its box after the test is not the test's
                }
            }
            // the phone's views stop observing its controllers: a request of the phone still under way answers in the next
            // test, and its controller's notice then reached the phone's tabs (a Phone tab inflating with no activity)
            Object phone = sandbox.bootstrappedClass(Class.forName("org.robolectric.RuntimeEnvironment", false, getClass().getClassLoader()))
                    .getMethod("getApplication").invoke(null);
            for (Field field : phone.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                if (field.get(phone) instanceof Observable) {
                    ((Observable) field.get(phone)).deleteObservers();
                }
            }
            // the phone's timers on the app's shared task thread (reconnects, retries, polls) end with it
            ScheduledExecutorService tasks = (ScheduledExecutorService) sandbox.bootstrappedClass(Class.forName(
                    "com.weldenor.commonutilityandroid.tasks.KillableRunnable", false, getClass().getClassLoader())).getField("worker").get(null);
            Field delegate = tasks.getClass().getSuperclass().getDeclaredField("e");
            delegate.setAccessible(true);
            ScheduledThreadPoolExecutor worker = (ScheduledThreadPoolExecutor) delegate.get(tasks);
            worker.getQueue().forEach(task -> ((Future<?>) task).cancel(false));
            worker.purge();
            // and its timers and requests on Rx's threads (the next test starts them anew)
            sandbox.bootstrappedClass(Class.forName("io.reactivex.schedulers.Schedulers", false, getClass().getClassLoader()))
                    .getMethod("shutdown").invoke(null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        super.afterTest(method, bootstrappedMethod);
        try {
            dropProcessState();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void dropProcessState() throws ReflectiveOperationException {
        for (String[] state : PROCESS_STATE) {
            Field field = sandbox.bootstrappedClass(Class.forName(state[0], false, getClass().getClassLoader()))
                    .getDeclaredField(state[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        // the phone's calls and contacts, kept by a store that each process makes at its start
        Class<?> voip = sandbox.bootstrappedClass(Class.forName("app.ui.content.VoipManager", false, getClass().getClassLoader()));
        Constructor<?> fresh = voip.getDeclaredConstructor();
        fresh.setAccessible(true);
        voip.getField("instance").set(null, fresh.newInstance());
    }
}
