/*
 * Links the application to its dependency-injection component and fills ImagineApp's fields from
 * it. generatedComponent() hands back whatever the component manager, created with the instance,
 * produces. onCreate() reads five dependencies from that component into ImagineApp fields and
 * resolves one more before the platform's onCreate runs. The injected flag makes this happen at
 * most once per instance, even if onCreate is entered again.
 */
package app.di2;

import android.app.Application;

import com.google.common.collect.y1_2;
import com.mirator.aiart.ImagineApp;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import app.billing2.CipherConfigLoader;
import support.IntercomManager;
import analytics.AnalyticsTracker;
import text.StringProvider;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new y1_2(this, 9));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // Both casts assume the component is an AppComponent and that the running subclass is
            // ImagineApp. Otherwise a ClassCastException is thrown before super.onCreate().
            ApplicationEntryPoint applicationEntryPoint = (ApplicationEntryPoint) generatedComponent();
            ImagineApp imagineApp = (ImagineApp) this;
            AppComponent appComponent = (AppComponent) applicationEntryPoint;
            imagineApp.dataStore = (CipherConfigLoader) appComponent.cipherConfigLoaderProvider.get();
            imagineApp.clarityManager = (StringProvider) appComponent.syncClientProvider.get();
            // Resolved eagerly; the purchase store instance is not kept here.
            appComponent.purchasePreferencesProvider.get();
            imagineApp.remoteConfig = appComponent.provideIntegrityClient();
            imagineApp.sessionManager = (IntercomManager) appComponent.intercomManagerProvider.get();
            imagineApp.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
        }
        super.onCreate();
    }
}
