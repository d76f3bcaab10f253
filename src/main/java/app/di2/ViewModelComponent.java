/*
 * Activity-retained component that keeps the app component and a lazily created, cached provider
 * of PendingCloseables; self holds a reference to this same object.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import javax.inject.Provider;


import dagger.hilt.internal.GeneratedComponent;

public final class ViewModelComponent implements ActivityRetainedComponent, a_2, f_2, GeneratedComponent {
    public Provider factoryProvider;
    public final AppComponent dependencies;
    public final ViewModelComponent self;

    public ViewModelComponent(AppComponent appComponent) {
        this.self = this;
        this.dependencies = appComponent;
        // DoubleCheck makes every get() return the instance created by the first call, kept
        // separately for each component.
        this.factoryProvider = DoubleCheck.provider(new SavedStateFactoryProvider());
    }
}
