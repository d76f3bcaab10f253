/*
 * Provider whose get() returns a new PendingCloseables on every call.
 */
package app.di2;

import app.viewmodel.PendingCloseables;

import javax.inject.Provider;

public final class SavedStateFactoryProvider implements Provider {
    @Override
    public final Object get() {
        return new PendingCloseables();
    }
}
