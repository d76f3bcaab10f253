/*
 * Five process-wide observables, one per notification channel; each notifies on every call, so
 * subscribers hear every publish.
 */
package analytics;

public abstract class ObservableHub {
    public static final ChangeNotifyingObservable foregroundObservable = new ChangeNotifyingObservable();
    public static final ChangeNotifyingObservable backgroundObservable = new ChangeNotifyingObservable();
    public static final ChangeNotifyingObservable sessionObservable = new ChangeNotifyingObservable();
    public static final ChangeNotifyingObservable lifecycleObservable = new ChangeNotifyingObservable();
    public static final ChangeNotifyingObservable purchaseObservable = new ChangeNotifyingObservable();
}
