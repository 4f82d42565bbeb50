/*
 * Builds the HTTP stack for the internet box API and binds it for Dagger: an OkHttp builder with
 * the gateway connector's interceptor and a logger, a Retrofit builder whose calls go through the
 * connector's call factory, Gson that maps response interfaces to implementation classes, and
 * RxJava 2 adapters running on one background thread. The connector needs the domain provider, and
 * the OkHttp and Retrofit builders both need the connector. A default InternetBoxApi is built from
 * the shared Retrofit builder. A named one with 30-second timeouts builds its own client and its
 * own Retrofit builder.
 */
package nl.symevan.homengti.internal.network.core;

import android.os.SystemClock;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponse;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponseImpl;
import nl.symevan.homengti.internal.network.BoosterDeviceResponse;
import nl.symevan.homengti.internal.network.BoosterDeviceResponseImpl;
import nl.symevan.homengti.internal.network.DectBaseStateResponse;
import nl.symevan.homengti.internal.network.DectBaseStateResponseImpl;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.network.DeviceTypeResponseImpl;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponseImpl;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.HandsetsResponseImpl;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MibsResponse;
import nl.symevan.homengti.internal.network.MibsResponseImpl;
import nl.symevan.homengti.internal.network.MultipathTcpResponse;
import nl.symevan.homengti.internal.network.MultipathTcpResponseImpl;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.NHWANStatusResponseImpl;
import nl.symevan.homengti.internal.network.NetworkLogsResponse;
import nl.symevan.homengti.internal.network.NetworkLogsResponseImpl;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.NextLogsResponse;
import nl.symevan.homengti.internal.network.NextLogsResponseImpl;
import nl.symevan.homengti.internal.network.ReadLogsResponse;
import nl.symevan.homengti.internal.network.ReadLogsResponseImpl;
import nl.symevan.homengti.internal.network.RemoveUsbResponse;
import nl.symevan.homengti.internal.network.RemoveUsbResponseImpl;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponseImpl;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponse;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponseImpl;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TopologyResponseImpl;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.TrunksResponseImpl;
import nl.symevan.homengti.internal.network.USBDevicesResponse;
import nl.symevan.homengti.internal.network.USBDevicesResponseImpl;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponseImpl;
import nl.symevan.homengti.internal.network.WANSpeedResponse;
import nl.symevan.homengti.internal.network.WANSpeedResponseImpl;
import nl.symevan.homengti.internal.network.WakeOnLanResponse;
import nl.symevan.homengti.internal.network.WakeOnLanResponseImpl;
import nl.symevan.homengti.internal.network.WwanModeResponse;
import nl.symevan.homengti.internal.network.WwanModeResponseImpl;
import nl.symevan.homengti.internal.network.WwanResultsResponse;
import nl.symevan.homengti.internal.network.WwanResultsResponseImpl;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponseImpl;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class NetworkModule {

  @Provides
  @Singleton
  public DomainProvider provideDomainProvider(NHClient nhClient) {
    return new NetworkDomainProvider(nhClient);
  }

  /**
   * Returns a builder rather than a client so the long-timeout binding can start from the same
   * interceptor and logger setup. OkHttp runs application interceptors in the order they are
   * added, and the connector's interceptor is added first. The builder is a shared mutable
   * singleton, so code that needs other settings copies it first, as provideApiLongTimeOut does.
   */
  @Provides
  @Singleton
  public OkHttpClient.Builder provideOkHttpBuilder(NHGatewayConnector nhGateway) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.addInterceptor(nhGateway.getInterceptor());
    NetworkUtils.attachHttpLogger(builder);
    return builder;
  }

  /**
   * OkHttpClient copies the builder's settings when it is built, so later changes to the shared
   * builder do not reach this client.
   */
  @Provides
  @Singleton
  public OkHttpClient provideOkHttpClient(OkHttpClient.Builder client) {
    return client.build();
  }

  /**
   * Returns a Retrofit builder with no base URL; provideApi adds one and builds it. Each call
   * makes its own single-thread executor and Gson converter, so the default API and the
   * long-timeout API do not share a background thread.
   */
  @Provides
  @Singleton
  public Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, NHGatewayConnector nhGateway) {
    // createWithScheduler makes each returned Observable or Single run its blocking call on this
    // scheduler. Requests made through one API therefore execute one at a time on this thread, not
    // on the subscriber's thread.
    ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    ExecutorScheduler scheduler = new ExecutorScheduler(backgroundExecutor);

    // Retrofit's client() only sets the call factory, so the callFactory() set next replaces it.
    // Requests go through the connector's factory, and the client is used only as the argument
    // given to createCallFactory.
    return new Retrofit.Builder()
        .client(client)
        .callFactory(nhGateway.createCallFactory(client))
        .addConverterFactory(createGsonConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
  }
    @Provides
    @Singleton
    public NHGatewayConnector provideNHGatewayConnector(NHClient nhClient, DomainProvider domains) {
        return new NHGatewayConnector(nhClient, domains);
    }

  /**
   * Builds a new Gson on each call, with every listed response interface bound to its
   * implementation. For example, a TopologyResponse return type is parsed as TopologyResponseImpl
   * from the same JSON. An interface left out of this list cannot be parsed, because Gson cannot
   * construct an interface.
   */
  private GsonConverterFactory createGsonConverterFactory() {
    GsonBuilder builder = new GsonBuilder();
    registerResponseAdapter(builder, MibsResponse.class, MibsResponseImpl.class);
    registerResponseAdapter(builder, BoosterDeviceResponse.class, BoosterDeviceResponseImpl.class);
    registerResponseAdapter(builder, WwanModeResponse.class, WwanModeResponseImpl.class);
    registerResponseAdapter(builder, MultipathTcpResponse.class, MultipathTcpResponseImpl.class);
    registerResponseAdapter(builder, WwanResultsResponse.class, WwanResultsResponseImpl.class);
    registerResponseAdapter(builder, TopologyResponse.class, TopologyResponseImpl.class);
    registerResponseAdapter(builder, SAHPairingResponse.class, SAHPairingResponseImpl.class);
    registerResponseAdapter(builder, NetworkLogsResponse.class, NetworkLogsResponseImpl.class);
    registerResponseAdapter(builder, ReadLogsResponse.class, ReadLogsResponseImpl.class);
    registerResponseAdapter(builder, NextLogsResponse.class, NextLogsResponseImpl.class);
    registerResponseAdapter(builder, USBDevicesResponse.class, USBDevicesResponseImpl.class);
    registerResponseAdapter(builder, HandsetsResponse.class, HandsetsResponseImpl.class);
    registerResponseAdapter(builder, TrunksResponse.class, TrunksResponseImpl.class);
    registerResponseAdapter(builder, DeviceTypeResponse.class, DeviceTypeResponseImpl.class);
    registerResponseAdapter(builder, DectBaseStateResponse.class, DectBaseStateResponseImpl.class);
    registerResponseAdapter(builder, NHWANStatusResponse.class, NHWANStatusResponseImpl.class);
    registerResponseAdapter(builder, SetWLANBoxBrightnessResponse.class, SetWLANBoxBrightnessResponseImpl.class);
    registerResponseAdapter(builder, UnpairWLANBoxResponse.class, UnpairWLANBoxResponseImpl.class);
    registerResponseAdapter(builder, ApplicationSwitchResponse.class, ApplicationSwitchResponseImpl.class);
    registerResponseAdapter(builder, RemoveUsbResponse.class, RemoveUsbResponseImpl.class);
    registerResponseAdapter(builder, WakeOnLanResponse.class, WakeOnLanResponseImpl.class);
    registerResponseAdapter(builder, WANSpeedResponse.class, WANSpeedResponseImpl.class);
    registerResponseAdapter(builder, SetInternetBoxLEDStatusResponse.class, SetInternetBoxLEDStatusResponseImpl.class);
    registerResponseAdapter(builder, GetInternetBoxLEDStatusResponse.class, GetInternetBoxLEDStatusResponseImpl.class);
    return GsonConverterFactory.create(builder.create());
  }

  /**
   * The bound Class<? extends T> makes the compiler reject an implementation that is not a subtype
   * of the interface. registerTypeAdapter applies the lambda only to iface itself, not to its
   * subtypes. Because of that, the context.deserialize call on impl does not loop back into this
   * lambda, so impl must never be iface itself.
   */
  private <T> void registerResponseAdapter(GsonBuilder builder, Class<T> iface, Class<? extends T> impl) {
    builder.registerTypeAdapter(iface, (JsonDeserializer<Object>) (json, typeOfT, context) -> deserializeTimed(impl, json, typeOfT, context));
  }

  /**
   * Delegating to the context parses impl with every adapter of this Gson, including the adapters
   * for nested response interfaces. elapsedRealtime is a monotonic millisecond clock: a first
   * reading of 1000 and a second of 1012 log 12. A JsonParseException from the context passes out
   * unchanged.
   */
  private static Object deserializeTimed(Class clazz, JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    long before = SystemClock.elapsedRealtime();
    Object deserialized = context.deserialize(json, clazz);
    long after = SystemClock.elapsedRealtime() - before;
    Timber.d("walk topology deserialize %s", after);
    return deserialized;
  }

  /**
   * Sets the base URL on the builder it is handed and builds it. Because Retrofit.Builder is
   * mutable, this changes the shared builder, which is why the long-timeout binding passes its own
   * builder. The domain for device id -1 is read once, so the base URL stays fixed for the life of
   * the API. baseUrl throws IllegalArgumentException if the name does not parse as an HTTP(S) URL.
   */
  @Provides
  @Singleton
  InternetBoxApi provideApi(Retrofit.Builder retrofit, DomainProvider domains) {
    return retrofit
        .baseUrl(domains.getDomainName(-1))
        .build()
        .create(InternetBoxApi.class);
  }

  /**
   * Named binding with its own client, built from the shared OkHttp builder with 30 seconds passed
   * to each of connectTimeout, readTimeout and writeTimeout.
   */
  @Named("INTERNETBOX_API_TIMEOUT_30")
  @Provides
  @Singleton
  InternetBoxApi provideApiLongTimeOut(DomainProvider domains, NHGatewayConnector gatewayConnector, OkHttpClient.Builder clientBuilder) {
    // build().newBuilder() copies the shared builder's settings, including the connector's
    // interceptor. The timeouts set here therefore leave the shared builder and the default client
    // unchanged.
    OkHttpClient oktimeoutClient = clientBuilder.build().newBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build();
     // Calling provideRetrofitBuilder directly, not through the injected singleton, gives this API
     // its own Retrofit builder, converter and executor. The connector's call factory is also
     // created from the 30-second client.
     return provideApi(provideRetrofitBuilder(oktimeoutClient, gatewayConnector), domains);
  }

  @Provides
  @Singleton
  NetworkUtils provideNetworkUtils() {
    return new NetworkUtils();
  }

  /**
   * Receives the unqualified InternetBoxApi binding, so its requests go through the default
   * client, not the 30-second one.
   */
  @Provides
  @Singleton
  NHWLANBoxInfoProvider provideNHWLANBoxInfoProvider(InternetBoxApi api){
    return new NHWLANBoxInfoProvider(api);
  }

    public interface DomainProvider {
        /**
         * The value returned for id -1 goes straight to Retrofit.baseUrl, so it must be a full URL
         * with a scheme.
         */
        String getDomainName(int deviceId);

        HttpUrl buildUrl(HttpUrl originalUrl, int deviceId);
    }
}
