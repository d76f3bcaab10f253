package dagger.hilt.android.internal.managers;

import android.app.Activity;

import app.di2.AppComponent;
import app.di2.ViewModelComponent;
import app.di2.ViewModelKeys;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Creates the activity's component once: the app component comes from the application, and the
 * activity gets its own retained component.
 */
public final class b_2 {
    public final Activity activity;
    public final Object lock = new Object();
    public volatile Object component;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    public final Object a() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    AppComponent appComponent = (AppComponent) ((GeneratedComponentManager) activity.getApplication()).generatedComponent();
                    component = new ViewModelKeys(appComponent, new ViewModelComponent(appComponent));
                }
            }
        }
        return component;
    }
}
