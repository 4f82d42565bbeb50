/*
 * Base for API clients that build one Retrofit instance over an OkHttp client: subclasses supply
 * the timeout, the base URL comes from getBaseUrl, initRetrofit builds both, and createService
 * returns service proxies. The client chain adds, in order, an optional URLInterceptor with this
 * object as its callback, a ChuckInterceptor, a User-Agent interceptor, and then any interceptors
 * the caller passes. Nested interceptors rebuild each request to add a JSON content type or a
 * JSESSIONID cookie from getSessionId.
 */
package com.weldenor.homeapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldenor.commonutilityandroid.http.UserAgentInterceptor;
import com.weldenor.homeapi.interceptors.URLInterceptor;
import com.weldenor.homeapi.providers.HomeUserAgentProvider;
import com.weldenor.notificationareadebuger.ChuckInterceptor;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseAPIHelper implements URLInterceptor.URLInterceptorInterface
	{
		private Retrofit retrofit;

		/**
		 * Read while the client is built, so it must be changed before initRetrofit.
		 */
		protected boolean urlInterceptorEnabled = true;

		public abstract int getTimeoutMillis();

		/**
		 * Must be called before createService, which otherwise dereferences a null retrofit field.
		 */
		protected void initRetrofit(Interceptor... additionalInterceptors) {
			OkHttpClient client = buildHttpClient(additionalInterceptors);
			retrofit = buildRetrofit(client);
		}

		private Gson createGson()
			{
			// Date fields are converted by UtcDateTypeAdapter instead of Gson's default date
			// handling.
			GsonBuilder gsonBuilder = new GsonBuilder()
					.registerTypeAdapter(Date.class, new UtcDateTypeAdapter());

			return gsonBuilder.create();
			}

		private Retrofit buildRetrofit(OkHttpClient okClient)
			{
			// Bodies are converted with the Gson built above, and calls are adapted by
			// RxThreadingWithErrorHandlingCallAdapterFactory.
			return new Retrofit.Builder()
					.baseUrl(getBaseUrl())
					.addConverterFactory(GsonConverterFactory.create(createGson()))
					.addCallAdapterFactory(RxThreadingWithErrorHandlingCallAdapterFactory.create())
					.client(okClient)
					.build();
			}

		private OkHttpClient buildHttpClient(Interceptor... additionalInterceptors) {
			int timeoutMillis = getTimeoutMillis();
			// One value serves as both read and connect timeout; redirects are not followed, so
			// 3xx responses reach the caller.
			OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
					.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
					.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
					.retryOnConnectionFailure(true)
					.followRedirects(false);

			// OkHttp runs application interceptors in the order they are added.
			if (urlInterceptorEnabled) {
				clientBuilder.addInterceptor(new URLInterceptor(this));
			}

			clientBuilder.addInterceptor(new ChuckInterceptor());

			clientBuilder.addInterceptor(new UserAgentInterceptor(HomeUserAgentProvider.getInstance().getUserAgentHeader()));

			for (Interceptor interceptor : additionalInterceptors) {
				clientBuilder.addInterceptor(interceptor);
			}

			return clientBuilder
					.build();
		}

		protected <T> T createService(Class<T> serviceImplementationClass) {
			return retrofit.create(serviceImplementationClass);
		}

		/**
		 * Returns null unless a subclass overrides it, and the cookie interceptors then send
		 * "JSESSIONID=null".
		 */
		protected String getSessionId() {
			return null;
		}

		public abstract static class RequestInterceptor implements Interceptor
		{
			@Override
			public Response intercept(Chain chain) throws IOException
			{
				// Subclasses change only prepareRequest, and the built request is then sent on.
				return chain.proceed(prepareRequest(chain).build());
			}

			protected Request.Builder prepareRequest(Chain chain)
			{
				Request original = chain.request();

				Request.Builder requestBuilder = original.newBuilder();
				// Keeps the original method and body on the forwarded request.
				requestBuilder.method(original.method(),original.body());

				return requestBuilder;
			}
		}

		public static class JSONRequestInterceptor extends BaseAPIHelper.RequestInterceptor
		{
			@Override
			protected Request.Builder prepareRequest(Chain chain)
			{
				Request.Builder builder = super.prepareRequest(chain);
				// addHeader appends, so any existing Content-Type header stays alongside this one.
				builder.addHeader("Content-Type", "application/json;charset=UTF-8");
				return builder;
			}
		}

		/**
		 * Non-static, so each request reads the enclosing helper's current getSessionId.
		 */
		public class AuthorizedJSONRequestInterceptor extends BaseAPIHelper.JSONRequestInterceptor
		{
			@Override
			protected Request.Builder prepareRequest(Chain chain)
			{
				Request.Builder builder = super.prepareRequest(chain);
				builder.addHeader("Cookie", "JSESSIONID=" + getSessionId());
				return builder;
			}
		}

		public class PicassoRequestInterceptor implements Interceptor
		{
			@Override
			public Response intercept(Chain chain) throws IOException
			{
				Request original = chain.request();

				// Request customization: set the session cookie
				Request.Builder requestBuilder = original.newBuilder();
				// header replaces any existing Cookie, and get() turns the request into a GET with
				// no body whatever the original method.
				requestBuilder.header("Cookie", "JSESSIONID=" + getSessionId())
						.get();

				Request request = requestBuilder.build();
				return chain.proceed(request);
			}
		}

		/**
		 * The interceptor is bound to this helper, so its cookie follows getSessionId on each
		 * request.
		 */
		public Interceptor createPicassoInterceptor() {
			return new PicassoRequestInterceptor();
		}
	}
