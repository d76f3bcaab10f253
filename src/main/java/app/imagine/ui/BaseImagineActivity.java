/*
 * The base activity that wires Hilt into ImagineActivity. Its constructor registers
 * ImagineContextListener, so fields are injected once a context is available. generatedComponent
 * lazily creates the component manager. The default view-model factory is built from the
 * component's entry point, so injection must have a component before view models are requested.
 */
package app.imagine.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.di2.ViewModelKeys;
import app.viewmodel.ActivityEntryPoint;
import app.viewmodel.HiltViewModelProviderFactory;

import dagger.hilt.EntryPoints;
import com.google.common.collect.a1_2;
import com.mirator.aiart.ui.activity.ImagineActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import processing.MaskingProcessor;

import java.util.Objects;

public abstract class BaseImagineActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a manager published inside the lock is seen fully built by other threads.
     */
    public volatile dagger.hilt.android.internal.managers.b_2 componentManager;
    public final Object lock = new Object();
    /**
     * Set by ImagineContextListener, so injection runs at most once per activity.
     */
    public boolean injected = false;

    public BaseImagineActivity() {
        // Registered in the constructor so the listener exists before any context is available.
        // The cast means any subclass other than ImagineActivity throws ClassCastException when
        // constructed.
        addOnContextAvailableListener(new ImagineContextListener((ImagineActivity) this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once a manager exists,
        // and the second check inside the lock stops two threads from each building a b_2.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.b_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The entry point is cast to ViewModelKeys, so the component's entry point object must be
        // both types.
        ViewModelKeys viewModelKeys = (ViewModelKeys) ((ActivityEntryPoint) EntryPoints.get(this, ActivityEntryPoint.class));
        a1_2 viewModelClassNames = viewModelKeys.getViewModelKeys();
        MaskingProcessor maskingProcessor = new MaskingProcessor(viewModelKeys.dependencies, viewModelKeys.scope);
        // Throws if the superclass supplies no default factory, before it is wrapped.
        Objects.requireNonNull(defaultViewModelProviderFactory);
        return new HiltViewModelProviderFactory(viewModelClassNames, defaultViewModelProviderFactory, maskingProcessor);
    }
}
