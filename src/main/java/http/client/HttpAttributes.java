/*
 * Holds the shared attribute key under which a request's body type info is stored.
 */
package http.client;

import attributes.AttributeKey;

public abstract class HttpAttributes {

    public static final AttributeKey bodyTypeKey = new AttributeKey("BodyTypeAttributeKey");
}
