/*
 * Broadcast receiver that reads a status string from the context on each broadcast it receives. It
 * forwards that status to the listener given at construction.
 */
package app.network2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final com.ironsource.sdk.service.Connectivity.a_2 connectivityListener;

    public ConnectivityReceiver(com.ironsource.sdk.service.Connectivity.a_2 connectivityListener) {
        this.connectivityListener = connectivityListener;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        String status = com.ironsource.d.a_2.a(context);
        // A status of "none" triggers the listener's no-argument call. Any other status is passed
        // through as the argument.
        if (status.equals("none")) {
            this.connectivityListener.a.a();
        } else {
            new JSONObject();
            this.connectivityListener.a.a(status);
        }
    }
}
