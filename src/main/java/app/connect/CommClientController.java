/*
 * Sets up the CommClient library once, at construction, and then keeps its "inet-connection"
 * property in step with the device's network type. onNetworkChanged reads the current type from
 * NetworkChangeReceiver and stores it through setNetworkType. It then starts the network service's
 * connection when the device is connected and no MobileRedisConnection instance exists.
 * setNetworkType maps the type to CommClient's enum and hands the property write to a
 * single-thread executor, so the writes run one after another in the order they were submitted.
 * NetworkCheckTask, started by startNetworkCheck, acts only while the app is in the background,
 * and marks the network DISCONNECTED once no Redis connection remains.
 */
package app.connect;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver.NetworkType;
import com.weldenor.commonclient.CommClient;
import com.weldenor.commonclient.CommClient.InternetConnectionType;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import app.camera.control.CameraManager;
import app.nas.session.HomeNasController;
import app.logging.LogAppender;
import app.ui.AppAccessor;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * This class initializes the CommClient and passes network changes to it
 */
	public class CommClientController {


	/**
	 * A single worker thread runs the property writes in submission order, so an older network
	 * change can never land after a newer one.
	 */
	public final Executor executor = Executors.newSingleThreadExecutor();
	/**
	 * Null until the first setNetworkType call; isNetworkConnected treats null as not connected.
	 */
	public NetworkChangeReceiver.NetworkType networkType;

	public CameraManager deviceSession;
	public HomeNasController clientStats;
	/**
	 * Built during field initialisation but not scheduled until startNetworkCheck is called.
	 */
	public NetworkCheckTask networkCheckTask = new NetworkCheckTask();

	public CommClientController() {
		// Runs before the camera manager and NAS controller are built, so both are created after
		// the library has been configured and started.
		initCommClient();
		this.deviceSession = new CameraManager();
		this.clientStats = new HomeNasController();
	}

	public static NetworkChangeReceiver.NetworkType getNetworkType(CommClientController controller) {
		return controller.networkType;
	}

	public HomeNasController getClientStats() {
		return clientStats;
	}

	/**
	 * Init CommClient library before any other CommClient library calls are done
	 */
	public final void initCommClient() {

		final InternetBoxApplication app = AppAccessor.getApp();
		// Sends the root logger at INFO level to a single appender named stdout, which uses
		// PlatformAppender with a pattern of timestamp, thread, level, category and message.
		String loggingConfig =
				"log4cplus.appender.stdout=log4cplus::PlatformAppender\n"
						+ "log4cplus.appender.stdout.layout=log4cplus::PatternLayout\n"
						+ "log4cplus.appender.stdout.layout.ConversionPattern=%d{%Y-%m-%d %H:%M:%S.%q} [%t] %-5p %c{2} - %m%n\n"
						+ "log4cplus.rootLogger=INFO, stdout\n";

		// The config and log callback are set before start(), so the library starts with this
		// logging already in place.
		CommClient.setLoggingConfig(loggingConfig);
		CommClient.setLoggingCallback(LogAppender.getInstance());
		CommClient.start();
		// These filters are anchored regexes: "^(nas|camera)$" matches exactly "nas" or "camera",
		// and "^gateway$" matches only "gateway".
		CommClient.setProperty("LanDeviceNasName", "nas");
		CommClient.setProperty("LanDeviceNasFilter", "^(nas|camera)$");
		CommClient.setProperty("LanDeviceGenericMatch", "^gateway$");
		CommClient.setProperty("no-snapshot", "true");
		CommClient.setUserAgent(HomeUserAgentProvider.getInstance().getUserAgentHeader());

		// If setting the CA path fails, the failure is only logged with its message, and
		// initialisation still counts as finished.
		try {
			CommClient.initCACertificatePath(app);
		} catch (Exception e) {
			Log.d(this, "<ENCODED>GD98qN9JbWSjnkfe26ESnTFTC96ca/MmIiuPhz3lM+3IylpXF57CURYKJHi9P5/W</ENCODED>", e.getMessage());
		}
	}

	public boolean isNetworkConnected() {
		// WIFI, GSM, GSM_3G and GSM_4G count as connected; null, UNKNOWN and DISCONNECTED do not.
		return networkType != null && !NetworkType.UNKNOWN.equals(networkType) && !NetworkType.DISCONNECTED.equals(networkType);
	}

	public void onNetworkChanged() {
		setNetworkType(NetworkChangeReceiver.currentNetworkType());
		// While a Redis instance exists, further network changes only update the type and start
		// nothing new.
		if (isNetworkConnected() && !MobileRedisConnection.hasInstance()) {
			AppAccessor.getNetworkService().startConnection();
		}
	}

	public void startNetworkCheck() {
		// The 30000 ms delay matches the one given in the task's constructor.
		networkCheckTask.resetAndRun(30000L);
	}


	/**
	 * @return the camera manager
	 */

	public CameraManager getDeviceSession() {
		return deviceSession;
	}

	public void setNetworkType(final NetworkChangeReceiver.NetworkType type) {

		// type must be non-null, because a null argument throws NullPointerException here. A
		// repeated value returns early, with no log and no property write.
		if (type.equals(networkType)) {
			return;
		}

		// Stored before the write is queued, so isNetworkConnected reflects the new type while the
		// library update is still pending.
		networkType = type;

		InternetConnectionType connectionType;
		switch (type) {
			case WIFI:
				connectionType = InternetConnectionType.WIFI;
				break;
			case GSM:
				connectionType = InternetConnectionType.GSM;
				break;

			case GSM_3G:
				connectionType = InternetConnectionType.GSM_3G;
				break;

			case GSM_4G:
				connectionType = InternetConnectionType.GSM_4G;
				break;

			case DISCONNECTED:
				connectionType = InternetConnectionType.DISCONNECTED;
				break;

			// Covers UNKNOWN and any other NetworkType value.
			default:
				connectionType = InternetConnectionType.UNKNOWN;
				break;

		}

		Log.d("CommonClientController", "setProperty inet-connection " + connectionType.toString());

		// CommClient property is set on the single executor thread
		final InternetConnectionType finalType = connectionType;
		executor.execute(new Runnable() {
			@Override
			public void run() {
				CommClient.setProperty("inet-connection", finalType.toString());
			}
		});
	}

	/**
	 * Only the branch with an open Redis connection calls repeat(); every other path ends without
	 * rescheduling, so startNetworkCheck must be called again to resume checks.
	 */
	class NetworkCheckTask extends KillableRunnable {


		public NetworkCheckTask() {
			super(30000L);
		}

		@Override
		public void doWork() {

			if (AppHolder.getApp().isMovedToBackground()) {
				if (!NetworkType.DISCONNECTED.equals(getNetworkType(CommClientController.this))) {
					if (!MobileRedisConnection.hasInstance()) {
						Log.d(this, "<ENCODED>I44xxj7Iv/gqLYA2j+ZY+8wa5V6E3RR25ymuqjgRfnqOod4qInjaSEvR9f2VoWmk</ENCODED>");
						// Pushes inet-connection DISCONNECTED to CommClient; a later
						// onNetworkChanged restores the real type, because the stored value now
						// differs from it.
						setNetworkType(NetworkChangeReceiver.NetworkType.DISCONNECTED);
					} else {
						Log.d(this, "<ENCODED>kJj2yP2S9Atkwg82kt/S9TpfnbD8Rvlkzu8/hceiNgc/0NXWhEs3i7oZBhl8ffa+</ENCODED>");

						// While the Redis connection is still open, the task fetches the driver
						// version and reschedules itself to check again.
						AppAccessor.getNetworkService().fetchDriverVersion();

						repeat();

					}
				}
			}

		}
	}
}
