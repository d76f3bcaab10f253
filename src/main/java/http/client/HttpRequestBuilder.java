/*
 * Mutable request under construction, made of a URL builder, method, headers builder, body, job
 * and attributes. build turns it into immutable request data. takeFrom copies another builder's
 * method, body, body type, URL, headers and attributes into this one. setBodyType keeps the
 * body-type attribute in step with the given type info. A new builder starts with the default
 * method, an empty body, a new job and a new attribute set.
 */
package http.client;

import attributes.AttributeKey;
import attributes.Attributes;
import attributes.MutableAttributes;

import bodies.EmptyBody;

import clients.ClientHolder;

import content.ContentSource;

import coroutinecore.Job;
import coroutinecore.ResultsKt;

import httpcore.HeadersImpl;
import httpcore.HttpMessageBuilder;
import httpcore.HttpMethod;
import httpcore.PartHeadersBuilder;
import httpcore.URLBuilder;
import httpcore.Url;

import intrinsics.Intrinsics;

import java.util.List;

import typeinfo.TypeInfo;

public final class HttpRequestBuilder implements HttpMessageBuilder {
    public Object body;

    public Job executionContext;

    public final MutableAttributes attributes;

    public final PartHeadersBuilder headersBuilder;
    public HttpMethod method;

    public final URLBuilder urlBuilder;

    public HttpRequestBuilder() {
        this.urlBuilder = new URLBuilder();
        this.method = HttpMethod.DEFAULT;
        this.headersBuilder = new PartHeadersBuilder();
        this.body = EmptyBody.EMPTY;
        this.executionContext = ClientHolder.createJob();
        this.attributes = ResultsKt.createAttributes();
    }

    @Override
    public final PartHeadersBuilder getHeadersBuilder() {
        return this.headersBuilder;
    }

    public final HttpRequestData build() {
        Url build = this.urlBuilder.build();
        HttpMethod httpMethod = this.method;
        HeadersImpl build2 = this.headersBuilder.build();
        Object obj = this.body;
        // Only a body that is a ContentSource can be built; any other body makes build throw an
        // IllegalStateException with the body in the message.
        ContentSource contentSource2 = obj instanceof ContentSource ? (ContentSource) obj : null;
        if (contentSource2 != null) {
            return new HttpRequestData(build, httpMethod, build2, contentSource2, this.executionContext, this.attributes);
        }
        throw new IllegalStateException(("No request transformation found: " + this.body).toString());
    }

    public final void setBodyType(TypeInfo typeInfo) {
        // A null type removes the key instead of storing null, so the key is either present with a
        // type or absent.
        if (typeInfo != null) {
            this.attributes.put(HttpAttributes.bodyTypeKey, typeInfo);
            return;
        }
        MutableAttributes mutableAttributes2 = this.attributes;
        AttributeKey attributeKey2 = HttpAttributes.bodyTypeKey;
        Intrinsics.checkNotNullParameter(attributeKey2, "key");
        mutableAttributes2.getMap().remove(attributeKey2);
    }

    public final void setMethod(HttpMethod httpMethod) {
        Intrinsics.checkNotNullParameter(httpMethod, "<set-?>");
        this.method = httpMethod;
    }

    public final void takeFrom(HttpRequestBuilder httpRequestBuilder) {
        Intrinsics.checkNotNullParameter(httpRequestBuilder, "builder");
        this.method = httpRequestBuilder.method;
        this.body = httpRequestBuilder.body;
        // The source attributes are read once and used twice: first for the body type, then copied
        // in full at the end.
        Attributes sourceAttributes = httpRequestBuilder.attributes;
        // Because this goes through setBodyType, a source without a body type clears this
        // builder's own entry rather than leaving it in place.
        setBodyType((TypeInfo) sourceAttributes.getOrNull(HttpAttributes.bodyTypeKey));
        Intrinsics.takeUrlFrom(this.urlBuilder, httpRequestBuilder.urlBuilder);
        URLBuilder uRLBuilder = this.urlBuilder;
        // The path segments are written back to the builder after the URL is copied
        List pathSegments = uRLBuilder.pathSegments;
        Intrinsics.checkNotNullParameter(pathSegments, "<set-?>");
        uRLBuilder.pathSegments = pathSegments;
        ResultsKt.takeHeadersFrom(this.headersBuilder, httpRequestBuilder.headersBuilder);
        ResultsKt.takeAttributesFrom(this.attributes, sourceAttributes);
    }
}
