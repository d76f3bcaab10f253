/*
 * Sends each view model request either to a HiltViewModelFactory or to a delegate factory,
 * depending on whether the requested class name is in a given set. fromActivity derives that set
 * and a MaskingProcessor from the activity's entry point. Both create overloads apply the same
 * membership test.
 */
package app.viewmodel;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di2.ViewModelKeys;

import dagger.hilt.EntryPoints;

import components.ComponentBuilder;

import java.util.Set;

import processing.MaskingProcessor;

public final class HiltViewModelProviderFactory implements ViewModelProvider.Factory {
    public final HiltViewModelFactory hiltFactory;
    /**
     * Names compared with modelClass.getName(); a class outside this set always goes to
     * delegateFactory, even if HiltViewModelFactory's map lists it.
     */
    public final Set hiltViewModelNames;
    public final ViewModelProvider.Factory delegateFactory;

    public HiltViewModelProviderFactory(
            Set hiltViewModelNames,
            ViewModelProvider.Factory delegateFactory,
            ComponentBuilder entryPoint) {

        this.hiltViewModelNames = hiltViewModelNames;
        this.delegateFactory = delegateFactory;
        this.hiltFactory = new HiltViewModelFactory(entryPoint);
    }

    public static HiltViewModelProviderFactory fromActivity(Activity activity, ViewModelProvider.Factory delegateFactory) {
        // The activity's entry point must also be a ViewModelKeys, or the next cast throws
        // ClassCastException; each call builds a new MaskingProcessor and factory.
        ActivityFactoryEntryPoint entryPoint = (ActivityFactoryEntryPoint) EntryPoints.get(
                activity, ActivityFactoryEntryPoint.class);
        ViewModelKeys component = (ViewModelKeys) entryPoint;
        return new HiltViewModelProviderFactory(
                component.getViewModelKeys(),
                delegateFactory,
                new MaskingProcessor(component.dependencies, component.scope));
    }

    @Override
    public final ViewModel create(Class modelClass) {
        if (this.hiltViewModelNames.contains(modelClass.getName())) {
            return this.hiltFactory.create(modelClass);
        } else {
            return this.delegateFactory.create(modelClass);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        if (this.hiltViewModelNames.contains(modelClass.getName())) {
            // AbstractSavedStateViewModelFactory turns the extras into a key and SavedStateHandle
            // before it calls the three-argument create.
            return this.hiltFactory.create(modelClass, extras);
        } else {
            return this.delegateFactory.create(modelClass, extras);
        }
    }
}
