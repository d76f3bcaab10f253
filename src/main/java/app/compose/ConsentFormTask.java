package app.compose;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.zzk;

public final class ConsentFormTask {

    public final ConsentManager manager ;

    public final Activity activity ;

    public ConsentFormTask(ConsentManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    /**
     * consentInformation must already be set; if it is null the run ends with an exception before
     * anything loads.
     */
    public final void run() {
        ConsentManager it = this.manager ;
        bd.b_2.A(it, "this$0");
        Activity activity = this.activity ;
        bd.b_2.A(activity, "$activity");
        zzk consentInformation = it.consentInformation;
        if (consentInformation == null) {
            bd.b_2.X0("consentInformation");
            throw null;
        }
        // Ads are started right away when the stored consent status is 3.
        if (consentInformation.a.b.getInt("consent_status", 0) == 3) {
            it.initializeAds();
        }
        // The form is loaded whether or not ads were started above.
        it.loadForm(activity);
    }
}
