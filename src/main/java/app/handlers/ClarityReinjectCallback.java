/*
 * Decides, from the result of a JavaScript activity check, whether to load the owner's script into
 * a WebView again. Only the exact string "true" counts as active. Otherwise the current page URL
 * is parsed, and the script is reinjected when the host is in the owner's allowed domains, the
 * list holds "*", the page is a file URL, the host is the asset-loader host or localhost, or the
 * URL cannot be parsed. A null page URL or a rejected host only produces a log line.
 */
package app.handlers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import checks.NullChecks;

import java.net.URL;
import java.util.List;

import logging.Logger2;

/** Reinjects the Clarity script when it is not active and the page's domain is allowed. */
public final class ClarityReinjectCallback implements ValueCallback {
    public final WebView webView;
    /**
     * Supplies the allowed-domain config and the script text that gets reinjected.
     */
    public final SessionTracker owner;

    public ClarityReinjectCallback(WebView webView, SessionTracker owner) {
        this.webView = webView;
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String isClarityActive = (String) value;
        WebView webView = this.webView;
        NullChecks.checkParameter(webView, "$webView");
        SessionTracker tracker = this.owner;
        NullChecks.checkParameter(tracker, "this$0");
        boolean isActive = NullChecks.isEqual(isClarityActive, "true");
        boolean isDomainAllowed = false;
        if (!isActive && webView.getUrl() != null) {
            List<String> allowedDomains = tracker.config.getAllowedDomains();
            String url = webView.getUrl();
            NullChecks.checkValue(url);
            NullChecks.checkParameter(allowedDomains, "allowedDomains");
            URL parsedUrl = null;
            try {
                // A malformed URL lands in the catch and leaves parsedUrl null, which then allows
                // reinjection.
                parsedUrl = new URL(url);
            } catch (Exception e) {
                Logger2.warn("Failed to parse URL " + url + " because of " + e + ".");
            }
            if (parsedUrl != null) {
                String host = parsedUrl.getHost();
                String protocol = parsedUrl.getProtocol();
                // Hosts must match exactly, so a subdomain of a listed domain is rejected unless
                // "*" is listed.
                if (allowedDomains.contains(host) || allowedDomains.contains("*") || NullChecks.isEqual(protocol, "file") || NullChecks.isEqual(host, "appassets.androidplatform.net") || NullChecks.isEqual(host, "localhost")) {
                    isDomainAllowed = true;
                }
            } else {
                // a URL that cannot be parsed does not block reinjection
                isDomainAllowed = true;
            }
            if (isDomainAllowed) {
                Logger2.info("Reinjecting Clarity.");
                webView.loadUrl("javascript:" + tracker.script);
                return;
            }
        }
        Logger2.info("Clarity is active or domain is not allowed, isActive: " + isClarityActive + ".");
    }
}
