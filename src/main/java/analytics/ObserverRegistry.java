/*
 * Holds one volatile listener and gates work on two global conditions: loading finished and an
 * active connection. tryRegisterObserver checks each one; when it fails, it subscribes the
 * observer to the matching observable and rechecks, so a change between check and subscribe is not
 * missed.
 */
package analytics;

import app.mirevel.LoadState;
import processing.MaskingProcessor;

import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ObserverRegistry {
    public volatile RegistryListener listener;

    public final void clearListener(RegistryListener listener) {
        synchronized (this) {
            // Clears only if the given listener is still current, so a stale caller cannot remove
            // a newer one.
            if (this.listener == listener) {
                this.listener = null;
            }
        }
    }

    public abstract boolean isReady();

    // Returns true when both conditions already hold; otherwise leaves the observer registered to be told of the change.
    public boolean tryRegisterObserver(Observer observer) {
        if (LoadState.isLoading()) {
            ChangeNotifyingObservable changeNotifyingObservable = ObservableHub.purchaseObservable;
            changeNotifyingObservable.addObserver(observer);
            if (LoadState.isLoading()) {
                return false;
            }
            // Loading ended before the observer was added; unsubscribe so it is not notified
            // later.
            changeNotifyingObservable.deleteObserver(observer);
        }
        SdkContext sdkContext = SdkContext.shared;
        MaskingProcessor connection = sdkContext.connection;
        if (connection == null || !((AtomicBoolean) connection.active).get()) {
            ChangeNotifyingObservable changeNotifyingObservable2 = ObservableHub.sessionObservable;
            changeNotifyingObservable2.addObserver(observer);
            MaskingProcessor connectionAfterRegister = sdkContext.connection;
            if (connectionAfterRegister == null || !((AtomicBoolean) connectionAfterRegister.active).get()) {
                return false;
            }
            changeNotifyingObservable2.deleteObserver(observer);
        }
        return true;
    }
}
