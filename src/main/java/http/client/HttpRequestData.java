/*
 * Immutable snapshot of a request ready to send: URL, method, headers, a content body, the job it
 * runs under and its attributes. Capabilities come from the map stored in the attributes under the
 * capability key. That map's key set becomes capabilities, and getCapability looks up the default
 * capability's value in the same map.
 */
package http.client;

import attributes.AttributeKey;
import attributes.Attributes;
import attributes.MutableAttributes;

import capabilities.CapabilityKeys;

import collections.EmptySets;

import content.ContentSource;

import coroutinecore.Job;

import engine.HttpCapabilities;
import engine.HttpCapability;

import httpcore.Headers;
import httpcore.HeadersImpl;
import httpcore.HttpMethod;
import httpcore.Url;

import intrinsics.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class HttpRequestData {

    public final Url url;

    public final HttpMethod method;

    public final Headers headers;

    public final ContentSource body;

    public final Job executionContext;

    public final Attributes attributes;

    public final Set capabilities;

    public HttpRequestData(Url url, HttpMethod httpMethod, HeadersImpl headersImpl, ContentSource contentSource, Job job, MutableAttributes attributes) {
        Set keySet;
        Intrinsics.checkNotNullParameter(httpMethod, "method");
        Intrinsics.checkNotNullParameter(job, "executionContext");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.url = url;
        this.method = httpMethod;
        this.headers = headersImpl;
        this.body = contentSource;
        this.executionContext = job;
        this.attributes = attributes;
        // A missing map gives the empty set, so capabilities is never null. For example, a map
        // with two capability keys yields exactly those two keys.
        Map map = (Map) attributes.getOrNull(CapabilityKeys.KEY);
        if (map == null || (keySet = map.keySet()) == null) {
            keySet = EmptySets.EMPTY;
        }
        this.capabilities = keySet;
    }

    public final Object getCapability() {
        HttpCapability key = HttpCapabilities.DEFAULT;
        AttributeKey capabilityKey = CapabilityKeys.KEY;
        Map map = (Map) this.attributes.getOrNull(capabilityKey);
        // Returns null both when no capability map exists and when the default capability has no
        // entry in it.
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "HttpRequestData(url=" + this.url + ", method=" + this.method + ')';
    }
}
