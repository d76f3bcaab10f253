/*
 * Request view of a client call that is also a coroutine scope. It exposes the URL, method and
 * attributes alongside the inherited request members.
 */
package http.client;

import attributes.Attributes;

import coroutinecore.CoroutineScope;

import coroutines.CoroutineContext;

import httpcore.HttpMethod;
import httpcore.HttpRequest;
import httpcore.Url;

public interface HttpClientCall extends HttpRequest, CoroutineScope {
    @Override
    CoroutineContext getCoroutineContext();

    Url getUrl();

    HttpMethod getMethod();

    Attributes getAttributes();
}
