package processing;

import androidx.lifecycle.SavedStateHandle;

import app.di2.AppComponent;
import app.di2.ViewModelComponent;
import app.viewmodel.PendingCloseables;

import components.ComponentBuilder;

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
}
