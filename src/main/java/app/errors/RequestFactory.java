/*
 * Single-method factory that turns a URL, request parameters, method, cache flag and headers into
 * a Response.
 */
package app.errors;

import java.util.Map;

import sf.Response;

public interface RequestFactory {
  Response createRequest(String url, RequestParams params, int method, int cacheFlag, Map headers);
}
