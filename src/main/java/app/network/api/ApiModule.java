/*
 * Dagger module wiring the HTTP stack for the box API. The single ApiClient supplies the retry
 * interceptor added to the shared OkHttpClient.Builder, and its call factory wraps every call
 * Retrofit creates. The Retrofit builder adds a Gson converter that maps API interfaces to
 * concrete classes, plus an RxJava2 adapter that subscribes on its own single-thread executor.
 * provideApi fixes the base URL to the default host before creating SahWsService.
 * provideTimeoutApi builds a second service from the same builder with 30-second timeouts.
 * TopologyService sits on top of the default service.
 */
package app.network.api;

import android.os.SystemClock;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.dorvovex.internetbox.ngti.NHClient;

import app.api.model.ActiveStatus;
import app.api.model.BrightnessReader;
import app.api.model.BrightnessSource;
import app.api.model.ConnectionStatus;
import app.api.model.DirectoryLookup;
import app.api.model.Flagged;
import app.api.model.HandsetReader;
import app.api.model.HandsetSource;
import app.api.model.HasStatus;
import app.api.model.LedReader;
import app.api.model.LedSource;
import app.api.model.Markable;
import app.api.model.MarkedData;
import app.api.model.MarkedResponse;
import app.api.model.Marker;
import app.api.model.MobileConnection;
import app.api.model.MobileConnectionData;
import app.api.model.MultipathTcpResponse;
import app.api.model.MultipathTcpStatus;
import app.api.model.NetworkUtils;
import app.api.model.OtherResult;
import app.api.model.OtherResultImpl;
import app.api.model.Payload;
import app.api.model.PayloadImpl;
import app.api.model.PlainResult;
import app.api.model.PlainResultImpl;
import app.api.model.PublicAddress;
import app.api.model.PublicAddressData;
import app.api.model.SahWsService;
import app.api.model.StatusHolder;
import app.api.model.StatusProvider;
import app.api.model.StatusResponse;
import app.api.model.SwitchStateHolder;
import app.api.model.SwitchStateMap;
import app.api.model.TopologyInfo;
import app.api.model.TopologyInfoImpl;
import app.api.model.TrunkLineInfo;
import app.api.model.UnpairResult;
import app.api.model.UnpairResultImpl;
import app.api.model.UsbDeviceSource;
import app.api.model.UsbReader;
import app.api.model.Validated;
import app.api.model.ValidatedResponse;
import app.api.model.Validatable;
import app.api.model.ValidatableCheck;
import app.api.model.ValidatableFlag;
import app.api.model.ValidatableFlagStatus;
import app.api.model.ValidatableStatus;
import app.api.model.ValidatableWifiStatus;
import app.api.model.WanModeProvider;
import app.api.model.WanStatus;
import app.api.model.WifiMarkedResponse;
import app.api.model.WlanConfigView;
import app.api.model.WlanConfigViewImpl;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponseImpl;

