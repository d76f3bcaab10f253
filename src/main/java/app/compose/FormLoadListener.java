package app.compose;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Shows the loaded consent form while the user's consent is still required; once the form is
 * closed, ads start if consent was given, and the next form is loaded.
 */
public final class FormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager manager;
    public final Activity activity;

    public FormLoadListener(ConsentManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        // 2 is ConsentStatus.REQUIRED; any other state leaves the form unshown.
        if (manager.consentInformation.getConsentStatus() == 2) {
            form.show(activity, error -> {
                // 3 is ConsentStatus.OBTAINED.
                if (manager.consentInformation.getConsentStatus() == 3) {
                    manager.initializeAds();
                }
                manager.loadForm(activity);
            });
        }
    }
}
