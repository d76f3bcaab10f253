/*
 * Tests whether a WeakReference points at one fixed WebView by comparing the referent, read at
 * test time, against the view passed to the constructor. The kind value selects a switch branch,
 * yet every branch of test runs the same comparison. For all kinds, and, negate and or fall back
 * to the interface defaults.
 */
package app.handlers;

import android.webkit.WebView;

import checks.NullChecks;

import java.lang.ref.WeakReference;
import java.util.function.Predicate;

/** Matches weak references that point at the given WebView. */
public final class WebViewRefPredicate implements Predicate {
    /**
     * Any int is accepted; values other than 0 and 1 take the default branch, which behaves
     * identically.
     */
    public final int kind;
    public final WebView webView;

    public WebViewRefPredicate(WebView webView, int kind) {
        this.kind = kind;
        this.webView = webView;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // The composed predicates call back into this object's test, so they keep its matching
        // rule.
        switch (kind) {
            case 0:
            case 1:
            default:
                return Predicate.super.and(predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (kind) {
            case 0:
            case 1:
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (kind) {
            case 0:
            case 1:
            default:
                return Predicate.super.or(predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        boolean matches;
        int i = kind;
        WebView webView = this.webView;
        switch (i) {
            case 0: {
                // Elements that are not WeakReference instances fail this cast with
                // ClassCastException.
                WeakReference reference = (WeakReference) obj;
                NullChecks.checkParameter(webView, "$webView");
                NullChecks.checkParameter(reference, "it");
                // get() is read once per test, so a referent cleared by the garbage collector is
                // seen here as null.
                matches = NullChecks.isEqual(reference.get(), webView);
                break;
            }
            case 1: {
                WeakReference reference = (WeakReference) obj;
                NullChecks.checkParameter(webView, "$webView");
                NullChecks.checkParameter(reference, "it");
                matches = NullChecks.isEqual(reference.get(), webView);
                break;
            }
            default: {
                WeakReference reference = (WeakReference) obj;
                NullChecks.checkParameter(webView, "$webView");
                NullChecks.checkParameter(reference, "it");
                matches = NullChecks.isEqual(reference.get(), webView);
                break;
            }
        }
        return matches;
    }
}
