package processing;

import androidx.lifecycle.SavedStateHandle;

import app.di2.AppComponent;
import app.di2.ViewModelComponent;
import app.viewmodel.PendingCloseables;

import components.ComponentBuilder;

import app.di2.ViewModelComponent2;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Builder state for one view model component: the app and retained components it was made with,
 * and the saved-state handle and closeables of the view model being created.
 */
public final class MaskingProcessor implements ComponentBuilder {
    public final AppComponent appComponent;
    public final ViewModelComponent retainedComponent;
    public SavedStateHandle savedStateHandle;
    public PendingCloseables pendingCloseables;

    public MaskingProcessor(AppComponent appComponent, ViewModelComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    public ViewModelLifecycle viewModelLifecycle;

    @Override
    public final MaskingProcessor savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final MaskingProcessor viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    /** The view model component over the stored handle; Hilt's factory hands its own lifecycle in first. */
    @Override
    public final dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelComponent2(this.appComponent, (RetainedLifecycleImpl) this.viewModelLifecycle,
                this.retainedComponent, this.savedStateHandle);
    }
}
