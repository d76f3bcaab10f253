/*
 * Logs failures from the consent flow of the User Messaging Platform. One object serves both
 * listener interfaces, and each failure is handled the same way: the error's message goes to
 * AppLogger under the "Consent" tag, and then AdDebug records an error.
 */
package app.compose;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.logging.AdDebug;
import app.logging.AppLogger;

/**
 * Logs a consent failure: kind 0 for the consent-state request, kind 1 for the form load.
 */
public final class FormErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public FormErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // onConsentFormLoadFailure runs the same two steps, so a failure is logged alike whichever
        // consent step raised it.
        AppLogger.tag("Consent", error.getMessage());
        AdDebug.logError();
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        AppLogger.tag("Consent", error.getMessage());
        AdDebug.logError();
    }
}
