/*
 * Dagger module that assembles the HTTP stack for talking to the box. NHClient feeds a
 * DomainProvider, and the NHGatewayConnector built from both contributes an interceptor and a call
 * factory. A Retrofit builder then adds a Gson converter and an RxJava 2 call adapter, and
 * InternetBoxApi is created against the provider's base URL. Every provider is singleton-scoped,
 * so the OkHttpClient.Builder, OkHttpClient and Retrofit.Builder are each one shared instance per
 * component. A second, named InternetBoxApi uses a copy of the same client with 30-second
 * timeouts. Gson deserializes each listed response interface through its Impl class and logs the
 * time every such parse takes.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import android.os.SystemClock;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponse;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponse;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponse;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDStatusResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponse;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponse;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponseImpl;
import app.api.model.PublicAddress;
import app.api.model.PublicAddressData;
import com.dorvovex.internetbox.ngti.internal.network.NetworkLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NetworkLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.NextLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NextLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.ReadLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.ReadLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbResponse;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDStatusResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WANSpeedResponse;
import com.dorvovex.internetbox.ngti.internal.network.WANSpeedResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WakeOnLanResponse;
import com.dorvovex.internetbox.ngti.internal.network.WakeOnLanResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponseImpl;

import dagger.Provides;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.lang.reflect.Type;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public class NetworkModule {

    /**
     * The same DomainProvider instance is later handed both to NHGatewayConnector and to
     * provideApi for the base URL.
     */
    @Provides
    @Singleton
    public DomainProvider provideDomainProvider(NHClient client) {
        return new NetworkDomainProvider(client);
    }

    /**
     * Returns the mutable builder itself rather than a client, so it is shared.
     * provideOkHttpClient builds the default client from it, and provideApiLongTimeOut builds a
     * copy from it, so both carry what is added here.
     */
    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpBuilder(NHGatewayConnector connector) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Registered on the shared builder, so every client built from it, including the 30-second
        // one, runs the connector's interceptor.
        clientBuilder.addInterceptor(connector.getInterceptor());
        NetworkUtils.addRequestLogging(clientBuilder);
        return clientBuilder;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder clientBuilder) {
        // OkHttp copies the builder's settings at build time, so later changes to the shared
        // builder do not reach this client.
        return clientBuilder.build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient, NHGatewayConnector connector) {
        // Each call creates its own single-thread executor. Calls made through the resulting API
        // are subscribed on that one background thread and run one at a time. The long-timeout API
        // gets a separate thread because provideApiLongTimeOut calls this method again.
        ExecutorScheduler scheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false);
        // Retrofit treats client(...) as a call factory, so the callFactory set right after it
        // replaces that setting. Requests therefore go through the connector's factory, which is
        // given the same okHttpClient.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(okHttpClient)
                .callFactory(connector.callFactory(okHttpClient))
                .addConverterFactory(buildGsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
        return builder;
    }

    /**
     * Gson cannot construct an interface on its own, so each response interface here is mapped to
     * its Impl class. An interface-typed response left out of this list fails to parse.
     */
    private GsonConverterFactory buildGsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        registerResponseAdapter(gsonBuilder, MibsResponse.class, MibsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, BoosterDeviceResponse.class, BoosterDeviceResponseImpl.class);
        registerResponseAdapter(gsonBuilder, WwanModeResponse.class, WwanModeResponseImpl.class);
        registerResponseAdapter(gsonBuilder, MultipathTcpResponse.class, MultipathTcpResponseImpl.class);
        registerResponseAdapter(gsonBuilder, WwanDeviceNameResponse.class, WwanDeviceNameResponseImpl.class);
        registerResponseAdapter(gsonBuilder, WwanResultsResponse.class, WwanResultsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, TopologyResponse.class, TopologyResponseImpl.class);
        registerResponseAdapter(gsonBuilder, SAHPairingResponse.class, SAHPairingResponseImpl.class);
        registerResponseAdapter(gsonBuilder, NetworkLogsResponse.class, NetworkLogsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, ReadLogsResponse.class, ReadLogsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, NextLogsResponse.class, NextLogsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, USBDevicesResponse.class, USBDevicesResponseImpl.class);
        registerResponseAdapter(gsonBuilder, HandsetsResponse.class, HandsetsResponseImpl.class);
        registerResponseAdapter(gsonBuilder, TrunksResponse.class, TrunksResponseImpl.class);
        registerResponseAdapter(gsonBuilder, DeviceTypeResponse.class, DeviceTypeResponseImpl.class);
        registerResponseAdapter(gsonBuilder,DectBaseStateResponse.class,DectBaseStateResponseImpl.class);
        registerResponseAdapter(gsonBuilder,PublicAddress.class,PublicAddressData.class);
        registerResponseAdapter(gsonBuilder,SetWLANBoxBrightnessResponse.class,SetWLANBoxBrightnessResponseImpl.class);
        registerResponseAdapter(gsonBuilder,UnpairWLANBoxResponse.class,UnpairWLANBoxResponseImpl.class);
        registerResponseAdapter(gsonBuilder,ApplicationSwitchResponse.class,ApplicationSwitchResponseImpl.class);
        registerResponseAdapter(gsonBuilder,RemoveUsbResponse.class, RemoveUsbResponseImpl.class);
        registerResponseAdapter(gsonBuilder, WakeOnLanResponse.class, WakeOnLanResponseImpl.class);
        registerResponseAdapter(gsonBuilder, WANSpeedResponse.class, WANSpeedResponseImpl.class);
        registerResponseAdapter(gsonBuilder,SetInternetBoxLEDStatusResponse.class, SetInternetBoxLEDStatusResponseImpl.class);
        registerResponseAdapter(gsonBuilder,GetInternetBoxLEDStatusResponse.class, GetInternetBoxLEDStatusResponseImpl.class);
        // Types not registered above are handled by Gson's default reflective adapters.
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    // Lets Gson deserialize a response interface through its implementation class.
    private <T> void registerResponseAdapter(GsonBuilder gsonBuilder, final Class<T> interfaceClass, final Class<? extends T> implClass) {
        // The cast to JsonDeserializer<Object> gives the lambda a target type for
        // registerTypeAdapter's Object parameter. The target class is always implClass, whatever
        // typeOfT Gson asks for.
        gsonBuilder.registerTypeAdapter(interfaceClass, (JsonDeserializer<Object>)
                (json, typeOfT, context) -> deserializeTimed(implClass, json, typeOfT, context));
    }

    // Deserializes into the given class and logs how long it took.
    private static Object deserializeTimed(final Class implClass, final JsonElement json, final Type typeOfT,
                                           final JsonDeserializationContext context) throws JsonParseException {
        // elapsedRealtime is a monotonic millisecond clock that is unaffected by wall-clock
        // changes. A start of 1000 and an end of 1012 log 12.
        final long now = SystemClock.elapsedRealtime();
        // Deserializing through the context uses the full Gson instance, so interface-typed fields
        // nested inside the Impl class also go through the adapters registered above.
        final Object res = context.deserialize(json, implClass);
        final long took = SystemClock.elapsedRealtime() - now;
        Timber.d("walk topology deserialize %s", took);
        return res;
    }

    @Provides
    @Singleton
    InternetBoxApi provideApi(Retrofit.Builder builder, DomainProvider domainProvider) {
        // baseUrl is set on the shared Retrofit.Builder itself, with attempt -1, so that builder
        // keeps this URL after the call.
        Retrofit retrofit = builder.baseUrl(domainProvider.baseUrl(-1)).build();
        // Returns a proxy whose methods run through the call factory, Gson converter and Rx call
        // adapter configured in provideRetrofitBuilder.
        return retrofit.create(InternetBoxApi.class);
    }

    /**
     * Injection sites must ask for this name to get the 30-second API; an unqualified
     * InternetBoxApi resolves to provideApi's instance.
     */
    @Provides
    @Named("INTERNETBOX_API_TIMEOUT_30")
    @Singleton
    InternetBoxApi provideApiLongTimeOut(DomainProvider domainProvider, NHGatewayConnector connector, OkHttpClient.Builder clientBuilder) {
        // Building the shared builder and taking newBuilder from the result puts the timeout
        // changes on a copy. The singleton builder stays as it was for the default client, and the
        // copy keeps its interceptor.
        OkHttpClient.Builder longTimeoutBuilder = clientBuilder.build().newBuilder();
        longTimeoutBuilder.connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        // Calls the module's own methods directly rather than through injection. This API
        // therefore gets its own Retrofit.Builder and executor, while the base URL still comes
        // from the shared DomainProvider.
        return provideApi(provideRetrofitBuilder(longTimeoutBuilder.build(), connector), domainProvider);
    }

    /**
     * The connector's interceptor and call factory are read by provideOkHttpBuilder and
     * provideRetrofitBuilder, so the connector must be provided before either of them.
     */
    @Provides
    @Singleton
    public NHGatewayConnector provideNHGatewayConnector(NHClient nhClient, DomainProvider domainProvider) {
        return new NHGatewayConnector(nhClient, domainProvider);
    }

    @Provides
    @Singleton
    NetworkUtils provideNetworkUtils() {
        return new NetworkUtils();
    }

    @Provides
    @Singleton
    NHWLANBoxInfoProvider provideNHWLANBoxInfoProvider(InternetBoxApi api){
        // Built on the default InternetBoxApi, not the 30-second one.
        return new NHWLANBoxInfoProvider(api);
    }

    /**
     * Supplies request URLs: baseUrl gives a root URL for an attempt number, and resolveUrl maps a
     * given base URL to the one used for an attempt.
     */
    public interface DomainProvider {
        String baseUrl(int attempt);
        HttpUrl resolveUrl(HttpUrl baseUrl, int attempt);
    }
}
