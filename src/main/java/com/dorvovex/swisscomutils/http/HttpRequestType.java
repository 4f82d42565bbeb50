/*
 * HTTP methods a request can use. InternetBoxAsyncTask turns its first task parameter into one of
 * them with valueOf, so that string must match a constant name exactly, e.g. "GET".
 */
package com.dorvovex.swisscomutils.http;

public enum HttpRequestType
{
  POST, GET, PUT, DELETE
}
