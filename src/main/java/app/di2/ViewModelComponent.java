package app.di2;

import components.GeneratedComponent;

import dagger.hilt.android.internal.managers.a_2;
import dagger.hilt.android.internal.managers.f_2;

import inject.Provider;

import providers.MemoizingProvider;

import scoping.ScopeOwner;

public final class ViewModelComponent implements GeneratedComponent, a_2, f_2, ScopeOwner {
    public Provider factoryProvider;
    public final AppComponent dependencies;
    public final ViewModelComponent self;

    public ViewModelComponent(AppComponent appComponent) {
        this.self = this;
        this.dependencies = appComponent;
        // SavedStateFactoryProvider alone returns a new PendingCloseables on every get(); any
        // reuse across calls depends on this wrapper.
        this.factoryProvider = MemoizingProvider.provider(new SavedStateFactoryProvider());
    }
}
