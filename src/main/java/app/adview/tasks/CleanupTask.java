/*
 * Runnable that tears down the ad view held in a c_2. It destroys the view's WebView, sends the
 * view id under adViewId to the listener in field f along with the stored event name, and then
 * clears f and g. If any step throws, it logs the id, passes the message under callfailreason to
 * d_2.a, and hands the message to adView.b with the callback name.
 */
package app.adview.tasks;

import android.util.Log;
import android.webkit.WebView;

import com.ironsource.sdk.a.a_2;
import com.ironsource.sdk.a.d_2;
import com.ironsource.sdk.a.f_2;
import com.ironsource.sdk.b.b_2;
import com.ironsource.sdk.c.c_2;

import org.json.JSONObject;

public final class CleanupTask implements Runnable {
    public final String callbackName;
    public final String eventName;
    public final c_2 adView;

    public CleanupTask(c_2 isnAdView, String str, String str2) {
        this.adView = isnAdView;
        this.eventName = str;
        this.callbackName = str2;
    }

    @Override
    public final void run() {
        c_2 adView = this.adView;
        try {
            WebView webView = adView.e;
            if (webView != null) {
                webView.destroy();
            }
            JSONObject params = new JSONObject();
            params.put("adViewId", adView.c);
            // The WebView is destroyed before the listener is called. So a throw from destroy or
            // from put skips the listener and leaves f and g set.
            b_2 listener = adView.f;
            if (listener != null) {
                listener.a(this.eventName, params);
                b_2 currentListener = adView.f;
                currentListener.a = null;
                currentListener.b = null;
            }
            adView.f = null;
            adView.g = null;
        } catch (Exception e) {
            Log.e("c", "performCleanup | could not destroy ISNAdView webView ID: " + adView.c);
            d_2.a(f_2.q, new a_2().a("callfailreason", e.getMessage()).a);
            adView.b(this.callbackName, e.getMessage());
        }
    }
}
