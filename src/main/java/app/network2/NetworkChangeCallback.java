/*
 * Network callback that turns connectivity events into calls on the tracker supplied with the
 * context at construction. Availability, capability and link-property changes each compute a
 * status string and pass it on to the tracker. A lost network is forwarded only when the status
 * read from the context equals "none". The callbacks share no state beyond the two final fields.
 */
package app.network2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ironsource.sdk.service.Connectivity.e_2;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Context context;
    public final e_2 tracker;

    public NetworkChangeCallback(e_2 tracker, Context context) {
        super();
        this.tracker = tracker;
        this.context = context;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        e_2 tracker = this.tracker;
        Context context = this.context;
        // When a network is given, the status comes from that network. When the network is null,
        // the status is taken from the context instead, along with the second call's network
        // argument.
        if (network != null) {
            String status = com.ironsource.d.a_2.a(network, context);
            com.ironsource.d.a_2.a(context, network);
            tracker.c.a(status);
            return;
        }
        String status = com.ironsource.d.a_2.a(context);
        com.ironsource.d.a_2.a(context, com.ironsource.d.a_2.b(context));
        tracker.c.a(status);
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        // Losing a network is reported only if the context-level status reads "none" afterwards.
        // Otherwise nothing is forwarded.
        if (com.ironsource.d.a_2.a(this.context).equals("none")) {
            this.tracker.c.a();
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        // Null networks are ignored here, unlike in onAvailable, which falls back to the context.
        if (network != null) {
            this.tracker.c.a(com.ironsource.d.a_2.a(network, context), com.ironsource.d.a_2.a(context, network));
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        // Same forwarding as for capability changes: a null network sends nothing, and a non-null
        // one sends two values derived from it.
        if (network != null) {
            this.tracker.c.a(com.ironsource.d.a_2.a(network, context), com.ironsource.d.a_2.a(context, network));
        }
    }
}
