/*
 * Content matcher that accepts a content type when it matches the single type given at
 * construction.
 */
package contentfilter;

import http.ContentMatcher;
import http.ContentType;

import intrinsics.Intrinsics;

public final class ContentTypeFilter implements ContentMatcher {
    public final ContentType contentType;

    public ContentTypeFilter(ContentType contentType) {
        this.contentType = contentType;
    }

    @Override
    public final boolean matches(ContentType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // The incoming type is the receiver and the stored type the argument, so the incoming
        // type's match rules decide.
        return contentType.match(this.contentType);
    }
}
