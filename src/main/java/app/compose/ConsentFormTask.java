/*
 * Runs once the consent state has been refreshed. It checks that the manager's consent information
 * exists, starts ads when the stored status is 3, and then loads the consent form for the activity
 * in either case.
 */
package app.compose;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormTask {

    public final ConsentManager manager ;

    public final Activity activity ;

    public ConsentFormTask(ConsentManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    public final void run() {
        ConsentManager it = this.manager ;
        Intrinsics.checkNotNullParameter(it, "this$0");
        Activity activity = this.activity ;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentInformation consentInformation = it.consentInformation;
        // requestConsent assigns consentInformation before it schedules this task; if the field is
        // still unset, an uninitialized-property exception is thrown instead of loading anything.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Ads are started right away when the stored consent status is 3.
        if (consentInformation.getConsentStatus() == 3) {
            it.initializeAds();
        }
        it.loadForm(activity);
    }
}
