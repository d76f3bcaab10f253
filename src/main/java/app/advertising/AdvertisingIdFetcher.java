/*
 * Passes two strings derived from a Context to an a_2 listener under the keys "gaid" and "lat",
 * then calls set(false) on the listener's b field. A null context, an empty result or any caught
 * Exception skips the reporting, but the final set(false) still runs.
 */
package app.advertising;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.environment.c.a_2;
import com.ironsource.environment.h_2;

public final class AdvertisingIdFetcher implements Runnable {

    public final Context context;
    public final a_2 listener;

    public AdvertisingIdFetcher(a_2 listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void run() {
        a_2 listener = this.listener;
        try {
            Context context = this.context;
            if (context != null) {
                String advertisingId = h_2.C(context);
                if (!TextUtils.isEmpty(advertisingId)) {
                    listener.a("gaid", advertisingId);
                }
                String limitAdTracking = h_2.D(context);
                if (!TextUtils.isEmpty(limitAdTracking)) {
                    // Boolean.parseBoolean gives true only for "true" in any letter case, so a
                    // non-empty value such as "1" is reported as false.
                    listener.a("lat", Boolean.valueOf(Boolean.parseBoolean(limitAdTracking)));
                }
            }
        } catch (Exception ignored) {
        }
        // Runs the same way after a null context, success or a swallowed Exception.
        listener.b.set(false);
    }
}
