/*
 * Performs field injection for ImagineActivity when its context first becomes available. It reads
 * providers from the activity's generated component and assigns each one to an activity field. The
 * injected flag on the activity makes later callbacks return early.
 */
package app.imagine.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.billing.store.PurchaseStore;
import app.compose.ApplovinManager;
import app.compose.ConsentManager;
import app.compose.FacebookNetworkManager;
import app.di2.AppComponent;
import app.di2.ViewModelKeys;
import app.download.DownloadManager;
import app.settings.AppPreferences;
import events.EventEmitter;

import com.mirator.aiart.ui.activity.ImagineActivity;

import support.IntercomManager;

import analytics.AnalyticsTracker;

public final class ImagineContextListener implements OnContextAvailableListener {
    public final BaseImagineActivity activity;

    public ImagineContextListener(ImagineActivity imagineActivity) {
        this.activity = imagineActivity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        BaseImagineActivity baseImagineActivity = activity;
        // The flag is set before any provider is read, so a repeat callback returns even if an
        // earlier run threw partway through.
        if (baseImagineActivity.injected) {
            return;
        }
        baseImagineActivity.injected = true;
        // The component is cast to ProcessingState and then to ViewModelKeys, so the generated
        // component must be both.
        ProcessingState processingState = (ProcessingState) baseImagineActivity.generatedComponent();
        ImagineActivity imagineActivity = (ImagineActivity) baseImagineActivity;
        AppComponent appComponent = ((ViewModelKeys) processingState).dependencies;
        // Field names differ from the injected types: splashState gets PurchaseStore, appNavigator
        // gets ApplovinManager, adsManager gets IntercomManager and googleManager gets
        // ConsentManager. InitAppLovinCoroutine reads the ApplovinManager from appNavigator.
        imagineActivity.splashState = (PurchaseStore) appComponent.purchasePreferencesProvider.get();
        imagineActivity.appNavigator = (ApplovinManager) appComponent.applovinManagerProvider.get();
        FacebookNetworkManager faceBookAdManager = (FacebookNetworkManager) appComponent.facebookNetworkManagerProvider.get();
        imagineActivity.prefs = (AppPreferences) appComponent.appPreferencesProvider.get();
        imagineActivity.appUpdateHandler = (EventEmitter) appComponent.eventEmitterProvider.get();
        DownloadManager downloadManager = (DownloadManager) appComponent.downloadManagerProvider.get();
        imagineActivity.analytics = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        imagineActivity.adsManager = (IntercomManager) appComponent.intercomManagerProvider.get();
        imagineActivity.googleManager = (ConsentManager) appComponent.consentManagerProvider.get();
    }
}
