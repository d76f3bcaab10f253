/*
 * Singleton of cached advertising values; the Boolean caches start null, so unset differs from
 * false.
 */
package analytics;

import android.content.Context;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();
    public String cachedAdvertisingId;
    public String cachedUserAgent;
    public Boolean cachedOptOut = null;
    public Boolean cachedEnabled = null;
    public Context context;
}