import dagger.Module;
import dagger.Provides;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    @Provides
    @Singleton
    public UrlProvider provideUrlResolver(NHClient client) {
        // UrlResolver checks the client's delegate on each call, so the host choice is made per
        // request.
        return new UrlResolver(client);
    }

    @Provides
    @Singleton
    public NetworkUtils provideNetworkUtils() {
        // Most of NetworkUtils is static, and this instance serves getLocalAddress.
        return new NetworkUtils();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideHttpClientBuilder(ApiClient client) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Application interceptors run in the order they were added. The request logger, added
        // after the retry interceptor, therefore sees every attempt with its auth headers, while
        // login calls are logged by the separate token client.
        builder.addInterceptor(client.getInterceptor());
        NetworkUtils.addRequestLogging(builder);
        // This builder is a singleton that provideTimeoutApi builds from as well, so both clients
        // carry these interceptors.
        return builder;
    }

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient client, ApiClient apiClient) {
        // Each Retrofit builder made here gets its own single-thread executor, so the Rx calls of
        // one service run one after another on that thread.
        ExecutorScheduler scheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false);

        return new Retrofit.Builder()
            .client(client)
            .callFactory(apiClient.createCallFactory(client))
            .addConverterFactory(createGsonConverter())
            .addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler));
    }

    /**
     * Each registration maps a declared interface to the class Gson builds; for example, a field
     * of type TopologyInfo is filled with a TopologyInfoImpl. Only reading is affected, and
     * writing these types uses Gson's defaults.
     */
    public final GsonConverterFactory createGsonConverter() {
        GsonBuilder builder = new GsonBuilder();
        registerTopologyAdapter(builder, WlanConfigView.class, WlanConfigViewImpl.class);
        registerTopologyAdapter(builder, ConnectionStatus.class, ActiveStatus.class);
        registerTopologyAdapter(builder, WanModeProvider.class, WanStatus.class);
        registerTopologyAdapter(builder, MultipathTcpStatus.class, MultipathTcpResponse.class);
        registerTopologyAdapter(builder, StatusProvider.class, StatusResponse.class);
        registerTopologyAdapter(builder, MobileConnection.class, MobileConnectionData.class);
        registerTopologyAdapter(builder, TopologyInfo.class, TopologyInfoImpl.class);
        registerTopologyAdapter(builder, SAHPairingResponse.class, SAHPairingResponseImpl.class);
        registerTopologyAdapter(builder, Marker.class, MarkedData.class);
        registerTopologyAdapter(builder, Flagged.class, WifiMarkedResponse.class);
        registerTopologyAdapter(builder, Payload.class, PayloadImpl.class);
        registerTopologyAdapter(builder, UsbDeviceSource.class, UsbReader.class);
        registerTopologyAdapter(builder, HandsetSource.class, HandsetReader.class);
        registerTopologyAdapter(builder, DirectoryLookup.class, TrunkLineInfo.class);
        registerTopologyAdapter(builder, ValidatableCheck.class, ValidatableWifiStatus.class);
        registerTopologyAdapter(builder, HasStatus.class, StatusHolder.class);
        registerTopologyAdapter(builder, PublicAddress.class, PublicAddressData.class);
        registerTopologyAdapter(builder, Markable.class, MarkedResponse.class);
        registerTopologyAdapter(builder, UnpairResult.class, UnpairResultImpl.class);
        registerTopologyAdapter(builder, SwitchStateHolder.class, SwitchStateMap.class);
        registerTopologyAdapter(builder, Validated.class, ValidatedResponse.class);
        registerTopologyAdapter(builder, OtherResult.class, OtherResultImpl.class);
        registerTopologyAdapter(builder, PlainResult.class, PlainResultImpl.class);
        registerTopologyAdapter(builder, ValidatableFlag.class, ValidatableFlagStatus.class);
        registerTopologyAdapter(builder, LedSource.class, LedReader.class);
        registerTopologyAdapter(builder, Validatable.class, ValidatableStatus.class);
        registerTopologyAdapter(builder, BrightnessSource.class, BrightnessReader.class);

        return GsonConverterFactory.create(builder.create());
    }

    /**
     * Registers a deserializer for exactly forType that delegates to context.deserialize with
     * useType and logs the time taken in milliseconds. Delegating with the concrete class avoids
     * re-entering this same deserializer.
     */
    public final <T> void registerTopologyAdapter(GsonBuilder builder, Class<T> forType, final Class<? extends T> useType) {
        builder.registerTypeAdapter(forType, (JsonDeserializer<T>) (json, typeOfT, context) -> {
            long then = SystemClock.elapsedRealtime();
            T data = context.deserialize(json, useType);
            Timber.v("walk topology deserialize %s", SystemClock.elapsedRealtime() - then);
            return data;
        });
    }

    @Provides
    @Singleton
    public SahWsService provideApi(Retrofit.Builder builder, UrlProvider urlResolver) {
        // Passing -1 yields the default host URL, which ends in '/' as Retrofit requires.
        // Per-request redirection is left to the interceptor's resolveUrl.
        Retrofit retrofit = builder.baseUrl(urlResolver.getBaseUrl(-1))
            .build();
        return retrofit.create(SahWsService.class);
    }

    @Provides
    @Named("INTERNETBOX_API_TIMEOUT_30")
    @Singleton
    public SahWsService provideTimeoutApi(UrlProvider urlResolver, ApiClient client, OkHttpClient.Builder httpClientBuilder) {
        // Building first and then calling newBuilder leaves the shared builder untouched. The copy
        // keeps its interceptors, proxy and logging, so only the three timeouts differ.
        OkHttpClient timeoutClient = httpClientBuilder.build().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

        // Calling provideRetrofitBuilder directly gives this service its own Retrofit builder and
        // executor thread.
        return provideApi(provideRetrofitBuilder(timeoutClient, client), urlResolver);
    }

    @Provides
    @Singleton
    public ApiClient provideApiClient(NHClient client, UrlProvider urlProvider) {
        // The single instance whose interceptor holds the session for both services.
        return new ApiClient(client, urlProvider);
    }

    @Provides
    @Singleton
    public TopologyService provideTopologyService(SahWsService api) {
        return new TopologyService(api);
    }

    /**
     * Supplies the base URL and rewrites request URLs. The int received is ApiClient's retries
     * counter, except in provideApi, which passes -1.
     */
    public interface UrlProvider {

        String getBaseUrl(int retries);

        public HttpUrl resolveUrl(HttpUrl url, int retries);

    }}
