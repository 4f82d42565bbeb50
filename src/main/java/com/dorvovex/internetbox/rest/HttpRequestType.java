package com.dorvovex.internetbox.rest;

/***
 * HTTP request type enumerator
 */
public enum HttpRequestType {
	/**
	 * RESTAsyncTask passes these by name() and restores them with valueOf(), so the names must
	 * match exactly.
	 */
	POST, GET, PUT, DELETE;
}
