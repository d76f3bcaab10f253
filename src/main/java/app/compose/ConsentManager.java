package app.compose;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.collections.CollectionsKt;
import subscription.SubscriptionState;

import java.util.List;

import ads.rewarded.LoggingNativeAdLoader;
import ads.rewarded.NativeAdLoader;
import ads.rewarded.RewardedAdManager;

/**
 * Holds the consent state and starts ads unless the user is ad-free.
 */
public final class ConsentManager {

    public final Context context ;

    public final SubscriptionState preferences ;

    public ConsentInformation consentInformation ;

    public RewardedAdManager adsInitializer ;

    public LoggingNativeAdLoader loggingNativeAdLoader ;

    public NativeAdLoader nativeAdLoader ;

    public final List testDeviceIds = CollectionsKt.listOf
            (new String[]{"B3EEABB8EE11C2BE770B684D95219ECB", "9C213CA8901D366123D83831ED97F3D8", "392A8CF655C58E4D5C96B3D740DFB64D",
                    "725E5711DB12AEDCA50A4F5D81C842AC", "F3C5B9AE8ABFDEBA4510F2F8A3BC5851","4386A10D0694F2EBA6D148F7EADB27C7",
                    "E178D6A2ABB8C75CAF1BD877E1CD6D65","D29B128922BE3730D4C765155130B0FB","BA1944B5D91297209D40E4935014E0F6",
                    "69800B0AE764B74BBFFDE09BCE42BE19","6F6F55EEAC2A59ADF5F2750D89E7AF98","04E065DE05EB24F44BE974BCDEF4928C"}) ;

    public ConsentManager(Context context, SubscriptionState preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    // Builds the consent form and loads it into a web view
    public final void loadForm(Activity activity){
        FormLoadListener loadListener = new FormLoadListener(this, activity) ;
        FormErrorListener errorListener = new FormErrorListener(1) ;

        // The form is built on the main looper and handed to the load listener, or the error to
        // the error listener.
        UserMessagingPlatform.loadConsentForm(this.context, loadListener, errorListener);
    }

    /**
     * Asks for the user's consent state; once it is known, ConsentFormTask starts the ads (when
     * consent is given) and loads the form.
     */
    public final void requestConsent(Activity activity) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(this.context);
        this.consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(), () -> new ConsentFormTask(this, activity).run(), new FormErrorListener(0));
    }


    /**
     * Each call creates a new RewardedAdManager that replaces the previous one; ad-free users skip
     * all of it.
     */
    public final void initializeAds() {
        if (this.preferences.isAdFree()) {
            return;
        }
        Context context = this.context ;
        MobileAds.initialize(context);
        this.adsInitializer = new RewardedAdManager(context);
        this.loggingNativeAdLoader = new LoggingNativeAdLoader(context);
        this.nativeAdLoader = new NativeAdLoader(context);

    }

}
