/*
 * Unchecked exception describing a failed Retrofit call as one of three kinds: an HTTP error
 * response, a network IOException, or anything unexpected. Each factory fills in the message, URL,
 * response, cause and Retrofit instance for its kind, and the status helpers test the stored
 * response code.
 */
package com.weldenor.homeapi;

import com.weldenor.commonutilityandroid.http.HttpStatus;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitException extends RuntimeException {

	public static RetrofitException fromHttpResponse(String url, Response response, Retrofit retrofit) {
		// The message is the code followed by the reason phrase, e.g. "404 Not Found".
		String message = response.code() + " " + response.message();
		return new RetrofitException(message, url, response, Type.HTTP, null, retrofit);
	}

	public static RetrofitException fromNetworkError(IOException exception) {
		return new RetrofitException(exception.getMessage(), null, null, Type.NETWORK, exception, null);
	}

	public static RetrofitException fromUnexpected(Throwable throwable) {
		return new RetrofitException(throwable.getMessage(), null, null, Type.UNEXPECTED, throwable, null);
	}

	private final String url;
	private final Response response;
	private final Type errorType;
	private final Retrofit retrofit;

	/**
	 * Sets no message, cause or type; the URL comes from the raw OkHttp request and stays null for
	 * a null response.
	 */
	public RetrofitException(Response response) {
		this.response = response;
		this.url = response != null ? response.raw().request().url().toString() : null;
		this.errorType = null;
		this.retrofit = null;
	}

	RetrofitException(String message, String url, Response response, Type errorType,
					  Throwable exception, Retrofit retrofit) {
		super(message, exception);
		this.url = url;
		this.response = response;
		this.errorType = errorType;
		this.retrofit = retrofit;
	}

	public boolean isUnauthorized() {
		// Each status check returns false when there is no response, as for network and unexpected
		// errors.
		return response != null && response.code() == HttpStatus.UNAUTHORIZED.code();
	}

	public boolean isNotFound() {
		return response != null && response.code() == HttpStatus.NOT_FOUND.code();
	}

	public boolean isGatewayTimeout() {
		return response != null && response.code() == HttpStatus.GATEWAY_TIMEOUT.code();
	}

	public enum Type {

		NETWORK,

		HTTP,

		UNEXPECTED
	}
}
