/*
 * Callback for signal collection: a request token on success, an error message on failure.
 */
package signals;

public interface SignalsCallback {
    public void onSignalsCollected(String requestToken);
    public void onSignalsCollectionFailed(String error);
}
