/*
 * Immutable bundle pairing a content configuration with a content type and the matcher that
 * decides which incoming types it applies to.
 */
package contentfilter;

import config.ContentConfig;

import http.ContentMatcher;
import http.ContentType;

public final class ContentQuery {
    public final ContentConfig config;
    public final ContentType contentType;
    public final ContentMatcher filter;

    public ContentQuery(ContentConfig config, ContentType contentType, ContentMatcher filter) {
        this.config = config;
        this.contentType = contentType;
        this.filter = filter;
    }
}
