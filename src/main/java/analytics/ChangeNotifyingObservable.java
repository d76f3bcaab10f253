/*
 * Observable that marks itself changed before every notify, so each call reaches observers instead
 * of being silently skipped.
 */
package analytics;

import java.util.Observable;

public final class ChangeNotifyingObservable extends Observable {
    @Override
    public final void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }

    @Override
    public final void notifyObservers(Object obj) {
        setChanged();
        super.notifyObservers(obj);
    }
}
